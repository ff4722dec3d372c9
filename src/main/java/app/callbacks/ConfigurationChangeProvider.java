package app.callbacks;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

/**
 * Registry for configuration change listeners. Each listener receives the new Configuration.
 */
public interface ConfigurationChangeProvider {
  /**
   * Adds a {@link Consumer} to listen to configuration changes.
   *
   * @param listener The listener to be added
   */
  void addOnConfigurationChangedListener(
      Consumer<Configuration> listener);

  /**
   * Removes a listener for configuration changes.
   *
   * @param listener The listener to remove
   */
  void removeOnConfigurationChangedListener(
      Consumer<Configuration> listener);
}
