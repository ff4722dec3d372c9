/*
 * Click listener for the forgotten-password link. It opens a stored address in a Custom Tab, using
 * the owning login sheet's context and toolbar colours. GenericLoginBottomSheet creates it in
 * onViewCreated with the address it reads from its arguments.
 */
package app.login.sheet;

import android.content.Context;
import android.view.View;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final String url;
    public final GenericLoginBottomSheet sheet;

    public ForgotPasswordClickListener(GenericLoginBottomSheet this$0, String url2) {
        this.sheet = this$0;
        this.url = url2;
    }

    @Override
    public final void onClick(View p0) {
        GenericLoginBottomSheet this$0 = this.sheet;
        String url2 = this.url;
        GenericLoginBottomSheet.Companion companion = GenericLoginBottomSheet.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // requireContext throws when the sheet is not attached to a context, so a click after
        // detachment fails here instead of launching a tab.
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // A missing address becomes the empty string so that Uri.parse gets a non-null value. The
        // sheet hides the link whenever the address is null or empty.
        if (url2 == null) {
            url2 = "";
        }
        Context requireContext2 = this$0.requireContext();
        // Opens the address in a Custom Tab with the sheet's toolbar colours.
        new CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(requireContext2, R.color.auth_ui_chrome_tabs_toolbar_color))
                        .setSecondaryToolbarColor(ContextCompat.getColor(this$0.requireContext(), R.color.auth_ui_chrome_tabs_toolbar_secondary_color))
                        .build())
                .build()
                .launchUrl(requireContext, Uri.parse(url2));
    }
}
