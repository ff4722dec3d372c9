/*
 * Hilt base for the more fragment: it wraps the fragment's context and inflater in Hilt context
 * wrappers, injects the fragment's members once on first attach, and supplies Hilt's view-model
 * factory. The wrapper is created lazily by initContextWrapper, which getContext, both onAttach
 * overloads and injection all rely on. The component manager is built on first use of
 * generatedComponent and then reused.
 */
package more;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Abstract class for fragments that integrate with Hilt. */
public abstract class Hilt_MoreFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * True when the get-context fix flag is disabled; then getContext keeps returning the wrapper
     * even while the fragment's base context is null.
     */
    public boolean contextReady;

    /** Whether members injection has already been done for this fragment. */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity than its existing
        // wrapper was built for.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");
        initContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
        // call.
        if (!injected) {
            injected = true;
            ((MoreFragmentInjector) generatedComponent()).injectMoreFragment(((MoreFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt wrapper as their context, so views created from this
        // inflater can reach the fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((MoreFragmentInjector) generatedComponent()).injectMoreFragment(((MoreFragment) this));
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, and after detach unless contextReady is set, this returns null instead of
        // building a wrapper on a null base.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and the contextReady value
     * computed with it.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call after the first returns the component of the same manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested without an explicit factory come from
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** What fragment 1.5 would give Hilt's view-model factory. */
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return app.di.SavedStateExtras.of(this);
    }
}
