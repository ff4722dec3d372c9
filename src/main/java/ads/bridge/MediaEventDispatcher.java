/*
 * Sends load events to registered listeners, posting each call to that listener's own handler so
 * it runs on the handler's thread, not the caller's. withParameters makes a copy tagged with
 * another window, period and offset but the same listener list, so a listener added through any
 * copy hears events sent through all of them.
 */
package ads.bridge;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

import app.serialization.LoadData;
import app.serialization.LoadEventInfo;

/**
 * Sends media events for one window and period to every registered listener on its handler.
 * Copies made by withParameters share the listener list.
 */
public final class MediaEventDispatcher {
    public final CopyOnWriteArrayList<HandlerListenerPair> listeners;
    public final int windowIndex;
    public final PeriodId mediaPeriodId;
    public final long mediaTimeOffsetMs;

    public MediaEventDispatcher() {
        this(new CopyOnWriteArrayList<>(), 0, null, 0);
    }

    private MediaEventDispatcher(CopyOnWriteArrayList<HandlerListenerPair> listeners, int windowIndex, PeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.mediaTimeOffsetMs = mediaTimeOffsetMs;
    }

    public MediaEventDispatcher withParameters(int windowIndex, PeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        return new MediaEventDispatcher(listeners, windowIndex, mediaPeriodId, mediaTimeOffsetMs);
    }

    public void addEventListener(Handler handler, MediaEventListener listener) {
        listeners.add(new HandlerListenerPair(handler, listener));
    }

    public void downstreamFormatChanged(LoadData mediaLoadData) {
        // The loop walks a snapshot of the copy-on-write list, so a listener added during posting
        // misses this event; windowIndex and mediaPeriodId are this copy's final fields, captured
        // into each posted task.
        for (HandlerListenerPair pair : listeners) {
            pair.handler.post(() -> pair.listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData));
        }
    }

    public void loadCanceled(LoadEventInfo loadEventInfo, LoadData mediaLoadData) {
        for (HandlerListenerPair pair : listeners) {
            pair.handler.post(() -> pair.listener.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData));
        }
    }
}
