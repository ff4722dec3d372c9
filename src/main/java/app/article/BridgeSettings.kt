package app.article

/**
 * Content settings the App may change: whether the article screen offers its share button.
 */
object BridgeSettings {
    @JvmField
    var shareEnabled: Boolean = true
}
