/*
 * Keeps the poll screen's state in LiveData and loads, maps and shares a single poll. loadPoll
 * gets an auth token inside an Rx Single and flat-maps it through DelayedPollFetchMapper into a
 * stream of BridgePoll values. Each value is mapped on the ui scheduler into a
 * ContentBlock.PollBlock and written to state. sharePoll and the vote coroutines read and copy
 * that state through currentState, so the poll has to load before sharing does anything.
 */
package app.ui.listeners

import androidx.lifecycle.MutableLiveData
import app.article.ArticleEvents
import app.core.CommonUtils
import app.events.AppEvent
import app.util2.BaseViewModel
import app.util2.CoroutineDispatchers
import bridge.repository.BridgeService
import bridge.repository.ContentMapper
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.bridge.core.domain.models.BridgePoll
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.Sponsor
import melvevia.MelveVia
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxSingle
import logging.CrashLogger

class BridgePollFragmentViewModel(
    val coroutineDispatchers: CoroutineDispatchers,
    val bridgeRepository: BridgeService,
    private val io: Scheduler,
    private val ui: Scheduler,
) : BaseViewModel() {

    /**
     * Starts as a default view state, so currentState does not throw before the first load.
     */
    @JvmField
    val state = MutableLiveData<BridgePollFragmentViewState>(BridgePollFragmentViewState())

    fun loadPoll(
        pollId: String,
        isBackground: Boolean,
    ) {
        // Work runs on io and results arrive on ui; errors only go to CrashLogger, so state stays
        // as it was. Each emitted poll replaces pollBlock. A missing heroMedia leaves the hero
        // block, summary and title null, and a null publishResultDate gives a null resultsDate.
        // For a background load, showEvent is cleared to null, and otherwise it gets a new
        // UIEvent(true).
        val subscription = rxSingle { MelveVia.handleAuthTokenRequest() }
            .flatMapObservable(DelayedPollFetchMapper(isBackground, this, pollId) as io.reactivex.functions.Function<String, io.reactivex.ObservableSource<BridgePoll>>)
            .subscribeOn(io)
            .observeOn(ui)
            .subscribeBy(
                onError = CrashLogger::e,
                onNext = {
                    val pollBlock = ContentBlock.PollBlock(
                        id = it.id,
                        pollId = it.id,
                        heroMedia = it.heroMedia?.let { heroMedia ->
                            ContentMapper.toHeroBlock(heroMedia, null, null, null, null, null)
                        },
                        summary = it.heroMedia?.summary,
                        title = it.heroMedia?.title,
                        validFrom = CommonUtils.parseZonedDateTime(it.validFrom),
                        validTo = CommonUtils.parseZonedDateTime(it.validTo),
                        publishDate = CommonUtils.parseZonedDateTime(it.publishDate),
                        resultsDate = it.publishResultDate?.let { date -> CommonUtils.parseZonedDateTime(date) },
                        label = it.label,
                        votes = it.votes,
                        type = it.type,
                        options = it.options.map { option -> ContentMapper.toPollOption(option) },
                        uiConfig = it.uiConfig,
                        showShareButton = it.shareable,
                        sponsorImageUrl = it.sponsorImageUrl,
                        sponsor = it.sponsor?.takeIf { sponsor -> sponsor.imageUrl.isNullOrEmpty().not() || sponsor.text.isNullOrEmpty().not() }?.run {
                            // A sponsor is kept only if its text or image URL is non-empty; with
                            // empty text and a null image URL, sponsor becomes null.
                            Sponsor(
                                this.text,
                                this.imageUrl,
                                this.linkUrl
                            )
                        }

                    )
                    state.value = currentState.copy(
                        pollBlock = pollBlock,
                        pollState = pollBlock.getPollState(),
                        showEvent = if (isBackground) null else UIEvent(true)
                    )
                }
            )
        // Stored in the inherited disposables so it can be disposed along with the view model's
        // other subscriptions.
        disposables.add(subscription)
    }

    fun sharePoll(message: String, appLink: String) {
        val shareMessage = StringBuilder(message).apply {
            if (appLink.isNullOrEmpty().not()) {
                append(" ")
                append(appLink)
            }
        }.toString()

        // Nothing is dispatched until a poll has loaded into state.
        currentState.pollBlock?.let {
            ArticleEvents.INSTANCE.dispatch(
                AppEvent.SharePollEvent(it, shareMessage),
            )
        }
    }

    /**
     * Throws if state.value is null. State starts as BridgePollFragmentViewState(), so it is only
     * null if it is later set to null.
     */
    val currentState: BridgePollFragmentViewState
        get() = requireNotNull(state.value)
}
