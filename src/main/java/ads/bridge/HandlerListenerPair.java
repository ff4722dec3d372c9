package ads.bridge;

import android.os.Handler;

/**
 * Пара слушателя {@link MediaEventListener} и {@link Handler}.
 */
public final class HandlerListenerPair {

  /** Handler, связанный со слушателем. */
  public final Handler handler;
  /** Слушатель событий. */
  public final MediaEventListener listener;

  /**
   * Both values are stored as given, with no null check.
   */
  public HandlerListenerPair(Handler handler, MediaEventListener listener) {
    this.handler = handler;
    this.listener = listener;
  }
}
