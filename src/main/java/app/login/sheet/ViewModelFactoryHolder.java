package app.login.sheet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared holder for one factory field read by every sheet. The factory is obtained through
 * kotlin.lazy with FactoryCreator.
 */
public final class ViewModelFactoryHolder {
    public static final ViewModelFactoryHolder INSTANCE = new ViewModelFactoryHolder();
    public static final Lazy factory = LazyKt.lazy(FactoryCreator.INSTANCE);

    public static final class FactoryCreator extends Lambda<GenericLoginViewModelFactory> implements Function0<GenericLoginViewModelFactory> {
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
