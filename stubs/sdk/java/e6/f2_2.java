package e6;

// Stand-in for Firebase measurement's flag supplier interface (a shrunk name): b() supplies the value.
public interface f2_2 {
   Object b();
}
