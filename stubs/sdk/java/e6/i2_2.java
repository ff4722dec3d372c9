package e6;

// Stand-in for Firebase measurement's flag table (a shrunk name); no flag server here, so the flag keeps its default.
public final class i2_2 {
   public static final g2_2<Long> b = new g2_2<>(0L);

   private i2_2() {
   }
}
