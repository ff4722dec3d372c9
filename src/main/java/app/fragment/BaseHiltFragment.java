/*
 * Hilt fragment base that builds one component manager on demand, wraps the host context in a
 * component context, and injects the fragment on first attach. Both onAttach overloads run the
 * same steps in the same order: check the host, build the context wrapper once, then inject
 * through ProfileFragmentComponent.injectFragment behind the injected flag. getContext and
 * onGetLayoutInflater hand out the wrapper instead of the bare host. View-model factory and
 * creation extras are routed through DefaultViewModelFactories and app.di.SavedStateExtras.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextCreated;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check under componentLock stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored once, together with the wrapper. When this is true, getContext keeps
            // returning the wrapper even after super.getContext() has become null.
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching. Attaching to a different activity fails checkState with the message below.
        boolean args = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(args, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // The flag is set before injecting, so if both onAttach overloads run for one attach the
        // fragment is still injected only once.
        if (!this.injected) {
            this.injected = true;
            ((ProfileFragmentComponent) this.generatedComponent()).injectFragment((PlayerProfileFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component wrapper means views inflated by this fragment see
        // the component context rather than the bare host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((ProfileFragmentComponent) this.generatedComponent()).injectFragment((PlayerProfileFragment) this);
        }

    }

    @Override
    public final Context getContext() {
        // With no host context, for example before attach or after detach, and contextCreated
        // false, null is returned instead of a wrapper built around null.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        this.initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories, and the factory it returns is
        // the one used to create view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** What fragment 1.5 would give Hilt's view-model factory. */
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return app.di.SavedStateExtras.of(this);
    }
}
