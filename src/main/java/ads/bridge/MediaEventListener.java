package ads.bridge;

import app.serialization.LoadData;
import app.serialization.LoadEventInfo;

/**
 * Receives load events of a media source for a window and period.
 */
public interface MediaEventListener {
    void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, LoadData mediaLoadData);
}
