package bridge.error

/**
 * Thrown when an app event is dispatched before the App has set ArticleEvents.sourceTag.
 */
class NotInitializedException : IllegalStateException("ArticleEvents has not been initialised: set sourceTag first")
