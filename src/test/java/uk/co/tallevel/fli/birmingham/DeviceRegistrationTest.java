package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import androidx.startup.InitializationProvider;

import com.cysanix.notification.tags.core.data.models.DeviceTagKt;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import app.util2.EmailBuilder;

/**
 * Push: the device's new push id registers the device at the tags server, with its session count; a start
 * more than 30 minutes after the last session counts as a new one.
 */
public class DeviceRegistrationTest extends LaunchedAppTest {

    @Test
    public void newPushIdRegistersTheDeviceWithItsSessions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // two sessions so far, the last begun 31 minutes ago: this start is a new one
        app.getSharedPreferences("NOTIFICATION_TAGS", Context.MODE_PRIVATE).edit()
                .putInt("NOTIFICATION_TAGS_SESSION_COUNT", 2)
                .putString("NOTIFICATION_TAGS_LAST_SESSION", DeviceTagKt.format(new Date(System.currentTimeMillis() - 31 * 60_000)))
                .commit();
        // as Android does at process start: the manifest's start-up provider runs the process lifecycle's initialiser
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        launch();
        String deviceUrl = server.baseUrl() + "/tags/v1/" + app.getString(R.string.bridge_client_id)
                + "/user-devices/" + EmailBuilder.deviceId(app.getFilesDir());
        JSONObject device = null;
        for (int i = 0; i < 20 && (device == null || !device.has("associatedIds")); i++) {
            idle();
            device = get(deviceUrl);
        }
        assertNotNull("device registered", device);
        String pushId = OneSignal.getDeviceState().getUserId();
        assertNotNull(pushId);
        JSONObject associated = device.getJSONArray("associatedIds").getJSONObject(0);
        assertEquals("onesignalId", associated.getString("type"));
        assertEquals(pushId, associated.getString("value"));
        assertEquals(3, device.getInt("sessionCount"));
        assertEquals("ANDROID", device.getString("platform"));
    }

    /** The stub server's answer's data, or null when it has none (404). */
    private static JSONObject get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (c.getResponseCode() != 200) return null;
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("data");
        }
    }
}
