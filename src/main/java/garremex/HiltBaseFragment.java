package garremex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import hiltcomponents.GeneratedComponentManager;

import app.fragment2.FragmentContextFixFlag;

import hiltviewmodels.ViewModelFactories;

import ads.bridge.TransportHelper;

/**
 * Base for Hilt field injection. The component is built at most once, and injection runs once per
 * instance even though both onAttach overloads run.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public volatile f_2 componentManager;

    public final Object componentLock;

    public boolean injected;

    public HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the field is volatile, so a thread that sees it non-null also
        // sees a fully built object; the lock is taken only on first use.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    public final void inject() {
        // The wrapper is built only once and never rebuilt, so a later attach to a different
        // activity would keep the first context.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Read once, together with the wrapper. Until then it is false, so getContext returns
            // null before the first attach.
            hiltInjected = FragmentContextFixFlag.isFragmentContextFixDisabled(super.getContext());
        }
    }
    public boolean hiltInjected;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The first attach has no wrapper and always passes. Later attaches must come from the
        // same activity.
        boolean contextMatches = contextWrapper == null || f_2.c(contextWrapper) == activity;
        TransportHelper.checkArgument(contextMatches,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The flag is set before injecting, so the second onAttach call does not inject again.
        if (!injected) {
            injected = true;
            BridgeRepository repository = (BridgeRepository) generatedComponent();
            // Only GarreMexFragment2 may extend this class; any other subclass fails here with
            // ClassCastException.
            GarreMexFragment2 fragment = (GarreMexFragment2) this;
            repository.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated by this fragment get the wrapper context, not
        // the bare activity.
        return inflater
                .cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            BridgeRepository repository = (BridgeRepository) generatedComponent();
            GarreMexFragment2 fragment = (GarreMexFragment2) this;
            repository.injectFragment();
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, this returns null unless the flag set in inject is true.
        if (super.getContext() == null && !hiltInjected) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed as the fallback.
        return ViewModelFactories.forFragment(this,
                super.getDefaultViewModelProviderFactory());
    }
}
