package app.linear.solver;

import java.util.Arrays;

/**
 * The solver system the rows belong to (the ConstraintLayout solver's LinearSystem): it hands out
 * numbered variables into its pool and is marked changed when a row empties.
 */
public class LinearSystem {
    public final VariablePool pool;
    public boolean changed;
    public int variablesId;

    public LinearSystem(VariablePool pool) {
        this.pool = pool;
    }

    /**
     * A new error variable (type 4) of the given strength; ids start at 1. The prefix only names
     * the variable in debug output, so it is not kept.
     */
    public SolverVariable createErrorVariable(int strength, String prefix) {
        if (variablesId + 1 >= pool.variables.length) {
            pool.variables = Arrays.copyOf(pool.variables, pool.variables.length * 2);
        }
        SolverVariable variable = new SolverVariable(4);
        variablesId++;
        variable.id = variablesId;
        variable.strength = strength;
        pool.variables[variablesId] = variable;
        return variable;
    }

    public interface Row {
        SolverVariable selectPivot(boolean[] avoid);
    }
}
