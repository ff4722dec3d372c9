/*
 * Checks that AppUtils.isProbablyUtf8 accepts UTF-8 text, including a non-ASCII letter, and
 * rejects a buffer made of control bytes.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import okio.Buffer;

import org.junit.Test;

public class AppUtilsPiecesTest {
   @Test
   public void isProbablyUtf8TellsTextFromBinary() {
      assertTrue(AppUtils.isProbablyUtf8(new Buffer().writeUtf8("{\"name\": \"Café\"}\n")));
      assertFalse(AppUtils.isProbablyUtf8(new Buffer().write(new byte[]{0x00, 0x01, 0x02, 0x7f})));
   }
}
