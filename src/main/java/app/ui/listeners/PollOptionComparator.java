package app.ui.listeners;

import util.SerializationHelper;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.Comparator;

/**
 * Orders poll options by their uiIndex values using SerializationHelper.compareInts.
 */
public final class PollOptionComparator<T> implements Comparator<ContentBlock.PollOption> {
    @Override
    public final int compare(ContentBlock.PollOption pollOption, ContentBlock.PollOption pollOption2) {
        return SerializationHelper.compareInts(pollOption.getUiIndex(), pollOption2.getUiIndex());
    }
}
