package errors

/**
 * An event that none of the main activity's handlers knows.
 */
class UnknownEventException : RuntimeException()
