package session

/**
 * Fetches the stream session for an entry, as the player needs it.
 */
interface BridgeMapper {
    suspend fun fetchSession(entryId: String): SessionResult
}
