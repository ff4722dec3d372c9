/*
 * Builds the auth and refresh preference keys for a token name and hands both to
 * ClearDataStoreAction inside one DataStore edit, so the change is written as one transaction.
 */
package app.auth3

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun DataStoreTokenStore.clearTokens(tokenName: String) {
    val tokenAuth = buildKey(tokenName, TokenType.AUTH_TOKEN)
    val authTokenKey = stringPreferencesKey(tokenAuth)
    val refreshToken = buildKey(tokenName, TokenType.REFRESH_TOKEN)
    val refreshTokenKey = stringPreferencesKey(refreshToken)

    dataStore.edit(ClearDataStoreAction(authTokenKey, refreshTokenKey, null) as suspend (MutablePreferences) -> Unit)
}
