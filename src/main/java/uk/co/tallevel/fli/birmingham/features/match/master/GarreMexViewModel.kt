/*
 * Loads a football match by id and hands the mapped result to a MatchPollingConsumer bound to this
 * ViewModel. The repository call runs on ioScheduler and its result is delivered on mainScheduler,
 * so the consumer runs on the main scheduler. Each new getMatch call first disposes whatever
 * pollingDisposable holds.
 */
package uk.co.tallevel.fli.birmingham.features.match.master

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysanix.opta.football.core.models.CommentaryEntry
import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.match.main.data.FootballMatchRepository
import app.util2.BaseViewModel
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import logging.CrashLogger
import football.mappers.CurrentMatchMapper
import garremex.MatchPollingConsumer
import matchtabs.MatchTab

class GarreMexViewModel constructor(
    @JvmField val matchRepository: FootballMatchRepository,
    @JvmField val ioScheduler: Scheduler,
    @JvmField val mainScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Exposed read-only through viewState; both names point to one object that starts with an
     * empty item list.
     */
    @JvmField val mutableViewState = MutableLiveData(ViewState())
    @JvmField val viewState: LiveData<ViewState> = mutableViewState

    @JvmField val match = MutableLiveData<Match>()

    @JvmField val commentary = MutableLiveData<List<CommentaryEntry>>()

    @JvmField var pollingDisposable: Disposable? = null

    fun getMatch(matchId: String) {
        // Stops any subscription held here before a new load starts, so it does not keep running
        // alongside the request for the new id.
        pollingDisposable?.dispose()

        // Errors are only logged, and on failure the consumer is not called; the subscription is
        // added to the disposables inherited from BaseViewModel.
        matchRepository.getMatch(matchId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .map(CurrentMatchMapper.RESPONSE_DATA)
            .doOnSuccess(MatchPollingConsumer(this, matchId))
            .subscribeBy(onError = CrashLogger::e)
            .also { disposables.add(it) }
    }

    data class ViewState(

        @JvmField val items: List<MatchTab> = emptyList()

    )

}
