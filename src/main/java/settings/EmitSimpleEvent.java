package settings;

import navigation.SimpleEvent;
import navigation.SimpleEventKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.Lambda;

import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel;

/**
 * Click action that emits a SimpleEvent of SimpleEventKind to the navigator. Each click emits a
 * new event instance.
 */
public final class EmitSimpleEvent extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        viewModel.navigator.emit(new SimpleEvent(SimpleEventKind.INSTANCE));
        return Unit.INSTANCE;
    }

    public EmitSimpleEvent(SettingsViewModel settingsViewModel) {
        super(0);
        this.viewModel = settingsViewModel;
    }

    public final SettingsViewModel viewModel;
}
