/*
 * Acts as the factory producer for createViewModelLazy in SyneLioFragment. Each invoke returns a
 * new SyneLioViewModelFactory.
 */
package app.synelio;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the factory that creates {@link SyneLioViewModel}.
 */
public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public static final ViewModelFactorySupplier INSTANCE = new ViewModelFactorySupplier();

    public ViewModelFactorySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SyneLioViewModelFactory();
    }
}
