package app.util;

import android.content.Context;

/**
 * The app's default instance holding the application context (FirebaseApp's role): c() gives it
 * and throws IllegalStateException while none was made; a() checks it was not deleted.
 */
public final class c_2 {
    public static c_2 instance;

    public final Context a;
    public boolean deleted;

    /** The first instance made becomes the default one. */
    public c_2(Context context) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (c_2.class) {
            if (instance == null) {
                instance = this;
            }
        }
    }

    public static c_2 c() {
        synchronized (c_2.class) {
            if (instance == null) {
                throw new IllegalStateException("Default app is not initialized in this process.");
            }
            return instance;
        }
    }

    public final void a() {
        if (deleted) {
            throw new IllegalStateException("App was deleted");
        }
    }

    /** Lock object of the app instances (FirebaseApp's LOCK). */
    public static final Object i = new Object();

    /** The app's components by type (FirebaseApp's component runtime). */
    public final ComponentRuntime d = new ComponentRuntime();

    /** Key of the app's persisted settings: the default app name and the package, each Base64 url-safe. */
    public final String d() {
        int flags = android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP;
        return android.util.Base64.encodeToString("[DEFAULT]".getBytes(), flags) + "+"
                + android.util.Base64.encodeToString(a.getPackageName().getBytes(), flags);
    }
}
