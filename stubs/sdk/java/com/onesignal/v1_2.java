// Stand-in for OneSignal's OSNotificationGenerationJob (a shrunk name): what one notification is built from;
// c context, d the push payload, e restoring (shown again, silently), f the time it was first shown (seconds).
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class v1_2 {
    public Context c;
    public JSONObject d;
    public boolean e;
    public Long f;

    public v1_2(Context context) {
        this.c = context;
    }
}
