package v5;

// Stand-in for a Firebase measurement marker interface (a shrunk name): no members are used.
public interface l4_2 {
}
