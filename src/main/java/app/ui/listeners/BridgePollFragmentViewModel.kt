package app.ui.listeners

import androidx.lifecycle.MutableLiveData
import app.article.ArticleEvents
import app.core.parseZonedDateTime
import app.events.AppEvent
import app.util2.BaseViewModel
import app.util2.CoroutineDispatchers
import bridge.repository.BridgeService
import bridge.repository.ContentMapper
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.Sponsor
import melvevia.MelveVia
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxSingle
import logging.CrashLogger

class BridgePollFragmentViewModel(
    internal val coroutineDispatchers: CoroutineDispatchers,
    internal val bridgeRepository: BridgeService,
    private val io: Scheduler,
    private val ui: Scheduler,
) : BaseViewModel() {

    val state = MutableLiveData<PollUiState>(PollUiState())

    fun loadPoll(
        pollId: String,
        isBackground: Boolean,
    ) {
        // The auth token is fetched first, and DelayedPollFetchMapper builds the poll request from
        // it. Work runs on io, and results are delivered on ui so MutableLiveData.value is set on
        // the main thread.
        val subscription = rxSingle { MelveVia.handleAuthTokenRequest() }
            .flatMap(DelayedPollFetchMapper(isBackground, this, pollId))
            .subscribeOn(io)
            .observeOn(ui)
            .subscribeBy(
                onError = CrashLogger::e,
                onSuccess = {
                    val pollBlock = ContentBlock.PollBlock(
                        id = it.id,
                        pollId = it.id,
                        heroMedia = it.heroMedia?.let { heroMedia ->
                            ContentMapper.toHeroBlock(heroMedia, null, null, null, null, null)
                        },
                        summary = it.heroMedia?.summary,
                        heroTitle = it.heroMedia?.title,
                        validFrom = it.validFrom.parseZonedDateTime(),
                        validTo = it.validTo.parseZonedDateTime(),
                        publishDate = it.publishDate?.parseZonedDateTime(),
                        publishResultDate = it.publishResultDate?.parseZonedDateTime(),
                        label = it.label,
                        votes = it.votes,
                        pollType = it.type,
                        options = it.options.map { option -> ContentMapper.toPollOption(option) },
                        uiConfig = it.uiConfig,
                        isShareable = it.shareable,
                        sponsorImageUrl = it.sponsorImageUrl,
                        sponsor = it.sponsor?.takeIf { sponsor -> sponsor.imageUrl.isNullOrEmpty().not() || sponsor.text.isNullOrEmpty().not() }?.run {
                            // A sponsor is kept only if it has a non-empty image URL or text;
                            // otherwise it is null.
                            Sponsor(
                                this.text,
                                this.imageUrl,
                                this.linkUrl
                            )
                        }

                    )
                    state.value = currentState.copy(
                        block = pollBlock,
                        status = pollBlock.getPollState(),
                        event = if (isBackground) null else UIEvent(true)
                    )
                }
            )
        // Tracked in disposables together with the view model's other subscriptions.
        disposables.add(subscription)
    }

    fun sharePoll(message: String, sourceName: String) {
        val shareMessage = StringBuilder(message).apply {
            if (ArticleEvents.sourceName.isNullOrEmpty().not()) {
                append(" ")
                append(sourceName)
            }
        }.toString()

        // Nothing is dispatched until a poll block has been loaded.
        currentState.block?.let {
            ArticleEvents.dispatch(
                AppEvent.SharePollEvent(it, shareMessage),
            )
        }
    }

    /**
     * Throws if state.value is null. State starts as PollUiState(), so it is only null if it is
     * later set to null.
     */
    val currentState: PollUiState
        get() = requireNotNull(state.value)
}
