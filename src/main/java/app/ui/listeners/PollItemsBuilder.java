/*
 * Builds the list rows for one poll view state and runs as the source of the Single that
 * PollStateRenderer subscribes to. ArrayUtils.getStateIndex maps the state's poll state to an
 * index, and each group of indices picks a row layout. The choices are no rows, one success row
 * built from the selected option's post-vote message, header, sponsor and title rows, or those
 * rows followed by the option rows. Each call returns a new list, which is empty or shorter when
 * the needed block data is null.
 */
package app.ui.listeners;

import app.linear.solver.ArrayUtils;
import ac.PollItemFactory;

import com.cysanix.bridge.core.domain.models.BridgePollTheme;
import com.cysanix.bridge.core.domain.models.BridgePollUiConfig;
import com.cysanix.bridge.core.domain.models.BridgeThemeOrientation;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PollItemsBuilder extends Lambda implements Function0 {
    public final BridgePollFragmentViewState state;

    @Override
    public final Object invoke() {
        List optionItems;
        ContentBlock.PollMessage postVoteMessage;
        BridgePollUiConfig uiConfig;
        BridgePollUiConfig uiConfig2;
        BridgePollFragmentViewState viewState = this.state;
        int pollState = viewState.pollState;
        ContentBlock.PollBlock pollBlock = viewState.pollBlock;
        ContentBlock.PollOption selectedOption = viewState.selectedOption;
        ArrayUtils.ordinal(pollState);
        ArrayList items = new ArrayList();
        // Index 0, and any index outside 0 to 11, returns the empty list.
        switch (ArrayUtils.getStateIndex(pollState)) {
            case 0:
                return items;
            case 1:
            case 2:
                // The post-vote message comes from the block's own option whose id equals the
                // selected id; a null block, null options or no match leaves it null.
                if (pollBlock == null) {
                    postVoteMessage = null;
                } else {
                    List<ContentBlock.PollOption> options = pollBlock.getOptions();
                    if (options == null) {
                        postVoteMessage = null;
                    } else {
                        ContentBlock.PollOption pollOption = null;
                        Iterator<ContentBlock.PollOption> it = options.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ContentBlock.PollOption next = it.next();
                            // With nothing selected, the comparison is against null, so an option
                            // with a null id would match. Otherwise the first equal id wins: with
                            // options a and b and selection b, the loop stops at b.
                            if (Intrinsics.areEqual(next.getId(), selectedOption == null ? null : selectedOption.getId())) {
                                pollOption = next;
                                break;
                            }
                        }
                        postVoteMessage = pollOption == null ? null : pollOption.getPostVoteMessage();
                    }
                }
                // A success row is added even when there is no message; it then carries null
                // content, message and link fields, and only the theme and sponsor come from the
                // block.
                ContentBlock block = postVoteMessage == null ? null : postVoteMessage.getContent();
                String message = postVoteMessage == null ? null : postVoteMessage.getMessage();
                BridgePollTheme theme = (pollBlock == null || (uiConfig = pollBlock.getUiConfig()) == null) ? null : uiConfig.getTheme();
                String link = postVoteMessage == null ? null : postVoteMessage.getLink();
                String linkText = postVoteMessage == null ? null : postVoteMessage.getLinkText();
                String sponsor = pollBlock == null ? null : pollBlock.getSponsorImageUrl();
                items.add(new PollAdapter.PollItem.SuccessItem(block, message, theme, link, linkText, sponsor));
                return items;
            case 3:
                // The same header, sponsor and title rows as indices 4 to 11, but with no option
                // rows after them.
                PollItemFactory.addHeaderItems(items, pollBlock);
                if (pollBlock != null) {
                    String sponsorImageUrl = pollBlock.getSponsorImageUrl();
                    if (sponsorImageUrl != null) {
                        // The sponsor row appears only when the block has a sponsor image URL.
                        items.add(new PollAdapter.PollItem.SponsorItem(sponsorImageUrl));
                    }
                }
                PollItemFactory.addTitleItems(items, pollBlock);
                return items;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                PollItemFactory.addHeaderItems(items, pollBlock);
                if (pollBlock != null) {
                    String sponsorImageUrl2 = pollBlock.getSponsorImageUrl();
                    if (sponsorImageUrl2 != null) {
                        items.add(new PollAdapter.PollItem.SponsorItem(sponsorImageUrl2));
                    }
                }
                PollItemFactory.addTitleItems(items, pollBlock);
                // A null block or a missing UI config gives a null layout, which takes the
                // vertical path below.
                BridgeThemeOrientation layout = (pollBlock == null || (uiConfig2 = pollBlock.getUiConfig()) == null) ? null : uiConfig2.getLayout();
                // A non-null layout can only come from a non-null block, so pollBlock is not null
                // inside this branch.
                if (layout == BridgeThemeOrientation.HORIZONTAL) {
                    // Horizontal layout puts all the options into one carousel row; null options
                    // still add a carousel row, holding null.
                    List<ContentBlock.PollOption> options2 = pollBlock.getOptions();
                    if (options2 == null) {
                        optionItems = null;
                    } else {
                        // Option rows are built from the options, the block's state from
                        // PollTimeFormatter, the current selection, the block's votes and its UI
                        // config.
                        optionItems = PollItemFactory.buildOptionItems(options2, PollTimeFormatter.getPollState(pollBlock), selectedOption, pollBlock.getVotes(), pollBlock.getUiConfig());
                    }
                    items.add(new PollAdapter.PollItem.CarouselItem(optionItems));
                    return items;
                } else if (pollBlock == null) {
                    return items;
                } else {
                    List<ContentBlock.PollOption> options3 = pollBlock.getOptions();
                    if (options3 == null) {
                        return items;
                    }
                    // Vertical layout appends the built option rows directly after the title rows
                    // instead of wrapping them in a carousel.
                    items.addAll(PollItemFactory.buildOptionItems(options3, PollTimeFormatter.getPollState(pollBlock), selectedOption, pollBlock.getVotes(), pollBlock.getUiConfig()));
                    return items;
                }
            default:
                return items;
        }
    }

    public PollItemsBuilder(BridgePollFragmentViewState bridgePollFragmentViewState) {
        super(0);
        this.state = bridgePollFragmentViewState;
    }
}
