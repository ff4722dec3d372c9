package repository

/**
 * Fetches the stream session (KS) for one entry with the user's bearer token.
 */
interface SessionRepository {
    suspend fun getSession(entryId: String, token: String): String
}
