package app.ui.listeners;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders poll options by their uiIndex values in ascending order.
 */
public final class PollOptionComparator<T> implements Comparator<ContentBlock.PollOption> {
    @Override
    public final int compare(ContentBlock.PollOption pollOption, ContentBlock.PollOption pollOption2) {
        return Intrinsics.compare(pollOption.getUiIndex(), pollOption2.getUiIndex());
    }
}
