/*
 * Match-row callback created by HomeItemsBuilder; it keeps just the fragment and fetches the view
 * model on each call.
 */
package home;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import navigation.Navigator;
import navigation.MatchCentreRequest;
import uk.co.tallevel.fli.birmingham.features.home.HomeViewModel;

/**
 * Click handler that opens the match centre for the received match id through the home view
 * model's navigator.
 */
public final class StringClickAction extends Lambda implements Function1 {
    public final HomeFragment owner;

    public StringClickAction(HomeFragment homeFragment) {
        super(1);
        this.owner = homeFragment;
    }

    @Override
    public final Object invoke(Object str) {
        // The argument must be a non-null String; other types fail the cast and null fails the
        // check below.
        String str2 = (String) str;
        Intrinsics.checkNotNullParameter(str2, "it");
        HomeFragment homeFragment = this.owner;
        HomeFragment.Companion module = HomeFragment.Companion;
        HomeViewModel viewModel = homeFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Navigator navigator = viewModel.navigator;
        // The received string is passed on unchanged; no trimming or validation happens here.
        MatchCentreRequest matchCentreRequest = new MatchCentreRequest(str2);
        navigator.navigate(matchCentreRequest);
        return Unit.INSTANCE;
    }
}
