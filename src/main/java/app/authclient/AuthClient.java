package app.authclient;

import android.app.Application;

import com.cysanix.fs.auth.data.model.TokenResponse;

/**
 * The legacy (v1) token storage: the token kept in the "AuthPrefs" SharedPreferences.
 */
public final class AuthClient {
    private final Application application;

    public AuthClient(Application application) {
        this.application = application;
    }

    public final TokenResponse getToken() {
        return TokenResponse.Companion.fromSharedPrefences(application);
    }
}
