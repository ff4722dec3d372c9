package app.auth3

import androidx.datastore.preferences.core.edit
import app.util.AppUtils

suspend fun DataStoreTokenStore.clearTokens(tokenName: String) {
    val tokenAuth = keyName(tokenName, TokenType.AUTH_TOKEN)
    val authTokenKey = AppUtils.createSavedStateKey(tokenAuth)
    val refreshToken = keyName(tokenName, TokenType.REFRESH_TOKEN)
    val refreshTokenKey = AppUtils.createSavedStateKey(refreshToken)

    // Both keys are removed in one edit, so the two tokens are never left half cleared.
    dataStore.edit(ClearDataStoreAction(authTokenKey, refreshTokenKey))
}
