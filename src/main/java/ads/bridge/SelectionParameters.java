package ads.bridge;

import java.util.Collections;
import java.util.List;

/**
 * Track selection constraints; the defaults prefer no language and set no limits.
 */
public final class SelectionParameters {
    public List<String> preferredLanguages = Collections.emptyList();
    public int maxWidth = Integer.MAX_VALUE;
    public int maxBitrate = Integer.MAX_VALUE;
    public boolean forceLowestBitrate;
}
