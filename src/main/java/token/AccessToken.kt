package token

import app.auth3.TokenType
import app.security.Credentials

/**
 * The stored access token ("Bearer ..."), or null when there is none; nothing is refreshed.
 */
suspend fun readAccessToken(): String? = Credentials.instance.dataStore.getToken(TokenType.AUTH_TOKEN)
