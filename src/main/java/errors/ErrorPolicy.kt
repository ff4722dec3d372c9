package errors

/**
 * Parser for the ID3 metadata samples a sample stream hands on.
 */
class ErrorPolicy
