package home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.bridge.TransportHelper;
import app.fragment2.FragmentContextFixFlag;
import app.viewmodel.ViewModelFactoryHelper;
import components.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for the home fragment. It builds the Hilt component lazily and injects only once. Both
 * onAttach overloads cast this to HomeFragment, so only that subclass can extend it.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so other threads see a fully built
        // manager without taking the lock.
        if (componentManager == null) {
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

            Context baseContext = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            // If the flag reports true, getContext keeps returning the wrapper even after the base
            // context is gone.
            contextReady = FragmentContextFixFlag.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment reattached to another activity would keep a wrapper bound to the old
        // one, so a different activity is rejected here.
        TransportHelper.checkArgument(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag stops a second injection when both onAttach overloads run or the fragment is
        // attached again.
        if (!injectionDone) {
            injectionDone = true;
            ((ComponentInjector) this.generatedComponent()).injectHomeFragment((HomeFragment) this);
        }

    }

    @Override
    @NotNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning with the wrapper lets views inflated by this fragment reach its component.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((ComponentInjector) this.generatedComponent()).injectHomeFragment((HomeFragment) this);
        }

    }

    // This is similar to Fragment.getContext(), but it doesn't lie about the Fragment being attached
    // to the activity.
    @Nullable
    @Override
    public final Context getContext() {
        // Returns null only when detached and the flag is off; otherwise the wrapper is created on
        // first use.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @NotNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
