/*
 * Builds either an error block or a quote block view, fixed by which constructor made the factory.
 * The error view is only checked for its image and message children and is returned as inflated.
 * The quote view sets the quote text, title, author and an optional sponsor, and hides the title
 * and author rows when their text is null or empty.
 */
package app.bridge.block;

import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.GroupPairBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import perf.logging.SponsorBinder;

import dotlayout.ViewUtils;

import uk.co.tallevel.fli.birmingham.R;

public final class QuoteErrorBlockFactory implements BlockViewFactory {

    // 0 renders an error block, anything else a quote block
    public final int kind;
    /**
     * Cast to QuoteBlock on the quote path, which only holds when the quote constructor set it.
     */
    public final ContentBlock block;

    /**
     * Java picks the QuoteBlock overload for an argument statically typed as QuoteBlock, so only
     * other block types, or a quote held in a plain ContentBlock variable, land here.
     */
    public QuoteErrorBlockFactory(ContentBlock errorBlock) {
        this.kind = 0;
        this.block = errorBlock;
    }

    public QuoteErrorBlockFactory(ContentBlock.QuoteBlock quoteBlock) {
        this.kind = 1;
        this.block = quoteBlock;
    }

    @Override
    public View createView(ViewGroup parent) {
        switch (kind) {
            case 0:
                return createErrorBlockView(parent);
            default:
                return createQuoteBlockView(parent);
        }
    }

    private View createErrorBlockView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_error_block, parent, false);

        // missingId moves forward with each lookup, so the thrown message names whichever view was
        // absent, checking the image first.
        int missingId = R.id.errorBlockImage;
        if (view.findViewById(R.id.errorBlockImage) != null) {
            missingId = R.id.errorBlockMessage;
            if (view.findViewById(R.id.errorBlockMessage) != null) {
                // No block data is bound; the layout's own image and message are shown as
                // inflated.
                return (ConstraintLayout) view;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private View createQuoteBlockView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_quote_block, parent, false);

        // The id of the view looked up last, reported when it is missing
        int missingId = R.id.bridgeQuoteAuthor;
        TextView quoteAuthor = (TextView) view.findViewById(R.id.bridgeQuoteAuthor);
        if (quoteAuthor != null) {
            missingId = R.id.bridgeQuoteBlockSponsorContainer;
            View sponsorView = view.findViewById(R.id.bridgeQuoteBlockSponsorContainer);
            if (sponsorView != null) {
                FlexboxLayout sponsorLayout = (FlexboxLayout) sponsorView;
                GroupPairBinding sponsorContainer = new GroupPairBinding(sponsorLayout, sponsorLayout);
                missingId = R.id.bridgeQuoteKeyline;
                // The keyline is required but not otherwise touched.
                if (view.findViewById(R.id.bridgeQuoteKeyline) != null) {
                    missingId = R.id.bridgeQuoteText;
                    TextView content = (TextView) view.findViewById(R.id.bridgeQuoteText);
                    if (content != null) {
                        missingId = R.id.bridgeQuoteTitle;
                        TextView quoteTitle = (TextView) view.findViewById(R.id.bridgeQuoteTitle);
                        if (quoteTitle != null) {
                            ConstraintLayout root = (ConstraintLayout) view;

                            content.setText(((ContentBlock.QuoteBlock) block).getText());
                            quoteTitle.setText(((ContentBlock.QuoteBlock) block).getTitle());

                            String title = ((ContentBlock.QuoteBlock) block).getTitle();
                            boolean titleEmpty = title == null || title.length() == 0;

                            // The title row is hidden when the title is null or empty; an empty
                            // string hides it just as null does.
                            ViewUtils.setVisible(quoteTitle, !titleEmpty, false);
                            quoteAuthor.setText(((ContentBlock.QuoteBlock) block).getAuthor());

                            String author = ((ContentBlock.QuoteBlock) block).getAuthor();
                            // The author row follows the same rule as the title.
                            ViewUtils.setVisible(quoteAuthor, !((author == null || author.length() == 0) == true), false);

                            Sponsor sponsor = ((ContentBlock.QuoteBlock) block).getSponsor();
                            // Without a sponsor, the container is left as inflated.
                            if (sponsor != null) {
                                SponsorBinder.bind(sponsorContainer, CollectionsKt.listOf(sponsor));
                            }

                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
