package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fragment2.FragmentContextFixFlag;
import app.viewmodel.HiltViewModelFactories;

import ads.bridge.TransportHelper;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Builds the fragment component lazily and injects the fragment once, on its first attach.
 */
public abstract class BaseHiltFragment extends Fragment implements ke.b_2 {
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public volatile f_2 componentManager;
    public boolean contextCreated;
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked locking. componentManager is volatile, so the unlocked read sees a fully
        // built instance, and the lock keeps creation to one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }

        return this.componentManager.b();
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            // This flag lets getContext keep returning the wrapper after the fragment's own
            // context becomes null.
            this.contextCreated = FragmentContextFixFlag.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.componentContext;
        // A fresh fragment passes because no wrapper exists yet. Re-attaching with a different
        // activity fails, as the message states.
        boolean args = wrapper == null || f_2.c(wrapper) == activity;
        TransportHelper.checkArgument(args, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Both onAttach overloads reach this point, so the flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ((ProfileFragmentComponent) this.b()).injectFragment((PlayerProfileFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a context wrapped with this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((ProfileFragmentComponent) this.b()).injectFragment((PlayerProfileFragment) this);
        }

    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the flag set in initContext allows the wrapper.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        this.initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
