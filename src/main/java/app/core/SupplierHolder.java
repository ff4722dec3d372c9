/*
 * Holds one memoized supplier wrapping a single FlagSetImpl. get casts that supplier's result to
 * FlagSet, and the static instance gives shared access to it.
 */
package app.core;

public final class SupplierHolder implements ValueSupplier {
    public static final SupplierHolder instance = new SupplierHolder();
    public final ValueSupplier<FlagSet> supplier;

    public SupplierHolder() {
        FlagSetImpl flagSetImpl = new FlagSetImpl();
        InstanceSupplier instanceSupplier = new InstanceSupplier<>(flagSetImpl);
        this.supplier = Suppliers.memoize(instanceSupplier);
    }

    @Override
    public final Object get() {
        return (FlagSet) this.supplier.get();
    }
}
