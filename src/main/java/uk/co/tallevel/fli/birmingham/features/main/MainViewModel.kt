/*
 * Backs the main screen: it relays navigator events into LiveData, keeps the latest polled live
 * stream in viewStateEvents, and turns a play request into either a playable item or a navigation.
 * playVideo fetches a session off the main thread, then switches to the main dispatcher before
 * touching LiveData or the navigator, because LiveData.setValue must run on the main thread.
 */
package uk.co.tallevel.fli.birmingham.features.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.ui.UIEvent
import app.util2.BaseViewModel
import app.util2.CoroutineDispatchers
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livestream.LiveStreamDataSource
import livestream.pollLiveStream
import domain.LiveStream
import logging.CrashLogger
import app.media2.StreamPlayItem
import navigation.NavigationEvent
import navigation.Navigator
import navigation.SubscriptionRequiredDestination
import navigation.VideoErrorDestination
import navigation.ShowVideo
import navigation.VideoParams
import session.BridgeMapper
import session.SessionResult
import app.stream.StreamParams

class MainViewModel(
    private val navigator: Navigator,
    private val streamRepository: BridgeMapper,
    private val liveStreamDataSource: LiveStreamDataSource,
    private val dispatchers: CoroutineDispatchers
) : BaseViewModel() {

    /**
     * Each request arrives wrapped in a UIEvent; navigationEventsLiveData below refers to this
     * same object, so observers of either name see the same values.
     */
    @JvmField
    val navigationEvents: MutableLiveData<UIEvent<NavigationEvent>> = MutableLiveData()
    val navigationEventsLiveData = navigationEvents

    /**
     * Starts out holding an event with no stream item, so an observer that attaches before any
     * playVideo call receives a PlayMediaState whose streamPlay is null.
     */
    private val playMediaEvents = MutableLiveData<UIEvent<PlayMediaState>>(UIEvent(PlayMediaState()))
    val playMediaEventsLiveData = playMediaEvents

    /**
     * Null until the first poll result arrives; viewStateEventsLiveData and liveStream both refer
     * to this same LiveData.
     */
    @JvmField
    val viewStateEvents: MutableLiveData<LiveStream?> = MutableLiveData(null)
    val viewStateEventsLiveData = viewStateEvents
    val liveStream = viewStateEvents

    var playbackJob: Job? = null

    init {
        // Forward navigation requests emitted by the navigator to the UI
        Navigator.events
            .hide()
            .subscribeBy(
                onError = CrashLogger::e,
                onNext = { navigationEvents.value = UIEvent(it) }
            )
            .let { disposables.add(it) }

        // The toolbar's live indicator follows the first live stream, asked for once a minute
        viewModelScope.launch(dispatchers.io) {
            // Uses postValue rather than assigning value, because this collector runs on the io
            // dispatcher and LiveData accepts setValue only on the main thread.
            liveStreamDataSource.pollLiveStream(60).collect { viewStateEvents.postValue(it) }
        }
    }

    /**
     * Resolves a session for entryId and then either emits a StreamPlayItem or navigates; the
     * title, description and poster pass unchanged into whichever result is built.
     */
    fun playVideo(
        entryId: String,
        videoTitle: String?,
        videoDescription: String?,
        posterUrl: String?,
        isAudio: Boolean
    ) {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            // Runs on the default dispatcher; each outcome below switches to the main dispatcher
            // before it publishes anything.
            val result = streamRepository.fetchSession(entryId)
            when (result) {
                is SessionResult.Success -> {
                    val streamParams = StreamParams(
                        entryId,
                        result.kSession,
                        videoTitle,
                        videoDescription,
                        posterUrl
                    )
                    val streamPlay = StreamPlayItem(streamParams, isAudio)
                    withContext(dispatchers.mainDispatcher) {
                        playMediaEvents.value = UIEvent(PlayMediaState(streamPlay))
                    }
                }
                is SessionResult.Failure -> {
                    // Covers every Failure case: NoSession still opens the video screen with the
                    // same details, an expired session leads to the subscription prompt, and
                    // Unknown leads to the error screen.
                    val request: NavigationEvent = when (result) {
                        is SessionResult.Failure.NoSession -> ShowVideo(
                            VideoParams(
                                id = entryId,
                                title = videoTitle,
                                description = videoDescription,
                                imgUrl = posterUrl,
                                isAudioonly = isAudio,
                            )
                        )
                        is SessionResult.Failure.ExpiredSession -> SubscriptionRequiredDestination
                        is SessionResult.Failure.Unknown -> VideoErrorDestination
                    }
                    withContext(dispatchers.mainDispatcher) {
                        navigate(request)
                    }
                }
            }
        }
    }

    /**
     * Delegates to the injected navigator; playVideo calls this only from the main dispatcher.
     */
    fun navigate(event: NavigationEvent) {
        navigator.navigate(event)
    }

    data class PlayMediaState(
        @JvmField val streamPlay: StreamPlayItem? = null
    )
}
