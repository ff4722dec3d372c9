package i9;

// Stand-in for Firebase encoders' DataEncoder (a shrunk name): a(value) gives the value's JSON text.
public interface d_2 {
   String a(Object value);
}
