/*
 * Checks NotificationHelper.trim on stack traces. A cycle that repeats more than ten times is cut
 * down to ten repeats, with the frames before it kept, while a trace with no such cycle comes back
 * as the very same array.
 */
package material.shape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ShapeResiduePiecesTest {
    private static StackTraceElement frame(String method) {
        return new StackTraceElement("app.Loop", method, "Loop.java", 1);
    }

    @Test
    public void stackTraceTrimmerKeepsAtMostTenRepeatsOfACycle() {
        StackTraceElement a = frame("a");
        StackTraceElement b = frame("b");
        StackTraceElement top = frame("top");
        // top, then A,B fifteen times (31 frames).
        StackTraceElement[] trace = new StackTraceElement[31];
        trace[0] = top;
        for (int i = 0; i < 15; i++) {
            trace[1 + 2 * i] = a;
            trace[2 + 2 * i] = b;
        }
        StackTraceElement[] trimmed = new NotificationHelper().trim(trace);
        // One top frame plus ten a,b pairs gives 1 + 10 × 2 = 21 frames.
        assertEquals(21, trimmed.length);
        assertSame(top, trimmed[0]);
        for (int i = 0; i < 10; i++) {
            assertSame(a, trimmed[1 + 2 * i]);
            assertSame(b, trimmed[2 + 2 * i]);
        }
    }

    @Test
    public void stackTraceWithoutLongRepeatsIsReturnedAsIs() {
        StackTraceElement[] trace = {frame("a"), frame("b"), frame("a"), frame("b"), frame("c")};
        StackTraceElement[] trimmed = new NotificationHelper().trim(trace);
        // With nothing to trim the input array itself is returned, not a copy.
        assertSame(trace, trimmed);
        assertArrayEquals(trace, trimmed);
    }
}
