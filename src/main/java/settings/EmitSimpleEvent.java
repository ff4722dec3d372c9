/*
 * Holds the view model and, on each invoke, passes the NotificationSettingsDestination singleton
 * to its navigator, returning Unit so it fits a Kotlin no-argument callback.
 */
package settings;

import navigation.NotificationSettingsDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel;

/**
 * Click action that sends the notification-settings request to the navigator.
 */
public final class EmitSimpleEvent extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        viewModel.navigator.navigate(NotificationSettingsDestination.INSTANCE);
        return Unit.INSTANCE;
    }

    public EmitSimpleEvent(SettingsViewModel settingsViewModel) {
        super(0);
        this.viewModel = settingsViewModel;
    }

    /**
     * Only this view model's navigator is used.
     */
    public final SettingsViewModel viewModel;
}
