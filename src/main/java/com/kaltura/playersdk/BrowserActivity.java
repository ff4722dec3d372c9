/*
 * Shows the page at the "ShareLink" extra in a WebView, under an action bar with an up button,
 * titled with the "VideoName" extra and coloured by the "BarColor" extra. Selecting any menu item,
 * the up button included, closes the screen with a slide-out transition.
 */
package com.kaltura.playersdk;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import uk.co.tallevel.fli.birmingham.R;

public class BrowserActivity extends Activity {

    public BrowserActivity() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_browser);
        // The launching intent must carry extras; with none, extras is null and the next line
        // throws.
        Bundle extras = getIntent().getExtras();
        String shareLink = extras.getString("ShareLink");
        if (shareLink != null) {
            WebView webView = (WebView) findViewById(R.id.browserWebView);
            // A plain WebViewClient keeps navigation inside this WebView, so followed links do not
            // open another app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(shareLink);
        }
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle((CharSequence) extras.getString("VideoName"));
            String barColor = extras.getString("BarColor");
            if (barColor != null && !barColor.isEmpty()) {
                // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for text it cannot parse.
                actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(barColor)));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any selected item finishes the activity; the transition override is applied straight
        // after finish.
        finish();
        overridePendingTransition(R.animator.trans_right_in, R.animator.trans_right_out);
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}
