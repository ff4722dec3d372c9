/*
 * Returns the current stored string for one name and token type, or null when unset; first() reads
 * a single snapshot, not later updates.
 */
package app.auth3

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

suspend fun DataStoreTokenStore.getToken(tokenName: String, tokenKey: TokenType): String? {
    val key = buildKey(tokenName, tokenKey)
    val saved = stringPreferencesKey(key)
    val savedVal = dataStore.data.first().get(saved)

    return savedVal
}
