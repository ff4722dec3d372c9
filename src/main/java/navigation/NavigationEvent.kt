/*
 * Declares the kinds of navigation event. Screens and actions that need no data are Kotlin
 * objects, so each is a single shared instance. Requests that carry ids, URLs or video details are
 * data classes, so two requests with equal fields compare equal.
 */
package navigation

import androidx.annotation.StringRes

/**
 * One request to change screen or start a side effect: view models and click handlers hand it to
 * the Navigator, and the main activity's MainEventHandler acts on it.
 */
interface NavigationEvent

object HomeDestination : NavigationEvent
object NewsDestination : NavigationEvent
object MediaDestination : NavigationEvent
object MoreDestination : NavigationEvent
object SquadDestination : NavigationEvent
object TablesDestination : NavigationEvent
object SettingsDestination : NavigationEvent
object NotificationSettingsDestination : NavigationEvent
object LiveScoresDestination : NavigationEvent
object FeedbackDestination : NavigationEvent
object LicencesDestination : NavigationEvent
object TravelDestination : NavigationEvent
object ForcedUpdateDestination : NavigationEvent
object SubscriptionRequiredDestination : NavigationEvent
object VideoErrorDestination : NavigationEvent
object ForgotPasswordRequest : NavigationEvent
object SignOutEvent : NavigationEvent
object NoOpRequest : NavigationEvent
object ShowNothing : NavigationEvent

data class MatchesRequest(
    @JvmField val teamId: String,
    @JvmField val compId: String,
    @JvmField val addToBackStack: Boolean
) : NavigationEvent

data class MatchCentreRequest(@JvmField val matchId: String) : NavigationEvent

data class PlayVideoRequest(
    @JvmField val videoId: String,
    @JvmField val kSession: String? = null,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val isLive: Boolean = false
) : NavigationEvent

/**
 * The URL is a string resource id that has to be resolved to text. WebUrlRequest carries the URL
 * text itself.
 */
data class ExternalUrlRequest(
    @JvmField @StringRes val urlResId: Int,
    @JvmField val source: String,
    @JvmField val name: String?
) : NavigationEvent

data class WebUrlRequest(
    @JvmField val url: String,
    @JvmField val source: String,
    @JvmField val title: String?
) : NavigationEvent

data class ShowLiveStreamByIdRequest(@JvmField val liveStreamId: String) : NavigationEvent

data class VideoParams(
    val id: String,
    val title: String?,
    val description: String?,
    val imgUrl: String?,
    val isAudioonly: Boolean
)

data class ShowVideo(val params: VideoParams) : NavigationEvent
