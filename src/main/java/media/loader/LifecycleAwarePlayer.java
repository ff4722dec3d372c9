/*
 * Extends the base player so that each start or pause, after the base class handles it, is passed
 * on to every registered listener in list order.
 */
package media.loader;

import java.util.ArrayList;

import loading.BasePlayer;

import player.PlayerOptions;

/**
 * Player that notifies its listeners when it starts or pauses.
 */
public final class LifecycleAwarePlayer extends BasePlayer {

  public ArrayList<LifecycleListener> listeners = new ArrayList<>();

  public LifecycleAwarePlayer(PlayerOptions options) {
    super(options);
  }

  @Override
  public void pause() {
    super.pause();
    // Listeners run after the base pause; adding or removing a listener from inside a callback
    // throws ConcurrentModificationException from the list iterator.
    for (LifecycleListener listener : listeners) {
      listener.onPause();
    }
  }

  @Override
  public void start() {
    super.start();
    for (LifecycleListener listener : listeners) {
      listener.onStart();
    }
  }
}
