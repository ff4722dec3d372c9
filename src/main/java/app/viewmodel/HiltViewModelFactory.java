/*
 * Creates Hilt ViewModels with a SavedStateHandle. Each create writes the handle into the shared
 * component builder, builds a ViewModel component from the builder's parent components, and takes
 * the class's provider from its map by fully qualified name. The handle lives on the builder, so
 * each call overwrites the one before.
 */
package app.viewmodel;

import dagger.hilt.EntryPoints;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import app.core.StringBuilderFactory;
import app.di.ViewModelComponentImpl;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

import javax.inject.Provider;

public final class HiltViewModelFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {
    public final ViewModelComponentBuilder holder;

    public HiltViewModelFactory(ViewModelComponentBuilder holder) {
        // With no registry owner, the base can build the SavedStateHandle only from
        // CreationExtras, that is through the two-argument create.
        super();
        this.holder = holder;
    }

    @Override
    protected final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle savedStateHandle) {
        app.di.ViewModelComponentBuilder builder = (app.di.ViewModelComponentBuilder) this.holder;
        Objects.requireNonNull(builder);
        builder.savedStateHandle = savedStateHandle;
        Provider<ViewModel> provider = ((DelegatingViewModelFactory.ViewModelProviderMap) EntryPoints.get(new ViewModelComponentImpl(builder.singletonImpl, builder.activityRetainedImpl), DelegatingViewModelFactory.ViewModelProviderMap.class)).getProviders().get(modelClass.getName());
        if (provider == null) {
            throw new IllegalStateException(StringBuilderFactory.create("Expected the @HiltViewModel-annotated class '").append(modelClass.getName()).append("' to be available in the multi-binding of @HiltViewModelMap but none was found.").toString());
        }
        return (T) provider.get();
    }
}
