package g3;

// Stand-in for datatransport's Transformer (a shrunk name): apply(value) turns an event into its payload.
public interface e_2 {
   Object apply(Object value);
}
