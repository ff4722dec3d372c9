// Stand-in for Firebase's DataCollectionConfigStorage (Firebase is not served).
package s9;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Firebase's DataCollectionConfigStorage: whether automatic data collection is on,
 * read from the app's Firebase preferences for one persistence key (on unless set off).
 */
public final class a_2 {
    public final SharedPreferences preferences;
    public final j9.c_2 publisher;
    public boolean dataCollectionDefaultEnabled;

    public a_2(Context context, String persistenceKey, j9.c_2 publisher) {
        this.preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        this.publisher = publisher;
        this.dataCollectionDefaultEnabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
    }
}
