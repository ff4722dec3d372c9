/*
 * Tests three small library pieces on plain JUnit: how an int list hashes, how a single-producer
 * single-consumer queue grows and keeps order, and how a linear solver row prints a greater-than
 * constraint.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.linear.solver.LinearRow;
import app.linear.solver.LinearSystem;
import app.linear.solver.SolverVariable;
import app.linear.solver.VariablePool;
import app.queue.SpscArrayQueue;
import org.junit.Test;
import proto.IntArrayList;

/** The library pieces in proto, app/queue and app/linear/solver, each by its one short call. */
public class LibraryResiduePiecesTest {

    @Test
    public void intArrayListHashesLikeAList() {
        IntArrayList list = new IntArrayList();
        list.addInt(1);
        list.addInt(2);
        // The hash follows the List contract: 31 × (31 × 1 + 1) + 2 = 994.
        assertEquals(994, list.hashCode());
    }

    @Test
    public void spscQueueGrowsPastItsCapacityAndKeepsOrder() {
        // The queue starts at capacity 8 but takes all 20 offers, and they come back in FIFO
        // order.
        SpscArrayQueue<Integer> queue = new SpscArrayQueue<>(8);
        for (int i = 0; i < 20; i++) {
            queue.offer(i);
        }
        for (int i = 0; i < 20; i++) {
            assertEquals(Integer.valueOf(i), queue.poll());
        }
        // An empty queue's poll returns null.
        assertNull(queue.poll());
    }

    @Test
    public void linearRowPrintsGreaterThanWithSignsFlipped() {
        VariablePool pool = new VariablePool();
        LinearSystem system = new LinearSystem(pool);
        SolverVariable a = system.createErrorVariable(1, "ep");
        SolverVariable b = system.createErrorVariable(1, "ep");
        SolverVariable c = system.createErrorVariable(1, "ep");
        // The row prints the constant -5 with its sign flipped to 5.0, with signs +, -, - on the
        // three variables.
        assertEquals("0 = 5.0 + 1 - 2 - 3", new LinearRow(pool).addGreaterThan(a, b, c, -5).toString());
    }
}
