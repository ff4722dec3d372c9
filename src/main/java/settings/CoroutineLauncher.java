/*
 * Zero-argument click action that starts LogoutCoroutine on the view model's coroutine scope with
 * its io dispatcher, then returns Unit at once without waiting for the coroutine to finish.
 */
package settings;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel;

public final class CoroutineLauncher extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        SettingsViewModel settingsViewModel = viewModel;
        // Launching in the view model scope ties the job to that view model, so clearing the view
        // model cancels a logout still in progress.
        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel),
                settingsViewModel.dispatchers.io, CoroutineStart.DEFAULT, new LogoutCoroutine(settingsViewModel, null));
        return Unit.INSTANCE;
    }

    public CoroutineLauncher(SettingsViewModel settingsViewModel) {
        super(0);
        this.viewModel = settingsViewModel;
    }

    public final SettingsViewModel viewModel;
}
