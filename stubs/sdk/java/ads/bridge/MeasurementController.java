// Stand-in for the IMA ads SDK's open-measurement controller: whether OM-SDK measurement is active for its context.
package ads.bridge;

import android.content.Context;

public final class MeasurementController {
    public final Context context;
    public boolean active;

    public MeasurementController(Context context) {
        this.context = context;
    }
}
