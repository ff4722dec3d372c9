/*
 * Click action for the videos header: sends the shared MediaDestination to the view model's
 * navigator.
 */
package home;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.Navigator;
import navigation.MediaDestination;
import uk.co.tallevel.fli.birmingham.features.home.HomeViewModel;

public final class SecondaryActionZero extends Lambda implements Function0 {
    public final HomeFragment owner;

    public SecondaryActionZero(HomeFragment homeFragment) {
        super(0);
        this.owner = homeFragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = this.owner;
        HomeFragment.Companion module = HomeFragment.Companion;
        // Resolved per click through the fragment; the action itself keeps only the fragment
        // reference, no view model or navigator.
        HomeViewModel viewModel = homeFragment.getViewModel();
        Navigator navigator = viewModel.navigator;
        MediaDestination mediaDestination = MediaDestination.INSTANCE;
        navigator.navigate(mediaDestination);
        return Unit.INSTANCE;
    }
}
