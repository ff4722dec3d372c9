/*
 * Base fragment that wires Hilt injection into SettingsFragment. On attach it builds a Hilt-aware
 * context wrapper once, then injects once by casting the lazily created fragment component to
 * FragmentInjector. getContext and onGetLayoutInflater hand out wrapped contexts so inflated views
 * can reach the component, and view models come from Hilt's default factory. The component manager
 * is created with double-checked locking on componentLock.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the fragment's own factory so Hilt-annotated view models are built by Hilt and the
		// rest fall back to the default factory.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public ContextWrapper contextWrapper;
	public boolean hasHiltContext;
	/**
	 * Volatile so the unlocked first check in generatedComponent sees a fully published manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			Context context = super.getContext();
			contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
			hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// Without a host context, a wrapper is only handed out when the flag read in ensureContextWrapper() is set
		if (super.getContext() == null && !hasHiltContext) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater around a Hilt wrapper so views inflated for this fragment can reach
		// the fragment component.
		LayoutInflater result = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
		return result;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// A fragment re-attached to a different activity would keep a wrapper pointing at the old
		// one, so that case throws instead.
		boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
		Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! "
				+ "Hilt Fragments should not be retained.");
		ensureContextWrapper();
		injectIfNecessary();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		injectIfNecessary();
	}

	private void injectIfNecessary() {
		// Guarded so injection runs only once even when both onAttach overloads run on the same
		// attach.
		if (!injected) {
			injected = true;
			FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
			// Any subclass other than SettingsFragment would fail this cast.
			fragmentInjector.inject((SettingsFragment) this);
		}
	}

    /** What fragment 1.5 would give Hilt's view-model factory. */
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return app.di.SavedStateExtras.of(this);
    }
}
