package session

/**
 * The outcome of a session fetch for one entry.
 */
sealed class SessionResult {
    data class Success(val kSession: String) : SessionResult()

    sealed class Failure : SessionResult() {
        object NoSession : Failure()
        object ExpiredSession : Failure()
        object Unknown : Failure()
    }
}
