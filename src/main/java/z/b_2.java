package z;

// Stand-in for the library object CommonUtils2.cached holds (a shrunk name): no members are used.
public final class b_2 {
}
