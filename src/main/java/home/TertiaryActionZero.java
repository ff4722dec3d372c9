/*
 * Click action for the league tables header: navigates to TablesDestination via the view model's
 * navigator.
 */
package home;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.Navigator;
import navigation.TablesDestination;
import uk.co.tallevel.fli.birmingham.features.home.HomeViewModel;

public final class TertiaryActionZero extends Lambda implements Function0 {
    public final HomeFragment owner;

    public TertiaryActionZero(HomeFragment homeFragment) {
        super(0);
        this.owner = homeFragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = this.owner;
        HomeFragment.Companion module = HomeFragment.Companion;
        // Looked up at click time, so each tap uses whatever view model the fragment returns then.
        HomeViewModel viewModel = homeFragment.getViewModel();
        Navigator navigator = viewModel.navigator;
        TablesDestination tablesDestination = TablesDestination.INSTANCE;
        // Takes no arguments; the destination is a single shared instance.
        navigator.navigate(tablesDestination);
        return Unit.INSTANCE;
    }
}
