/*
 * Derives the auth and refresh preference keys for a token name and passes them, with both token
 * values and this store, to UpdateDataStoreAction inside one DataStore edit transaction.
 */
package app.auth3

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun DataStoreTokenStore.setTokens(tokenName: String, accessToken: String, refreshToken: String) {
    val tokenAuth = buildKey(tokenName, TokenType.AUTH_TOKEN)
    val authTokenKey = stringPreferencesKey(tokenAuth)
    val refreshTokenName = buildKey(tokenName, TokenType.REFRESH_TOKEN)
    val refreshTokenKey = stringPreferencesKey(refreshTokenName)

    dataStore.edit(UpdateDataStoreAction(this@setTokens, authTokenKey, accessToken, refreshTokenKey, refreshToken, null) as suspend (MutablePreferences) -> Unit)
}
