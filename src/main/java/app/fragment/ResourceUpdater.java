/*
 * onNext handler for the biography request. Each Resource it receives becomes a new
 * PlayerProfileViewState set on the view model's stateLiveData, which ProfileStateObserver then
 * renders.
 */
package app.fragment;

import androidx.lifecycle.MutableLiveData;

import com.cysanix.network2.core.resource.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uk.co.tallevel.fli.birmingham.features.squad.playerprofile.PlayerProfileViewModel;

public final class ResourceUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    public final PlayerProfileViewModel viewModel;

    @Override
    public final Object invoke(Object arg) {
        Resource resource = (Resource)arg;
        PlayerProfileViewModel viewModel = this.viewModel;
        MutableLiveData<PlayerProfileViewModel.PlayerProfileViewState> stateLiveData = viewModel.stateLiveData;
        Object current = viewModel.state.getValue();
        // A state value must already exist. If there is none, the update throws
        // IllegalArgumentException instead of publishing.
        if (current == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        PlayerProfileViewModel.PlayerProfileViewState currentState = (PlayerProfileViewModel.PlayerProfileViewState)current;
        // The new state is built from the resource alone. setValue is LiveData's main-thread
        // setter, which matches the fragment delivering results through
        // observeOn(viewModel.mainScheduler).
        stateLiveData.setValue(new PlayerProfileViewModel.PlayerProfileViewState(resource));
        return Unit.INSTANCE;
    }

    public ResourceUpdater(PlayerProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
