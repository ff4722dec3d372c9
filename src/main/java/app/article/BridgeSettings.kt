package app.article

/**
 * Content settings the App may change: whether the article screen offers its share button (off: the app's
 * event handler serves no article share).
 */
object BridgeSettings {
    @JvmField
    var shareEnabled: Boolean = false
}
