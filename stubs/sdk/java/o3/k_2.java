package o3;

// Stand-in for datatransport's SQLiteEventStore (a shrunk name): n is the protobuf encoding, a_2 a function
// over a database row set.
public final class k_2 {
   public static final g3.b_2 n = g3.b_2.a("proto");

   private k_2() {
   }

   public interface a_2 {
      Object apply(Object value);
   }
}
