package app.holder

/**
 * Read only by its canonical name (ClassNames.canonicalNameA).
 */
class FirstHolder
