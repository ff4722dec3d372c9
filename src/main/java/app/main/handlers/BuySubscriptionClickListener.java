/*
 * Handles a dialog button that sends the user to the subscription purchase page. It reads the
 * buy_subscription_url string from the held activity, wraps it in a WebUrlRequest with "Home" and
 * an empty string, passes that to the activity view model's navigate, and then dismisses the
 * dialog.
 */
package app.main.handlers;

import android.content.DialogInterface;

import navigation.WebUrlRequest;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.main.MainActivity;
import uk.co.tallevel.fli.birmingham.features.main.MainViewModel;

public final class BuySubscriptionClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        // A null activity throws here, before any navigation is asked for.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        int i2 = MainActivity.ZERO;
        MainViewModel viewModel = mainActivity.getViewModel();
        String string = mainActivity.getString(R.string.buy_subscription_url);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.buy_subscription_url)");
        viewModel.navigate(new WebUrlRequest(string, "Home", ""));
        // Dismissal comes last and runs whatever button index was pressed, so the dialog closes
        // once the request has been handed off.
        dialogInterface.dismiss();
    }

    public BuySubscriptionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
