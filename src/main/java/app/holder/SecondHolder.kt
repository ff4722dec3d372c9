package app.holder

/**
 * Read only by its canonical name (ClassNames.canonicalNameB).
 */
class SecondHolder
