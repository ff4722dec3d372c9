package ads.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * One child source of a {@link MediaSourceCollection}: its uid, the periods created from it and
 * the index of its first window in the parent's timeline.
 */
public final class SourceHolder {
    public final Object uid = new Object();
    public final List<PeriodId> periodIds = new ArrayList<>();
    public int firstWindowIndex;
}
