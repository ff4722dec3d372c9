package errors

/**
 * A failed session fetch: 1 authentication required, 2 incorrect entitlement, 3 any other error.
 */
class SessionException(val code: Int) : Exception("Stream session error $code")
