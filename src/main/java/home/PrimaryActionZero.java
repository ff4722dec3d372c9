/*
 * Click action for the news header: opens the news section through the view model's navigator.
 */
package home;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.NewsDestination;
import navigation.Navigator;
import uk.co.tallevel.fli.birmingham.features.home.HomeViewModel;

public final class PrimaryActionZero extends Lambda implements Function0 {
    public final HomeFragment owner;

    public PrimaryActionZero(HomeFragment homeFragment) {
        super(0);
        this.owner = homeFragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = this.owner;
        HomeFragment.Companion module = HomeFragment.Companion;
        // The view model is looked up on each click, not when the action is created, so it is
        // whatever the fragment returns at that moment.
        HomeViewModel viewModel = homeFragment.getViewModel();
        Navigator navigator = viewModel.navigator;
        NewsDestination newsDestination = NewsDestination.INSTANCE;
        navigator.navigate(newsDestination);
        return Unit.INSTANCE;
    }
}
