package app.linear.solver;

/**
 * The solver's variables indexed by id (the ConstraintLayout solver's Cache), so a row that keeps
 * only ids can find its variables again.
 */
public class VariablePool {
    public SolverVariable[] variables = new SolverVariable[32];
}
