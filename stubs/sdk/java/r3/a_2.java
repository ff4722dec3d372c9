package r3;

import g3.d_2;

// Stand-in for datatransport's PriorityMapping (a shrunk name): b(value) is the Priority stored as value.
public final class a_2 {
   private a_2() {
   }

   public static d_2 b(int value) {
      switch (value) {
         case 0:
            return d_2.DEFAULT;
         case 1:
            return d_2.VERY_LOW;
         case 2:
            return d_2.HIGHEST;
         default:
            throw new IllegalArgumentException("Unknown Priority for value " + value);
      }
   }
}
