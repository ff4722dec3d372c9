/*
 * Represents one equation of the form variable = constantValue + sum of coefficient times
 * variable, as toString prints it, with the terms kept in a RowVariables store. The builder
 * methods set terms with put, so a variable passed twice keeps its last coefficient. setSubject
 * moves a term to the left side. substituteVariable and plusRow fold fixed variables or other rows
 * into this one, and when that leaves no terms they flag the row used and mark the LinearSystem
 * changed.
 */
package app.linear.solver;

import java.util.ArrayList;

public class LinearRow implements LinearSystem.Row {

    /**
     * Left-hand subject; null means the row reads 0 = ...
     */
    public SolverVariable variable = null;

    public float constantValue = 0.0f;

    public ArrayList<SolverVariable> ignore = new ArrayList<>();

    /**
     * Set by substituteVariable and plusRow when no terms remain.
     */
    public boolean used = false;

    /**
     * Example: subject x, constant 5 and terms y:1, z:-2 print as "x = 5.0 + y - 2.0 z". A
     * coefficient of 1 is left out, and a negative one after the first term prints as " - " with
     * its absolute value. A row with nothing but a subject prints as "x = 0.0".
     */
    @Override
    public String toString() {
        String str = this.variable == null ? "0" : "" + this.variable;
        str += " = ";
        boolean hasTerms = false;
        if (this.constantValue != 0.0f) {
            str += this.constantValue;
            hasTerms = true;
        }
        int currentSize = this.variables.getCurrentSize();
        for (int i = 0; i < currentSize; i++) {
            SolverVariable variable = this.variables.getVariable(i);
            if (variable != null) {
                float value = this.variables.getVariableValue(i);
                if (value != 0.0f) {
                    String variableString = variable.toString();
                    if (hasTerms) {
                        if (value > 0.0f) {
                            str = str + " + ";
                        } else {
                            str = str + " - ";
                            value *= -1.0f;
                        }
                    } else if (value < 0.0f) {
                        str = str + "- ";
                        value *= -1.0f;
                    }
                    if (value != 1.0f) {
                        str = str + value + " ";
                    }
                    str = str + variableString;
                    hasTerms = true;
                }
            }
        }
        return !hasTerms ? str + "0.0" : str;
    }

    /**
     * Leaves variables null, so it must be assigned before any method that reads terms.
     */
    public LinearRow() {
    }

    public LinearRow(VariablePool pool) {
        this.variables = new ArrayLinkedVariables(this, pool);
    }

    /**
     * Term store each row uses; ArrayLinkedVariables is the implementation the pool-taking
     * constructor installs.
     */
    public interface RowVariables {
        float add(LinearRow linearRow, boolean removeFromRow);

        void addVariable(SolverVariable solverVariable, float value, boolean removeFromRow);

        void clear();

        boolean contains(SolverVariable solverVariable);

        void divideByAmount(float amount);

        float get(SolverVariable solverVariable);

        int getCurrentSize();

        SolverVariable getVariable(int index);

        float getVariableValue(int index);

        void negate();

        void put(SolverVariable variable, float value);

        float remove(SolverVariable variable, boolean removeFromRow);
    }

    public RowVariables variables;

    public final LinearRow addDoubleEquality(final SolverVariable variable1, final SolverVariable variable2, final SolverVariable variable3, final SolverVariable variable4, final float value) {
        // Terms become -v1 + v2 + value*v3 - value*v4; because put overwrites, a variable repeated
        // among the four keeps the later coefficient.
        this.variables.put(variable1, -1.0f);
        this.variables.put(variable2, 1.0f);
        this.variables.put(variable3, value);
        this.variables.put(variable4, -value);
        return this;
    }

    public final LinearRow addGreaterThan(final SolverVariable variable1, final SolverVariable variable2, final SolverVariable variable3, int constant) {
        // A nonzero constant is stored as its absolute value and its sign picks the term signs.
        // Example: constant -4 gives constantValue 4 with v1 - v2 - v3. A constant of 0 leaves
        // constantValue unchanged and uses -v1 + v2 + v3.
        boolean negative = false;
        if (constant != 0) {
            if (constant < 0) {
                constant *= -1;
                negative = true;
            }
            this.constantValue = constant;
        }
        if (!negative) {
            this.variables.put(variable1, -1.0f);
            this.variables.put(variable2, 1.0f);
            this.variables.put(variable3, 1.0f);
        }
        else {
            this.variables.put(variable1, 1.0f);
            this.variables.put(variable2, -1.0f);
            this.variables.put(variable3, -1.0f);
        }
        return this;
    }

    public final LinearRow addLowerThan(final SolverVariable variable1, final SolverVariable variable2, final SolverVariable variable3, int constant) {
        // Same sign handling as addGreaterThan, but the third term carries the opposite sign: -v1
        // + v2 - v3, or v1 - v2 + v3 for a negative constant.
        boolean negative = false;
        if (constant != 0) {
            if (constant < 0) {
                constant *= -1;
                negative = true;
            }
            this.constantValue = constant;
        }
        if (!negative) {
            this.variables.put(variable1, -1.0f);
            this.variables.put(variable2, 1.0f);
            this.variables.put(variable3, -1.0f);
        }
        else {
            this.variables.put(variable1, 1.0f);
            this.variables.put(variable2, -1.0f);
            this.variables.put(variable3, 1.0f);
        }
        return this;
    }

    public final LinearRow addSingleError(final LinearSystem system, final int strength) {
        // Adds a pair of error variables of the given strength from system.createErrorVariable,
        // tagged "ep" with +1 and "em" with -1.
        this.variables.put(system.createErrorVariable(strength, "ep"), 1.0f);
        this.variables.put(system.createErrorVariable(strength, "em"), -1.0f);
        return this;
    }

    public final LinearRow addMidpoint(final SolverVariable variable1, final SolverVariable variable2, final SolverVariable variable3, final SolverVariable variable4, final float constantValue) {
        // Terms 0.5*(v3 + v4) - 0.5*(v1 + v2), with the constant negated.
        this.variables.put(variable3, 0.5f);
        this.variables.put(variable4, 0.5f);
        this.variables.put(variable1, -0.5f);
        this.variables.put(variable2, -0.5f);
        this.constantValue = -constantValue;
        return this;
    }

    public boolean isEmpty() {
        // True only with no subject, a zero constant and no terms.
        return this.variable == null && this.constantValue == 0.0f && this.variables.getCurrentSize() == 0;
    }

    public final SolverVariable pickPivot(final boolean[] array, final SolverVariable exclude) {
        // Picks the most negative coefficient among variables of type 3 or 4 that are not flagged
        // by id in array and are not exclude; returns null if none qualifies. Strict less-than
        // keeps the earliest (lowest id) variable on ties. Example: a:-1 of type 3, b:-3 of type 4
        // and c:-5 of type 1 give b.
        final int currentSize = this.variables.getCurrentSize();
        SolverVariable pivot = null;
        float minValue = 0.0f;
        for (int i = 0; i < currentSize; ++i) {
            final float value = this.variables.getVariableValue(i);
            if (value < 0.0f) {
                final SolverVariable variable = this.variables.getVariable(i);
                if ((array == null || !array[variable.id]) && variable != exclude) {
                    if (variable.type == 3 || variable.type == 4) {
                        if (value < minValue) {
                            minValue = value;
                            pivot = variable;
                        }
                    }
                }
            }
        }
        return pivot;
    }

    @Override
    public SolverVariable selectPivot(final boolean[] array) {
        return this.pickPivot(array, null);
    }

    public final void setSubject(final SolverVariable variable) {
        if (this.variable != null) {
            this.variables.put(this.variable, -1.0f);
            this.variable.pivotIndex = -1;
            this.variable = null;
        }
        // The new subject must be a term with a nonzero coefficient, which becomes the divisor.
        // Example: 0 = 6 + 2y - 3z with setSubject(z) removes -3, so amount is 3, giving z = 2 +
        // 0.667y. A previous subject first goes back among the terms with coefficient -1, and its
        // pivotIndex is reset.
        final float amount = this.variables.remove(variable, true) * -1.0f;
        this.variable = variable;
        if (amount != 1.0f) {
            this.constantValue /= amount;
            this.variables.divideByAmount(amount);
        }
    }

    public final void substituteVariable(final LinearSystem linearSystem, final SolverVariable solverVariable, final boolean removeFromRow) {
        // Acts only on a fixed variable. Example: a term 2v with v fixed at 10 adds 20 to the
        // constant, and the term is then removed.
        if (solverVariable != null && solverVariable.isConstant) {
            this.constantValue += this.variables.get(solverVariable) * solverVariable.constantValueOfValue;
            this.variables.remove(solverVariable, removeFromRow);
            if (removeFromRow) {
                solverVariable.removeFromRow(this);
            }
            if (this.variables.getCurrentSize() == 0) {
                this.used = true;
                linearSystem.changed = true;
            }
        }
    }

    public void plusRow(final LinearSystem system, final LinearRow linearRow, final boolean removeFromRow) {
        // A subject of linearRow absent here makes add return 0, so the constant is unchanged and
        // every scaled term falls under the 0.001 cut-off.
        final float add = this.variables.add(linearRow, removeFromRow);
        this.constantValue += linearRow.constantValue * add;
        if (removeFromRow) {
            linearRow.variable.removeFromRow(this);
        }
        // Unlike substituteVariable, this flag needs a subject to be set.
        if (this.variable != null && this.variables.getCurrentSize() == 0) {
            this.used = true;
            system.changed = true;
        }
    }
}
