// Stand-in for Play services measurement's flag-value supplier (a shrunk name, not served):
// get() gives the value of one flag.
package flags;

public interface FlagValue {
    Object get();
}
