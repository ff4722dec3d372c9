package vb;

// A shrunk library class (its name is lost); only its nested callback a_3 is used.
public final class a_2 {
   private a_2() {
   }

   public interface a_3 {
      void g();
   }
}
