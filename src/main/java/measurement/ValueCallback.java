// Stand-in for Play services measurement's value consumer (a shrunk name): receives one value.
package measurement;

public interface ValueCallback {
    void accept(Object value);
}
