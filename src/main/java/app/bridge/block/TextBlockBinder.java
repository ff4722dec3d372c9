/*
 * Creates the view for a text content block in one of two forms chosen by isHtml. An HTML block is
 * shown in a WebView as a full page whose head embeds a bundled CSS file, and any other block is
 * rendered as Markdown into a TextView. Both layouts carry a sponsor flexbox that is bound only
 * when the block has a sponsor. Required child views are looked up by ID, and a missing one throws
 * a NullPointerException naming it.
 */
package app.bridge.block;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import androidx.viewbinding.ViewBindings;
import kotlin.io.CloseableKt;

import app.article.ArticleEvents;

import app.databinding.GroupPairBinding;

import android.view.LayoutInflater;

import perf.logging.SponsorBinder;

import io.noties.markwon.Markwon;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import uk.co.tallevel.fli.birmingham.R;

public final class TextBlockBinder implements BlockViewFactory<ContentBlock.TextBlock> {
    /**
     * Block read on each createView call.
     */
    public final ContentBlock.TextBlock block;

    public TextBlockBinder(ContentBlock.TextBlock block) {
        this.block = block;
    }

    /**
     * Returns the inflated root of whichever layout isHtml selects, never null; throws when a
     * required child view is missing.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public View createView(final ViewGroup parent) {
        // i starts as the WebView ID and is switched to the sponsor container ID only when that
        // lookup fails, so the HTML branch's exception names whichever view was missing first.
        int i = R.id.bridgeTextBlockWebView;
        if (this.block.isHtml()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_html_block, parent, false);
            View sponsorContainer = ViewBindings.findChildViewById(v, R.id.bridgeTextBlockSponsorContainer);
            if (sponsorContainer != null) {
                FlexboxLayout flexboxLayout = (FlexboxLayout) sponsorContainer;
                GroupPairBinding groupPairBinding = new GroupPairBinding(flexboxLayout, flexboxLayout);
                WebView webView = (WebView) ViewBindings.findChildViewById(v, R.id.bridgeTextBlockWebView);
                if (webView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) v;
                    // JavaScript is turned on so scripts inside the block's HTML can run; the
                    // matching lint warning is suppressed on this method.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setSoundEffectsEnabled(true);
                    ArticleEvents articleEvents = ArticleEvents.INSTANCE;
                    // Relative links and resources in the HTML resolve against this shared base
                    // URL.
                    String baseUrl = ArticleEvents.htmlBaseUrl;
                    String text = this.block.getText();
                    Resources resources = parent.getContext().getResources();
                    String html = null;
                    // With null text the CSS is never read and an empty page is loaded.
                    if (text != null) {
                        InputStream openRawResource = resources.openRawResource(R.raw.bridge_default_css);
                        Reader inputStreamReader = new InputStreamReader(openRawResource, StandardCharsets.UTF_8);
                        // The InputStreamReader is wrapped so the raw resource is read through an
                        // 8192-char buffer.
                        Reader reader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                        String css;
                        try {
                            StringWriter writer = new StringWriter();
                            char[] buffer = new char[8192];
                            // Copies the stylesheet chunk by chunk until read reports end of
                            // stream with -1.
                            while (true) {
                                int read = reader.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                writer.write(buffer, 0, read);
                            }
                            css = writer.toString();
                        } catch (Throwable e) {
                            // On failure the reader is closed with the error passed along, then
                            // the original throwable is rethrown unchanged.
                            CloseableKt.closeFinally(reader, e);
                            throw sneakyThrow(e);
                        }
                        // The success path closes the reader with no pending error.
                        CloseableKt.closeFinally(reader, null);
                        // The CSS goes into a style element in the head, and the block text is
                        // placed into the body as is, without escaping, so the WebView parses it
                        // as HTML.
                        html = new StringBuilder().append("<html>\n<head>\n<style type=\"text/css\">\n").append(css)
                                .append("\n</style>\n</head>\n<body>\n").append(text).append("\n</body>\n</html>").toString();
                    }
                    // The encoding name comes from StandardCharsets.UTF_8, giving "UTF-8"; the
                    // history URL is null.
                    webView.loadDataWithBaseURL(baseUrl, html == null ? "" : html, "text/html", StandardCharsets.UTF_8.displayName(), null);
                    Sponsor sponsor = this.block.getSponsor();
                    if (sponsor == null) {
                        return constraintLayout;
                    }
                    SponsorBinder.bindSponsors(groupPairBinding, java.util.Collections.singletonList(sponsor));
                    return constraintLayout;
                }
            } else {
                i = R.id.bridgeTextBlockSponsorContainer;
            }
            String resourceName = v.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The non-HTML path uses the same sponsor container ID, but the text goes into a plain
        // TextView.
        View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_text_block, parent, false);
        View sponsorContainer2 = ViewBindings.findChildViewById(v2, R.id.bridgeTextBlockSponsorContainer);
        if (sponsorContainer2 != null) {
            FlexboxLayout flexboxLayout2 = (FlexboxLayout) sponsorContainer2;
            GroupPairBinding groupPairBinding2 = new GroupPairBinding(flexboxLayout2, flexboxLayout2);
            i = R.id.bridgeTextBlockText;
            TextView textView = (TextView) ViewBindings.findChildViewById(v2, R.id.bridgeTextBlockText);
            if (textView != null) {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) v2;
                Context context = constraintLayout2.getContext();
                // The core plugin parses the block's Markdown (CommonMark) and renders it into spans.
                Markwon markwon = Markwon.create(context);
                // Null text becomes an empty string so toMarkdown always receives input.
                String source = this.block.getText();
                if (source == null) {
                    source = "";
                }
                Spanned spanned = markwon.toMarkdown(source);
                // If rendering yields an empty result while the raw text is non-empty, the raw
                // text is shown instead, so the content does not vanish from the block.
                if (TextUtils.isEmpty(spanned) && !TextUtils.isEmpty(this.block.getText())) {
                    spanned = new SpannableStringBuilder(this.block.getText());
                }
                // setParsedMarkdown places the rendered spans into the TextView.
                markwon.setParsedMarkdown(textView, spanned);
                Sponsor sponsor2 = this.block.getSponsor();
                // Sponsor binding is skipped when the block has none.
                if (sponsor2 != null) {
                    SponsorBinder.bindSponsors(groupPairBinding2, java.util.Collections.singletonList(sponsor2));
                }
                return constraintLayout2;
            } else {
                String resourceName2 = v2.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
        } else {
            // Reached when the sponsor container is missing; the text lookup never runs.
            i = R.id.bridgeTextBlockSponsorContainer;
            String resourceName3 = v2.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e), so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
