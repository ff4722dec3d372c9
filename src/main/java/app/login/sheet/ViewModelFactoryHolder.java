package app.login.sheet;

import app.core.CoroutineUtils;

import internal.Lambda;

import kotlin.jvm.functions.Function0;

import lazyinit.LazyValue;

/**
 * Shared holder for one factory field read by every sheet. The factory is obtained through
 * CoroutineUtils.lazy with FactoryCreator.
 */
public final class ViewModelFactoryHolder {
    public static final ViewModelFactoryHolder INSTANCE = new ViewModelFactoryHolder();
    public static final LazyValue factory = (LazyValue) CoroutineUtils.lazy(FactoryCreator.INSTANCE);

    public static final class FactoryCreator extends Lambda implements Function0<GenericLoginViewModelFactory> {
        public static final FactoryCreator INSTANCE = new FactoryCreator();

        public FactoryCreator() {
            super(0);
        }

        @Override
        public GenericLoginViewModelFactory invoke() {
            return new GenericLoginViewModelFactory();
        }
    }
}
