/*
 * Chooses a factory by ViewModel class name: names in multiBoundKeys go to a HiltViewModelFactory
 * built from the component builder, and all other classes go to the wrapped original factory. Both
 * create methods use the same test; the two-argument one also hands on the CreationExtras.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;

    public final HiltViewModelFactory hiltFactory;

    public final Set<String> multiBoundKeys;

    public DelegatingViewModelFactory(Set newMultibindingKeys, ViewModelProvider.Factory original, ViewModelComponentBuilder holderEntryPoint) {
        this.multiBoundKeys = newMultibindingKeys;
        this.delegate = original;
        this.hiltFactory = new HiltViewModelFactory(holderEntryPoint);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Matched by getName, the same key the provider map uses.
        if (this.multiBoundKeys.contains(modelClass.getName())) {
            this.hiltFactory.create(modelClass);
            // Ends in a NullPointerException.
            throw null;
        }
        return this.delegate.create(modelClass);
    }

    /**
     * Entry-point view of the ViewModel component that maps each fully qualified class name to its
     * provider; HiltViewModelFactory looks models up here.
     */
    public interface ViewModelProviderMap {
        Map<String, Provider<ViewModel>> getProviders();
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (this.multiBoundKeys.contains(modelClass.getName())) {
            return this.hiltFactory.create(modelClass, extras);
        }
        return this.delegate.create(modelClass, extras);
    }
}
