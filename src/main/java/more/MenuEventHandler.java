/*
 * Forwards navigation events from cell clicks to the navigator of the fragment's view model.
 */
package more;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationEvent;

import uk.co.tallevel.fli.birmingham.features.more.MoreViewModel;

public final class MenuEventHandler extends Lambda implements Function1 {
    public final MoreFragment fragment;

    @Override
    public final Object invoke(final Object o) {
        NavigationEvent it = (NavigationEvent) o;
        MoreFragment fragment = this.fragment;
        // The view model is looked up on every click rather than captured when the handler is
        // built.
        MoreViewModel model = fragment.getViewModel();
        model.navigator.navigate(it);
        return Unit.INSTANCE;
    }

    public MenuEventHandler(final MoreFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
