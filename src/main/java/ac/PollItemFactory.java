/*
 * Turns a poll content block into the rows its sheet adapter shows. The two add methods append a
 * hero row and a title row to a list the caller owns, so calling them in that order fixes where
 * the rows sit. buildOptionItems returns a new list of option rows. Every row gets the theme read
 * from the block's UI config, or null when the block has none.
 */
package ac;

import app.ui.listeners.PollAdapter;
import app.ui.listeners.PollOptionComparator;
import app.ui.listeners.PollTimeFormatter;

import com.cysanix.bridge.core.domain.models.BridgePollTheme;
import com.cysanix.bridge.core.domain.models.BridgePollUiConfig;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * The poll sheet's items: hero image first, then the title with its info line, then the options
 * sorted by their uiIndex.
 */
public final class PollItemFactory {

    private PollItemFactory() {
    }

    /**
     * A block with no UI config gives a null theme, and rows take that null as it is.
     */
    private static BridgePollTheme themeOf(ContentBlock.PollBlock pollBlock) {
        BridgePollUiConfig uiConfig = pollBlock.getUiConfig();
        return uiConfig == null ? null : uiConfig.getTheme();
    }

    public static void addHeaderItems(List items, ContentBlock.PollBlock pollBlock) {
        // A null block, or one without hero media, adds nothing, so the title can end up as the
        // first row.
        if (pollBlock != null && pollBlock.getHeroMedia() != null) {
            items.add(new PollAdapter.PollItem.HeroItem(pollBlock.getHeroMedia(), themeOf(pollBlock)));
        }
    }

    public static void addTitleItems(List items, ContentBlock.PollBlock pollBlock) {
        if (pollBlock != null) {
            // The label wins over the title; when both are null the row gets null text.
            String text = pollBlock.getLabel() != null ? pollBlock.getLabel() : pollBlock.getTitle();
            items.add(new PollAdapter.PollItem.TitleItem(text, PollTimeFormatter.getPollState(pollBlock), pollBlock.getVotes(), pollBlock.getValidFrom(), pollBlock.getValidTo(), pollBlock.getResultsDate(), themeOf(pollBlock)));
        }
    }

    /**
     * imageWidth and imageHeight carry the option's votes and the poll's total votes, from which
     * the option's share is drawn.
     */
    public static List<PollAdapter.PollItem.PollOptionItem> buildOptionItems(List<ContentBlock.PollOption> options, int pollState, ContentBlock.PollOption selectedOption, Integer votes, BridgePollUiConfig uiConfig) {
        // Sorts a copy, so the caller's list keeps its order.
        List<ContentBlock.PollOption> sorted = new ArrayList<>(options);
        sorted.sort(new PollOptionComparator<>());
        List<PollAdapter.PollItem.PollOptionItem> items = new ArrayList<>(sorted.size());
        for (ContentBlock.PollOption option : sorted) {
            String label = option.getLabel() != null ? option.getLabel() : option.getTeamName();
            // Compares by id rather than by identity, so a selected option from another object
            // still matches; once an option is selected, every option's id must be non-null.
            boolean highlighted = selectedOption != null && option.getId().equals(selectedOption.getId());
            items.add(new PollAdapter.PollItem.PollOptionItem(option, option.getImageUrl(), label, highlighted, pollState, uiConfig, option.getVotes(), votes));
        }
        return items;
    }
}
