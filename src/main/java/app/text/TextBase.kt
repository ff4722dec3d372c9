package app.text

/**
 * The base of the text values (TextValue); it adds nothing of its own.
 */
abstract class TextBase
