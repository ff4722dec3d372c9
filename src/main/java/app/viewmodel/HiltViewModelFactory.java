package app.viewmodel;

import androidx.activity.l_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y_2;

import app.core.StringBuilderFactory;
import app.di.ViewModelComponentBuilder;
import app.di.ViewModelComponentImpl;

import he.d_2;

import java.util.Objects;

public final class HiltViewModelFactory extends androidx.lifecycle.a_2 {
    public final d_2 holder;

    public HiltViewModelFactory(d_2 holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final ViewModel b(Class modelClass, y_2 savedStateHandle) {
        ViewModelComponentBuilder builder = (ViewModelComponentBuilder) this.holder;
        // The holder must be a ViewModelComponentBuilder. Any other type fails the cast, and null
        // fails requireNonNull.
        Objects.requireNonNull(builder);
        // Set on the shared builder before the component is built, so the component gets this
        // call's handle.
        builder.savedStateHandle = savedStateHandle;
        // Providers are keyed by the fully qualified class name.
        tf.a_2<ViewModel> provider = (tf.a_2) ((DelegatingViewModelFactory.ViewModelProviderMap) l_2.x(new ViewModelComponentImpl(builder.singletonImpl, builder.activityRetainedImpl), DelegatingViewModelFactory.ViewModelProviderMap.class)).getProviders().get(modelClass.getName());
        // A missing key means the class is absent from the multibinding map.
        if (provider == null) {
            throw new IllegalStateException(StringBuilderFactory.create("Expected the @HiltViewModel-annotated class '").append(modelClass.getName()).append("' to be available in the multi-binding of @HiltViewModelMap but none was found.").toString());
        }
        // The provider is asked again on every create.
        return provider.get();
    }
}
