/*
 * Forwards each navigation event to the view model by posting it on navigationEvents, wrapped in a
 * new UIEvent.
 */
package app.main.handlers;

import com.belralin.icutils.utils.ui.UIEvent;

import navigation.NavigationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.features.main.MainViewModel;

public final class UiEventForwarder extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        // A null event throws before anything is posted.
        Intrinsics.checkNotNullParameter(navigationEvent, "it");
        // Each post gets its own UIEvent wrapper around the event.
        this.viewModel.navigationEvents.postValue(new UIEvent<>(navigationEvent));
        return Unit.INSTANCE;
    }

    public UiEventForwarder(MainViewModel mainViewModel) {
        super(1);
        this.viewModel = mainViewModel;
    }
}
