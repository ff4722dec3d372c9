// Stand-in for a library's event callback (a shrunk name): hands one value to accept.
package ads;

public interface Callback {
    void accept(Object value);
}
