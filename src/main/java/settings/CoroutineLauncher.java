package settings;

import androidx.activity.HeroBlockMapper;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.Lambda;

import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel;

/**
 * Click action that starts LogoutCoroutine in the view model's scope on its io dispatcher. It
 * returns once the coroutine is launched, not when logout finishes.
 */
public final class CoroutineLauncher extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        SettingsViewModel settingsViewModel = viewModel;
        HeroBlockMapper.launch(AppUtils.getViewModelScope(settingsViewModel),
                settingsViewModel.dispatchers.io, new LogoutCoroutine(settingsViewModel, null), 2);
        return Unit.INSTANCE;
    }

    public CoroutineLauncher(SettingsViewModel settingsViewModel) {
        super(0);
        this.viewModel = settingsViewModel;
    }

    public final SettingsViewModel viewModel;
}
