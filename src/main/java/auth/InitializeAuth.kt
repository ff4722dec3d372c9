package auth

import app.security.Credentials
import com.cysanix.fs2.auth.FanscoreAuthProvider

/**
 * Makes sure the auth provider holds a token, the user's or else an anonymous one, as the other
 * token steps in app/di do; the token itself is not returned. The cast throws ClassCastException
 * unless getProvider(null) returns a FanscoreAuthProvider.
 */
suspend fun initializeAuth() {
    (Credentials.instance.getProvider(null) as FanscoreAuthProvider).getAuthOrAnonToken()
}
