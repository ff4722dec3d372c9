/*
 * Base fragment that supplies a fragment with a Hilt component and a component-aware context.
 * generatedComponent() builds the FragmentComponentManager on first use with double-checked
 * locking, and initContextWrapper() wraps the base context once, so getContext() returns that
 * wrapper and the layout inflater is cloned onto a new one. On the first attach through either
 * onAttach overload, the component is cast to StatsListener and onReset() is called on it, with
 * injected preventing a repeat. View models go through Hilt's fragment factory wrapped around the
 * default.
 */
package app.garremex.stats;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragmentD extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Created at most once by generatedComponent(); volatile so the lock-free first check reads a
     * completely built object.
     */
    public volatile FragmentComponentManager componentManager = null;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The unlocked check skips locking once the manager exists; the check inside keeps two
            // threads from both constructing one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() avoids this class's getContext(), which calls
            // initContextWrapper() and would recurse before the wrapper is set.
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Computed only here, so until the first wrapper exists the flag is false and
            // getContext() returns null whenever the base context is null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedContext = contextWrapper;
        // Throws only when a wrapper from an earlier attach belongs to a different activity; a
        // null wrapper always passes.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // Never cleared, so onReset() runs at most once per instance even when both onAttach
        // overloads run for one attach.
        if (!injected) {
            injected = true;
            StatsListener hiltParent = (StatsListener) generatedComponent();
            // Throws ClassCastException unless this instance is a MatchStatsFragment2.
            MatchStatsFragment2 hiltFragment = (MatchStatsFragment2) this;
            hiltParent.onReset();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the inflater's context on every call rather than using the
        // cached contextWrapper.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            StatsListener hiltParent = (StatsListener) generatedComponent();
            MatchStatsFragment2 hiltFragment = (MatchStatsFragment2) this;
            hiltParent.onReset();
        }
    }

    // Before attach there is no context unless the context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached after detach only when the fix is disabled; the earlier wrapper is then returned
        // unchanged.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Fragment default factory becomes the delegate of Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** What fragment 1.5 would give Hilt's view-model factory. */
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        // The only override here that is not final, so a subclass can change these extras.
        return app.di.SavedStateExtras.of(this);
    }
}
