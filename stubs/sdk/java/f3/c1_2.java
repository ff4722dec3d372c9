package f3;

// Stand-in for Firebase's callback interface (a shrunk name): a(value) is called with the result.
public interface c1_2 {
   void a(Object value);
}
