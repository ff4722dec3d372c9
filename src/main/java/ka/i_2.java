package ka;

// Stand-in for Gson's ObjectConstructor (a shrunk name): f() makes a new instance.
public interface i_2 {
   Object f();
}
