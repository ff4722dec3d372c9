/*
 * Loads the home screen's current match, two article lists and two tagged content blocks at the
 * same time, and publishes them as one ViewState through LiveData. getAllData runs the four
 * private loads concurrently on the IO dispatcher, bundles them into a HomeDataPayload and turns
 * that suspend block into a flow of Resource values. Each emitted Resource is merged into the
 * current ViewState on viewModelScope. The companion object exposes the same four loads as static
 * functions that the continuation classes in the home package call back into.
 */
package uk.co.tallevel.fli.birmingham.features.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bridge.BridgeDependencies
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.toResource
import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.match.main.data.CurrentMatchRepository
import app.util2.BaseViewModel
import app.util2.CoroutineDispatchers
import app.coroutines.CoroutineHandlers
import bridge.repository.BridgeService
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import mapper.ArticleMapper
import entities.Article2
import models.Pcb
import navigation.Navigator
import extensions.map as mapResource
import androidx.lifecycle.viewModelScope
import app.bridge.loadPcbsByTags
import home.GetArticlesContinuation
import home.GetCurrentFixtureContinuation
import home.GetPcbContinuation
import home.GetVideosContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * teamId selects the current match, while siteId scopes both article queries and the content-block
 * lookup.
 */
class HomeViewModel(
    @JvmField val navigator: Navigator,
    private val matchService: CurrentMatchRepository,
    private val bridgeDataSource: BridgeService,
    private val dispatchers: CoroutineDispatchers,
    private val teamId: String,
    private val siteId: String,
    private val pcbRepository: BridgeDependencies,
) : BaseViewModel() {

    /**
     * Suspends until the Rx source returned for this team emits its match, and rethrows if that
     * source fails.
     */
    private suspend fun loadCurrentMatch(): Match {
        return matchService.getCurrentMatch(teamId, null).await()
    }

    /**
     * Holds the results of all four loads, built only once every one of them has finished.
     */
    private data class HomeDataPayload(
        val match: Match,
        val articles: List<Article2>,
        val videos: List<Article2>,
        val pcbs: Map<String, Pcb>,
    )

    /**
     * The tags requested here are the same keys that getAllData later reads back from the map.
     * Each Pcb is rebuilt so a null tags list becomes empty and blocks becomes a List. For
     * example, if only "home1" is found, the map has one entry and pcb2 ends up null.
     */
    private suspend fun loadPcbs(): Map<String, Pcb> {
        val tags = listOf("home1", "home2")
        val pcbs = withContext(pcbRepository.dispatchers.ioDispatcher) { pcbRepository.loadPcbsByTags(tags, siteId) }
        return pcbs.mapValues { entry ->
            entry.value.let { pcb ->
                Pcb(
                    articleId = pcb.articleId,
                    tags = pcb.tags ?: emptyList(),
                    blocks = pcb.blocks.toList(),
                )
            }
        }
    }

    // First page of up to ten articles for the site
    private suspend fun loadArticles(): List<Article2> = ArticleMapper.toArticles(
        bridgeDataSource.getCmsArticles(siteId, null, null, null, null, null, null, null, 0, 10)
    )

    /**
     * Runs the same first-page query as loadArticles (page 0, size 10), with the fourth filter set
     * to the one-element list "video".
     */
    private suspend fun loadVideos(): List<Article2> = ArticleMapper.toArticles(
        bridgeDataSource.getCmsArticles(siteId, null, null, listOf("video"), null, null, null, null, 0, 10)
    )

    /**
     * Calling this again starts a second, independent collection in viewModelScope, and each one
     * writes into the same state.
     */
    fun getAllData() {
        suspend {
            // Inside withContext the four async calls are children of one scope. If any load
            // throws, withContext fails and the remaining loads are cancelled. The awaits run in a
            // fixed order, but the loads themselves all run at once.
            withContext(dispatchers.ioDispatcher + CoroutineHandlers.exceptionHandler) {
                val fixture = async { loadCurrentMatch() }
                val articles = async { loadArticles() }
                val videos = async { loadVideos() }
                val pcbs = async { loadPcbs() }

                HomeDataPayload(
                    fixture.await(),
                    articles.await(),
                    videos.await(),
                    pcbs.await(),
                )
            }
        }.toResource().onEach { resource ->
            val currentViewState = requireNotNull(mutableViewState.value)
            // The match Resource keeps the outer Resource's state but carries only the match, or
            // null while no payload exists.
            val matchResource: Resource<Match?> = resource.mapResource { it?.match }
            val payload = resource.data
            // When the Resource has no data, the lists fall back to empty and both content blocks
            // become null.
            val articlesPayload = payload?.articles ?: emptyList()
            val videosPayload = payload?.videos ?: emptyList()
            val pcb1 = payload?.pcbs?.get("home1")
            val pcb2 = payload?.pcbs?.get("home2")

            // copy replaces every field of ViewState here, so each emission fully overwrites the
            // previous screen state.
            mutableViewState.value = currentViewState.copy(
                matchResource = matchResource,
                articles = articlesPayload,
                videos = videosPayload,
                pcb1 = pcb1,
                pcb2 = pcb2,
            )
        }.launchIn(viewModelScope)
    }

    /**
     * A null matchResource means no load has emitted yet. This is different from a Resource whose
     * data is null.
     */
    data class ViewState(
        @JvmField val matchResource: Resource<Match?>? = null,
        @JvmField val articles: List<Article2> = emptyList(),
        @JvmField val videos: List<Article2> = emptyList(),
        @JvmField val pcb1: Pcb? = null,
        @JvmField val pcb2: Pcb? = null,
    )

    /**
     * It starts from a default ViewState, so the requireNotNull in getAllData holds as long as
     * nothing sets the value to null.
     */
    private val mutableViewState: MutableLiveData<ViewState> = MutableLiveData(ViewState())
    val viewState: LiveData<ViewState> = mutableViewState

    /**
     * The four loads as statics taking their continuation, for the continuation classes in home/
     * (Get*Continuation): a first call runs the load with a new continuation of that class as its
     * completion. When the load resumes that continuation, it calls back here with the sign bit of
     * its label set and gets the load's outcome, which it hands on to the caller's continuation.
     */
    companion object {
        /**
         * A negative label means the continuation was already created here and has now resumed, so
         * its stored result is unwrapped instead of starting a new load.
         */
        @JvmStatic
        fun loadArticles(model: HomeViewModel, continuation: Continuation<Any?>): Any? =
            if (continuation is GetArticlesContinuation && continuation.label < 0) loadOutcome(continuation.result)
            else runLoad(GetArticlesContinuation(model, continuation)) { model.loadArticles() }

        @JvmStatic
        fun loadCurrentMatch(model: HomeViewModel, continuation: Continuation<Any?>): Any? =
            if (continuation is GetCurrentFixtureContinuation && continuation.label < 0) loadOutcome(continuation.result)
            else runLoad(GetCurrentFixtureContinuation(model, continuation)) { model.loadCurrentMatch() }

        @JvmStatic
        fun loadPcbs(model: HomeViewModel, continuation: Continuation<Any?>): Any? =
            if (continuation is GetPcbContinuation && continuation.label < 0) loadOutcome(continuation.result)
            else runLoad(GetPcbContinuation(model, continuation)) { model.loadPcbs() }

        @JvmStatic
        fun loadVideos(model: HomeViewModel, continuation: Continuation<Any?>): Any? =
            if (continuation is GetVideosContinuation && continuation.label < 0) loadOutcome(continuation.result)
            else runLoad(GetVideosContinuation(model, continuation)) { model.loadVideos() }

        // The load's outcome travels as a Result, so a failure reaches the caller as its exception.
        @Suppress("UNCHECKED_CAST")
        private fun runLoad(completion: Continuation<*>, load: suspend () -> Any?): Any? {
            // runCatching makes the coroutine complete with a Result, so completion always
            // receives a Result value. The coroutine starts without interception, on the caller's
            // thread, until its first suspension.
            val outcome = (suspend { runCatching { load() } })
                .startCoroutineUninterceptedOrReturn(completion as Continuation<Result<Any?>>)
            // A suspended start is passed straight up so the caller suspends too. An immediate
            // finish is unwrapped right away.
            return if (outcome === COROUTINE_SUSPENDED) outcome else loadOutcome(outcome)
        }

        /**
         * getOrThrow returns the loaded value or rethrows the load's exception. A non-Result value
         * makes the cast throw.
         */
        @Suppress("UNCHECKED_CAST")
        private fun loadOutcome(outcome: Any?): Any? = (outcome as Result<Any?>).getOrThrow()
    }
}
