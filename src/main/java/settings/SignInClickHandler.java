package settings;

import navigation.ForgotPasswordRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel;

/**
 * Click action of the signed-out account row: asks the navigator for the login sheet.
 */
public final class SignInClickHandler extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        viewModel.navigator.navigate(ForgotPasswordRequest.INSTANCE);
        return Unit.INSTANCE;
    }

    public SignInClickHandler(SettingsViewModel settingsViewModel) {
        super(0);
        this.viewModel = settingsViewModel;
    }

    public final SettingsViewModel viewModel;
}
