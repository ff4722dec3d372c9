package app.core;

// Stand-in for Firebase measurement's phenotype flag accessor (a shrunk name): k supplies the flag
// values, x() reads the long flag e6.i2_2.b.
public final class d8_2 {
   public static final d8_2 k = new d8_2();

   public d8_2 b() {
      return this;
   }

   public long x() {
      return e6.i2_2.b.a();
   }

   public long h() {
      return e6.i2_2.b.a();
   }
}
