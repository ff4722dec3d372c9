package app.auth3

import androidx.datastore.preferences.core.edit
import app.util.AppUtils

suspend fun DataStoreTokenStore.setTokens(tokenName: String, accessToken: String, refreshToken: String) {
    val tokenAuth = keyName(tokenName, TokenType.AUTH_TOKEN)
    val authTokenKey = AppUtils.createSavedStateKey(tokenAuth)
    val refreshTokenName = keyName(tokenName, TokenType.REFRESH_TOKEN)
    val refreshTokenKey = AppUtils.createSavedStateKey(refreshTokenName)

    // Both tokens are written in one edit, so readers never see a new access token paired with an
    // old refresh token.
    dataStore.edit(UpdateDataStoreAction(this@setTokens, authTokenKey, accessToken, refreshTokenKey, refreshToken))
}
