package f3;

// Stand-in for the Firebase component that CommonUtils2.a() makes (a shrunk name): no members are used.
public final class k1_2 {
}
