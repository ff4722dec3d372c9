/*
 * Hilt base for GarreMexFragment2 that lazily creates the fragment component manager and wraps the
 * context in Hilt's fragment context wrapper. It injects once on the first attach and supplies
 * Hilt's view-model factory and saved-state creation extras. getContext and onGetLayoutInflater
 * both hand out the wrapped context, so inflated views and context lookups see the Hilt component.
 */
package garremex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created on the first inject() and then reused; getContext returns it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * Lock for the double-checked creation in generatedComponent.
     */
    public final Object componentLock;

    public boolean injected;

    public HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field means only one manager is created even when
        // threads race on first access.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Records whether the getContext fix is disabled; getContext uses this flag when the
            // base context is gone.
            hiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public boolean hiltInjected;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A re-attach must come from the activity the existing wrapper was built for; a different
        // activity fails the checkState.
        boolean contextMatches = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(contextMatches,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The injected flag makes injection run only once, even though both onAttach overloads may
        // run.
        if (!injected) {
            injected = true;
            GarreMexInjector repository = (GarreMexInjector) generatedComponent();
            // Only GarreMexFragment2 may extend this class; any other subclass fails here with
            // ClassCastException.
            GarreMexFragment2 fragment = (GarreMexFragment2) this;
            repository.injectGarreMex();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            GarreMexInjector repository = (GarreMexInjector) generatedComponent();
            GarreMexFragment2 fragment = (GarreMexFragment2) this;
            repository.injectGarreMex();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, returns null unless hiltInjected is set; in that case the stored
        // wrapper is still returned.
        if (super.getContext() == null && !hiltInjected) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base one. FactoryProvider reaches this method when
        // GarreMexViewModel is built, because the fragment is its own owner.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /** What fragment 1.5 would give Hilt's view-model factory. */
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return app.di.SavedStateExtras.of(this);
    }
}
