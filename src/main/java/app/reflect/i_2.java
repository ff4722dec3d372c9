package app.reflect;

// Gson's ObjectConstructor under a shrunk name: f() makes a new instance.
public interface i_2 {
   Object f();
}
