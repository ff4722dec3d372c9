package g3;

// Stand-in for datatransport's Encoding (a shrunk name): the named payload encoding of an event.
public final class b_2 {
   private final String name;

   private b_2(String name) {
      this.name = name;
   }

   public static b_2 a(String name) {
      if (name == null) {
         throw new NullPointerException("Encoding name must not be null");
      }
      return new b_2(name);
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof b_2 && name.equals(((b_2) o).name);
   }

   @Override
   public int hashCode() {
      return name.hashCode() ^ 1000003;
   }

   @Override
   public String toString() {
      return "Encoding{name=\"" + name + "\"}";
   }
}
