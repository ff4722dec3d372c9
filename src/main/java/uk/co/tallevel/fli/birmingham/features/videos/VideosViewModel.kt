/*
 * Loads a feed's video articles page by page and exposes them through LiveData, along with a
 * load-more flag and one-off UI events. loadVideos builds a cold request and lets SimpleResource
 * emit its resource states into an Observable. On observeScheduler it merges each state into the
 * current ViewState, appending to the list unless isRefresh is set, in which case it replaces it.
 */
package uk.co.tallevel.fli.birmingham.features.videos

import androidx.lifecycle.MutableLiveData
import app.util2.BaseViewModel
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.SimpleResource
import entities.Article2
import bridge.repository.BridgeService
import extensions.debounce
import extensions.isErrorStatus
import extensions.isLoadingStatus
import extensions.map
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import mappers.ContentMappers
import navigation.Navigator

class VideosViewModel(
    @JvmField val navigator: Navigator,
    private val bridgeDataSource: BridgeService,
    private val feedId: String,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : BaseViewModel() {
    private val state: MutableLiveData<ViewState> = MutableLiveData(ViewState())
    val stateLiveData = state

    private val uiEvents: MutableLiveData<UIEvent<VideosUiEvent>> = MutableLiveData()
    val uiEventsLiveData = uiEvents

    /**
     * Throws IllegalArgumentException if the state was ever set to null; it starts non-null.
     */
    private val currentState: ViewState
        get() = requireNotNull(stateLiveData.value)

    data class ViewState(
        @JvmField val videos: Resource<List<Article2>>? = null,
        @JvmField val showLoadMoreIndicator: Boolean = false
    )

    sealed class VideosUiEvent {
        object VideosUiEventNone : VideosUiEvent()
    }

    fun loadVideos(page: Int, isRefresh: Boolean) {
        val videosSingle = rxSingle {
            bridgeDataSource.getCmsArticles(feedId, null, null, listOf("video"), null, null, null, null, page, 10)
        }.map(ContentMappers.toVideos)

        disposables.add(
            Observable
                .create<Resource<List<Article2>>> { emitter ->
                    // The resource emits into the emitter using the request below
                    object : SimpleResource<List<Article2>>(null, emitter) {
                        override fun getData(): Single<List<Article2>> = videosSingle
                    }
                }
                .debounce()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe { resource ->
                    val videosList = if (!isRefresh) {
                        (currentState.videos?.data ?: emptyList()) + (resource.data ?: emptyList())
                    } else {
                        // On refresh the fetched page replaces the list, which may be null until
                        // data arrives.
                        resource.data
                    }

                    // Example: page 2, not refresh, with 10 videos shown: a loading resource
                    // without data keeps the 10 and sets the indicator; a success carrying 10 more
                    // yields 20 and clears it.
                    state.value = currentState.copy(
                        videos = resource.map { videosList },
                        showLoadMoreIndicator = page != 0 && resource.isLoadingStatus()
                    )

                    // Errors on page 0 show only in the resource status; later pages also post a
                    // one-off UIEvent while the list already shown stays.
                    if (page != 0 && resource.isErrorStatus()) {
                        uiEvents.value = UIEvent(VideosUiEvent.VideosUiEventNone)
                    }
                }
        )
    }
}
