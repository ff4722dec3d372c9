/*
 * Zero-argument click action that passes the SignOutEvent singleton to the view model's navigator
 * and returns Unit; it does no sign-out work itself.
 */
package settings;

import navigation.SignOutEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel;

public final class SignOutClickHandler extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        viewModel.navigator.navigate(SignOutEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    public SignOutClickHandler(SettingsViewModel settingsViewModel) {
        super(0);
        this.viewModel = settingsViewModel;
    }

    public final SettingsViewModel viewModel;
}
