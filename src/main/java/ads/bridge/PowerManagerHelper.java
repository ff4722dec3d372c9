package ads.bridge;

import android.content.Context;
import android.os.PowerManager;

public final class PowerManagerHelper {

  /**
   * Creates the instance.
   *
   * @param context a {@link Context}.
   */
  public PowerManagerHelper(Context context) {
    // The service is looked up through the application context, not the given one.
    PowerManager powerManager =
        (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
  }
}
