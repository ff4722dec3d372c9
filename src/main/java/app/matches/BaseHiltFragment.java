/*
 * Provides Hilt injection for MatchesFragment. It lazily builds one component manager per fragment
 * under a lock and wraps the host context so that getContext and inflated views see the fragment's
 * component. It injects the fragment's members on its first attach. Both onAttach overloads build
 * the context wrapper before injecting and share the injected flag. The cast during injection
 * means MatchesFragment is the only subclass this base can serve.
 */
package app.matches;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContextWrapper and kept afterwards; onAttach(Activity) uses it to check
     * that a reattach targets the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from Hilt's flag. When true, getContext keeps returning the wrapper even after the base
     * context becomes null.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager published by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check keeps later calls lock-free, and the inner check
        // under componentLock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call does any work, so later calls keep the first wrapper even if the
        // host context changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the activity the existing wrapper was built for;
        // otherwise checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Members are injected only on the first attach.
        if (!injected) {
            // The flag is set before injecting, and whichever onAttach overload runs first injects
            // while the other skips.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectMatchesFragment((MatchesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapped inflater gives views inflated by this fragment the Hilt context;
        // cloneInContext leaves the base inflater unchanged.
        ContextWrapper contextWrapper =
                FragmentComponentManager.createContextWrapper(inflater, (Fragment) this);

        return inflater.cloneInContext(contextWrapper);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectMatchesFragment((MatchesFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless contextReady is set; otherwise it lazily builds
        // the wrapper and returns it instead of the raw host context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the default factory as its delegate, so view models are
        // created through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** What fragment 1.5 would give Hilt's view-model factory. */
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return app.di.SavedStateExtras.of(this);
    }
}
