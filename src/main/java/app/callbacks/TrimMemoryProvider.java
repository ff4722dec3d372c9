package app.callbacks;

import androidx.core.util.Consumer;

/**
 * Registry for trim memory listeners. Each receives the level as an Integer.
 */
public interface TrimMemoryProvider {
  /**
   * Adds a {@link Consumer} to listen to trim memory events.
   *
   * @param listener The listener to be added
   */
  void addOnTrimMemoryListener(Consumer<Integer> listener);

  /** Removes the listener, {@code listener}, for trim memory events. */
  void removeOnTrimMemoryListener(Consumer<Integer> listener);

}
