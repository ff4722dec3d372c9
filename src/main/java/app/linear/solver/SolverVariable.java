package app.linear.solver;

import java.util.ArrayList;

/**
 * A variable of the layout solver (the ConstraintLayout solver's SolverVariable). type holds the
 * kind as ordinal + 1: 1 unrestricted, 2 constant, 3 slack, 4 error, 5 unknown. It keeps the rows
 * that use it, so a change of its value can reach them.
 */
public class SolverVariable {
    public int id = -1;
    public int type;
    public int strength;
    public int pivotIndex = -1;
    public boolean isConstant;
    public float constantValueOfValue;
    public int usageCount;
    public final ArrayList<LinearRow> rows = new ArrayList<>();

    public SolverVariable(int type) {
        this.type = type;
    }

    public final void addToRow(LinearRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(LinearRow row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return "" + id;
    }
}
