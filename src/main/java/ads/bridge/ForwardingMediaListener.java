/*
 * Takes media and DRM events from one child source and sends them on through the parent
 * collection's dispatchers. Each callback first calls updateMediaPeriod. That call maps the
 * child's window index and period id into the parent's space and, if needed, swaps in dispatchers
 * bound to those values. If the period id is not one the holder knows, the event is dropped.
 */
package ads.bridge;

import android.util.Pair;

import app.serialization.LoadData;
import app.serialization.LoadEventInfo;

/**
 * Переадресовывает события мультимедиа вложенного источника, переводя идентификаторы периодов
 * и индексы окон в пространство родительского источника.
 */
public final class ForwardingMediaListener implements MediaEventListener, DrmEventListener {

  public final SourceHolder windowHolder;
  public MediaEventDispatcher mediaEventListener;
  public DrmEventDispatcher drmEventListener;

  public final MediaSourceCollection parent;

  public ForwardingMediaListener(MediaSourceCollection parent, SourceHolder windowHolder) {
    this.parent = parent;
    mediaEventListener = parent.eventDispatcher;
    drmEventListener = parent.drmEventDispatcher;
    this.windowHolder = windowHolder;
  }

  /**
   * Returns false when a non-null period id matches no period in windowHolder by window sequence
   * number. A null id is allowed and leaves the child id null. For a match, the period uid is
   * replaced by a Pair of the holder uid and the original uid.
   */
  public boolean updateMediaPeriod(int windowIndex, PeriodId mediaPeriodId) {
    PeriodId childMediaPeriodId = null;
    if (mediaPeriodId != null) {
      // Ищем период с тем же номером последовательности окна среди периодов держателя.
      for (int i = 0; i < windowHolder.periodIds.size(); i++) {
        if (((PeriodId) windowHolder.periodIds.get(i)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
          Object periodUid = mediaPeriodId.periodUid;
          childMediaPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(windowHolder.uid, periodUid));
          break;
        }
      }
      if (childMediaPeriodId == null) {
        return false;
      }
    }

    // Child window indexes are shifted by the holder's first index: child window 2 with
    // firstWindowIndex 5 becomes 7.
    int newWindowIndex = windowIndex + windowHolder.firstWindowIndex;

    // New dispatchers are built only when the window index or period id differs from the cached
    // ones, so repeated events for the same period reuse them.
    if (mediaEventListener.windowIndex != newWindowIndex
            || !MediaUtil.areEqual(((PeriodId) mediaEventListener.mediaPeriodId), childMediaPeriodId)) {
      mediaEventListener =
              parent.eventDispatcher.withParameters(
                      newWindowIndex,
                      childMediaPeriodId,
                      0);
    }
    if (drmEventListener.windowIndex != newWindowIndex || !MediaUtil.areEqual(drmEventListener.mediaPeriodId, childMediaPeriodId)) {
      drmEventListener =
              parent.drmEventDispatcher.withParameters(
                      newWindowIndex,
                      childMediaPeriodId);
    }
    return true;
  }

  @Override
  public void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
    if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
      mediaEventListener.downstreamFormatChanged(mediaLoadData);
    }
  }

  @Override
  public void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, LoadData mediaLoadData) {
    if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
      mediaEventListener.loadCanceled(loadEventInfo,mediaLoadData);
    }
  }
}
