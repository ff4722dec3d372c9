// Stand-in for Play services measurement's flag supplier (a shrunk name): get() gives the value of one flag.
package flags;

public interface FlagSupplier extends FlagValue {
}
