package f3;

// Stand-in for Firebase's component factory interface (a shrunk name): a() makes the component.
public interface u9_2 {
   Object a();
}
