/*
 * Loads pages of CMS articles for one category through BridgeService and exposes them as LiveData.
 * The init block requests page 0 as a refresh, and later calls to loadArticles either replace or
 * extend the list. Each request runs as a coroutine-backed Single, its result is mapped to
 * articles and turned into a stream of Resource values by ResourceObservable. That stream is
 * subscribed on subscribeScheduler and observed on observeScheduler, and each emitted Resource
 * rewrites the view state. A failure on any page after the first is also sent as an event.
 */
package uk.co.tallevel.fli.birmingham.features.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.BaseViewModel
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.SimpleResource
import bridge.repository.BridgeService
import extensions.isErrorStatus
import extensions.isLoadingStatus
import extensions.map
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import entities.Article2
import kotlinx.coroutines.rx2.rxSingle
import logging.CrashLogger
import navigation.Navigator
import mapper.ArticleMapper

/**
 * A view model used to drive a news screen
 *
 * The [state] will be updated when news is loaded. [events] will be emitted when loading a
 * further page fails.
 */
class NewsViewModel(
    @JvmField val navigator: Navigator, private val bridgeDataSource: BridgeService,
    private val categoryId: String,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : BaseViewModel() {
    private val mutableState = MutableLiveData(ViewState())
    val state: LiveData<ViewState> = this.mutableState

    private val mutableEvents: MutableLiveData<UIEvent<NewsEvent>> = MutableLiveData()
    val events: LiveData<UIEvent<NewsEvent>> = mutableEvents

    sealed class NewsEvent {
        object ErrorEvent : NewsEvent()
    }

    init {
        loadArticles(page = 0, isRefresh = true)
    }

    /**
     * Pages are requested 25 at a time, so appending page 1 to a first page of 25 articles gives
     * 50.
     */
    fun loadArticles(page: Int, isRefresh: Boolean) {
        val articlesSingle = rxSingle {
            bridgeDataSource.getCmsArticles(
                categoryId, null, null, null, null, null, null, null, page, 25
            )
        }

        // Errors that end the stream are only logged and leave the state as it was.
        val disposable = Observable.create(ResourceObservable(articlesSingle.map { ArticleMapper.toArticles(it) }))
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribeBy(onError = { CrashLogger.e(it) },
                onNext = { articles ->
                    // A refresh replaces the list, a further page is appended to it
                    val newArticles = if (isRefresh) {
                        articles.data
                    } else {
                        // Reads the list held when each emission arrives, and a missing current or
                        // new list counts as no articles.
                        requireState().articles?.data.orEmpty() + articles.data.orEmpty()
                    }

                    mutableState.value = requireState().copy(
                        articles = articles.map { newArticles },
                        showLoadMoreIndicator = page != 0 && articles.isLoadingStatus()
                    )

                    if (page != 0 && articles.isErrorStatus()) {
                        // A failure on page 0 shows only through the state's resource, not as an
                        // event.
                        mutableEvents.value = UIEvent(NewsEvent.ErrorEvent)
                    }
                })

        // Kept with the subscriptions from earlier loads in the base class's disposables.
        disposables.add(disposable)
    }

    /**
     * Cannot fail while mutableState keeps its non-null initial ViewState, since it is only
     * assigned copies of it.
     */
    private fun requireState() = requireNotNull(state.value)

    data class ViewState(
        val articles: Resource<List<Article2>>? = null,
        val showLoadMoreIndicator: Boolean = false
    )

    /**
     * Turns a Single into an Observable of Resource values by handing the emitter to
     * SimpleResource, which produces the emissions.
     */
    class ResourceObservable<T : Any>(private val single: Single<T>) :
        ObservableOnSubscribe<Resource<T>> {
        override fun subscribe(emitter: ObservableEmitter<Resource<T>>) {
            // SimpleResource calls getData() from its constructor: the object reads the captured
            // single, which is set before that call (a constructor property would still be null)
            object : SimpleResource<T>(null, emitter) {
                override fun getData(): Single<T> {
                    return single
                }
            }
        }
    }
}
