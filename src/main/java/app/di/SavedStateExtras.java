package app.di;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Activity 1.3 and fragment 1.3 give no view-model creation extras of their own, and Hilt's view
 * model factory builds each view model's SavedStateHandle from them. A Hilt activity or fragment
 * calls enable() in its constructor and returns of() from getDefaultViewModelCreationExtras().
 */
public final class SavedStateExtras {

    private SavedStateExtras() {
    }

    public static <T extends SavedStateRegistryOwner & ViewModelStoreOwner> void enable(T owner) {
        SavedStateHandleSupport.enableSavedStateHandles(owner);
    }

    public static <T extends SavedStateRegistryOwner & ViewModelStoreOwner> CreationExtras of(T owner, Bundle defaultArgs) {
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, owner);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, owner);
        if (defaultArgs != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, defaultArgs);
        }
        return extras;
    }

    /**
     * What fragment 1.5 gives: the fragment as saved-state and store owner, its arguments as defaults.
     * The saved-state handles are switched on here when the fragment is still being created.
     */
    public static CreationExtras of(Fragment fragment) {
        Lifecycle.State state = fragment.getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.INITIALIZED) && !state.isAtLeast(Lifecycle.State.STARTED)) {
            enable(fragment);
        }
        return of(fragment, fragment.getArguments());
    }
}
