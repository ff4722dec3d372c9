package e6;

// Stand-in for Firebase measurement's phenotype flag (a shrunk name): read as its default value, as no
// flag server stands behind it here.
public final class g2_2<V> {
   private final V defaultValue;

   public g2_2(V defaultValue) {
      this.defaultValue = defaultValue;
   }

   public V a() {
      return defaultValue;
   }
}
