package i8;

import com.google.gson.internal.$Gson$Preconditions;

// Gson's $Gson$Preconditions under a shrunk name: l(condition) is checkArgument.
public final class a_2 {
   private a_2() {
   }

   public static void l(boolean condition) {
      $Gson$Preconditions.checkArgument(condition);
   }
}
