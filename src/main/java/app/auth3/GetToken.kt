package app.auth3

import app.util.AppUtils
import kotlinx.coroutines.flow.first

suspend fun DataStoreTokenStore.getToken(tokenName: String, tokenKey: TokenType): String? {
    val key = keyName(tokenName, tokenKey)
    val saved = AppUtils.createSavedStateKey(key)
    // Reads a single snapshot and returns null when nothing is stored under this key.
    val savedVal = dataStore.data.first().get(saved)

    return savedVal
}
