package g3;

// Stand-in for datatransport's Priority (a shrunk name).
public enum d_2 {
   DEFAULT,
   VERY_LOW,
   HIGHEST
}
