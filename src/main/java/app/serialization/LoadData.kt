package app.serialization

/**
 * What one media load delivered, handed unchanged from a source to the media event listeners.
 */
class LoadData
