/*
 * Nodes are array slots rather than objects: a slot's variable id, coefficient and successor index
 * share one index across the three arrays. An insert takes the next never-used slot, then one that
 * remove has freed, and doubles all three arrays only when no slot is free. Each insertion or
 * removal also updates the variable's usageCount and, through addToRow and removeFromRow, its row
 * membership, so those calls stay paired with list changes. Each walk stops at -1 or after size
 * nodes.
 */
package app.linear.solver;

import java.util.Arrays;

/**
 * Coefficients of a row, kept as a linked list ordered by variable id inside parallel arrays.
 */
public final class ArrayLinkedVariables implements LinearRow.RowVariables {
    /**
     * Slot index of the first node (the smallest id), or -1 when the list is empty.
     */
    public int head = -1;
    /**
     * Highest slot handed out in order while not full; once full, it points at the most recently
     * freed slot instead.
     */
    public int tail = -1;
    /**
     * True once in-order slots run out or every slot is live; later inserts must then reuse freed
     * slots or grow the arrays.
     */
    public boolean full = false;
    /**
     * Number of live nodes; it also bounds every walk.
     */
    public int size = 0;
    public final LinearRow row;

    public final VariablePool pool;

    /**
     * Variable id per slot, used as an index into the pool's variables array; remove writes -1 to
     * mark a slot free.
     */
    public int[] variableIds = new int[8];

    /**
     * Successor slot for each node, with -1 ending the list.
     */
    public int[] nextIndices = new int[8];

    public float[] values = new float[8];

    /**
     * Mirrors the array length and doubles on each growth.
     */
    public int capacity = 8;

    public ArrayLinkedVariables(LinearRow linearRow, VariablePool variablePool) {
        this.row = linearRow;
        this.pool = variablePool;
    }

    /**
     * Prints each node in list order as " -> value : variable".
     */
    @Override
    public final String toString() {
        int current = this.head;
        String str = "";

        for (int count = 0; current != -1 && count < this.size; count++) {
            str = str + " -> " + this.values[current] + " : ";
            str = str + ((SolverVariable[]) this.pool.variables)[this.variableIds[current]];
            current = this.nextIndices[current];
        }
        return str;
    }

    /**
     * A zero coefficient means the term is absent, so put removes the term instead of storing it,
     * passing removeFromRow as true.
     */
    @Override
    public final void put(SolverVariable variable, float value) {
        if (value == 0.0f) {
            remove(variable, true);
            return;
        }
        int current = this.head;
        // An empty list restarts at slot 0. tail advances by one, and if that passes the array
        // end, full is set and tail is parked on the last slot.
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(this.row);
            this.size++;
            if (!this.full) {
                int newTail = this.tail + 1;
                this.tail = newTail;
                if (newTail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int previous = -1;
        // Walks in id order. An id already present just has its value overwritten, with no usage
        // change. Otherwise previous ends on the last node with a smaller id. Example: with ids 2
        // -> 5 -> 9, inserting 7 leaves previous at the slot holding 5.
        for (int count = 0; current != -1 && count < this.size; count++) {
            if (this.variableIds[current] == variable.id) {
                this.values[current] = value;
                return;
            }
            if (this.variableIds[current] < variable.id) {
                previous = current;
            }
            current = this.nextIndices[current];
        }
        // Slot choice: while not full, the slot after tail; when full, tail itself if remove freed
        // it (id -1), otherwise an index past the end.
        int freeIndex = this.tail + 1;
        if (this.full) {
            freeIndex = (this.variableIds[this.tail] == -1) ? this.tail : this.variableIds.length;
        }
        int[] ids = this.variableIds;
        // The chosen index is past the end, but fewer live nodes than slots means some slot is
        // free, so scan for the first id of -1.
        if (freeIndex >= ids.length && this.size < ids.length) {
            for (int index = 0; true; index++) {
                int[] idsToSearch = this.variableIds;
                if (index >= idsToSearch.length) {
                    break;
                }
                if (idsToSearch[index] == -1) {
                    freeIndex = index;
                    break;
                }
            }
        }
        if (freeIndex >= this.variableIds.length) {
            // no free slot left: double the arrays
            freeIndex = this.variableIds.length;
            // Example: with capacity 8 and eight live nodes, freeIndex becomes 8, the arrays grow
            // to 16 with old entries copied, and tail is set to 7 so the increment below moves it
            // to 8.
            this.capacity *= 2;
            this.full = false;
            this.tail = freeIndex - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[freeIndex] = variable.id;
        this.values[freeIndex] = value;
        int[] next = this.nextIndices;
        // With no smaller id the new node becomes head; otherwise it is spliced after previous,
        // which keeps ids ascending.
        if (previous == -1) {
            next[freeIndex] = this.head;
            this.head = freeIndex;
        } else {
            next[freeIndex] = next[previous];
            next[previous] = freeIndex;
        }
        variable.usageCount++;
        variable.addToRow(this.row);
        this.size++;
        // tail only advances while slots are handed out in order.
        if (!this.full) {
            this.tail++;
        }
        // Every slot is live, so the next insert has to grow the arrays.
        if (this.size >= this.variableIds.length) {
            this.full = true;
        }
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Adds value to any existing coefficient instead of replacing it. Amounts within 0.001 of zero
     * are ignored, so float residue never creates a term.
     */
    @Override
    public final void addVariable(SolverVariable variable, float value, boolean removeFromRow) {
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int current = this.head;
        // Same empty-list start as put.
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(this.row);
            this.size++;
            if (!this.full) {
                int newTail = this.tail + 1;
                this.tail = newTail;
                if (newTail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int previous = -1;
        for (int count = 0; current != -1 && count < this.size; count++) {
            // Example: a stored 0.5 plus -0.4995 gives 0.0005, which snaps to 0, and the node is
            // unlinked. previous serves as the predecessor because ids are ascending.
            if (this.variableIds[current] == variable.id) {
                float[] currentValues = this.values;
                float sum = currentValues[current] + value;
                if (sum > -0.001f && sum < 0.001f) {
                    sum = 0.0f;
                }
                currentValues[current] = sum;
                if (sum == 0.0f) {
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        int[] next = this.nextIndices;
                        next[previous] = next[current];
                    }
                    // removeFromRow only controls the row-membership call; usageCount and size
                    // drop either way.
                    if (removeFromRow) {
                        variable.removeFromRow(this.row);
                    }
                    if (this.full) {
                        this.tail = current;
                    }
                    variable.usageCount--;
                    this.size--;
                    return;
                }
                return;
            }
            if (this.variableIds[current] < variable.id) {
                previous = current;
            }
            current = this.nextIndices[current];
        }
        // A new id is placed with the same slot choice, growth and splice as in put.
        int freeIndex = this.tail + 1;
        if (this.full) {
            freeIndex = (this.variableIds[this.tail] == -1) ? this.tail : this.variableIds.length;
        }
        int[] ids = this.variableIds;
        if (freeIndex >= ids.length && this.size < ids.length) {
            for (int index = 0; true; index++) {
                int[] idsToSearch = this.variableIds;
                if (index >= idsToSearch.length) {
                    break;
                }
                if (idsToSearch[index] == -1) {
                    freeIndex = index;
                    break;
                }
            }
        }
        if (freeIndex >= this.variableIds.length) {
            // no free slot left: double the arrays
            freeIndex = this.variableIds.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = freeIndex - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[freeIndex] = variable.id;
        this.values[freeIndex] = value;
        int[] next = this.nextIndices;
        if (previous == -1) {
            next[freeIndex] = this.head;
            this.head = freeIndex;
        } else {
            next[freeIndex] = next[previous];
            next[previous] = freeIndex;
        }
        variable.usageCount++;
        variable.addToRow(this.row);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        int lastTail = this.tail;
        int[] currentIds = this.variableIds;
        if (lastTail >= currentIds.length) {
            this.full = true;
            this.tail = currentIds.length - 1;
        }
    }

    @Override
    public final void clear() {
        // Detaches each listed variable from this row, skipping ids whose pool entry is null, then
        // resets head, tail, full and size. Array contents stay and are overwritten by later
        // inserts.
        int current = this.head;
        for (int count = 0; current != -1 && count < this.size; count++) {
            SolverVariable solverVariable = ((SolverVariable[]) this.pool.variables)[this.variableIds[current]];
            if (solverVariable != null) {
                solverVariable.removeFromRow(this.row);
            }
            current = this.nextIndices[current];
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    @Override
    public final float get(SolverVariable variable) {
        // Linear walk; an absent variable reads as 0, the same as a zero coefficient.
        int current = this.head;
        for (int count = 0; current != -1 && count < this.size; count++) {
            if (this.variableIds[current] == variable.id) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }
        return 0.0f;
    }

    @Override
    public final boolean contains(SolverVariable variable) {
        int current = this.head;
        if (current == -1) {
            return false;
        }
        for (int count = 0; current != -1 && count < this.size; count++) {
            if (this.variableIds[current] == variable.id) {
                return true;
            }
            current = this.nextIndices[current];
        }
        return false;
    }

    @Override
    public final void divideByAmount(float amount) {
        // Divides every coefficient in place by the amount the caller passes.
        int current = this.head;
        for (int count = 0; current != -1 && count < this.size; count++) {
            float[] currentValues = this.values;
            currentValues[current] = currentValues[current] / amount;
            current = this.nextIndices[current];
        }
    }

    @Override
    public final int getCurrentSize() {
        return this.size;
    }

    @Override
    public final float getVariableValue(int index) {
        // index counts list positions in ascending id order, not array slots; an index at or
        // beyond size returns 0. Each call walks from head, so looping over every index costs
        // quadratic time.
        int current = this.head;
        for (int count = 0; current != -1 && count < this.size; count++) {
            if (count == index) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }
        return 0.0f;
    }

    @Override
    public final SolverVariable getVariable(int index) {
        // Same position-based walk as getVariableValue, resolving the id through the pool; returns
        // null when index is out of range.
        int current = this.head;
        for (int count = 0; current != -1 && count < this.size; count++) {
            if (count == index) {
                return ((SolverVariable[]) this.pool.variables)[this.variableIds[current]];
            }
            current = this.nextIndices[current];
        }
        return null;
    }

    @Override
    public final float remove(SolverVariable variable, boolean removeFromRow) {
        // Returns the removed coefficient, or 0 when the list is empty or the variable is absent.
        if (this.head == -1) {
            return 0.0f;
        }
        int previous = -1;
        int current = this.head;
        for (int count = 0; current != -1 && count < this.size; count++) {
            if (this.variableIds[current] == variable.id) {
                if (current == this.head) {
                    this.head = this.nextIndices[current];
                } else {
                    int[] next = this.nextIndices;
                    next[previous] = next[current];
                }
                if (removeFromRow) {
                    variable.removeFromRow(this.row);
                }
                variable.usageCount--;
                this.size--;
                // The id -1 marks the slot as reusable by the free-slot checks in put and
                // addVariable.
                this.variableIds[current] = -1;
                // When full, tail is pointed at the freed slot so the next insert takes it first.
                if (this.full) {
                    this.tail = current;
                }
                return this.values[current];
            }
            previous = current;
            current = this.nextIndices[current];
        }
        return 0.0f;
    }

    @Override
    public final void negate() {
        int current = this.head;
        for (int count = 0; current != -1 && count < this.size; count++) {
            float[] currentValues = this.values;
            currentValues[current] = currentValues[current] * -1.0f;
            current = this.nextIndices[current];
        }
    }

    @Override
    public final float add(LinearRow linearRow, boolean removeFromRow) {
        // Substitutes linearRow, whose subject equals its terms, into this list. Example: this
        // holds 2x + y and linearRow is x = 3z - w. value is 2, x is removed, then 6z and -2w are
        // added, giving y + 6z - 2w. The returned 2 lets the caller scale linearRow's constant
        // too.
        float value = get(linearRow.variable);
        remove(linearRow.variable, removeFromRow);
        LinearRow.RowVariables variablesDefinition = linearRow.variables;
        int currentSize = variablesDefinition.getCurrentSize();
        for (int i = 0; i < currentSize; i++) {
            SolverVariable variable = variablesDefinition.getVariable(i);
            float variableValue = variablesDefinition.get(variable);
            addVariable(variable, variableValue * value, removeFromRow);
        }
        return value;
    }
}
