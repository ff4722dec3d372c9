/*
 * Loads a travel article's content blocks and publishes them as view state. loadTravelInfo wraps a
 * coroutine fetch in an Rx Single and turns it into a stream of resources through
 * ResourceObservable. The work runs on subscribeScheduler and results arrive on observeScheduler,
 * where each resource replaces the whole ViewState.
 */
package uk.co.tallevel.fli.birmingham.features.travel

import androidx.lifecycle.MutableLiveData
import app.fragment.ResourceObservable
import app.travel.TravelInfoFetcher
import app.util2.BaseViewModel
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.network2.core.resource.Resource
import bridge.repository.BridgeService
import io.reactivex.Observable
import io.reactivex.Scheduler
import kotlinx.coroutines.rx2.rxSingle
import logging.CrashLogger
import navigation.Navigator

class TravelViewModel(
    val bridgeDataSource: BridgeService,
    val feedId: String,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
    @JvmField val navigator: Navigator
) : BaseViewModel() {

    private val state: MutableLiveData<ViewState> = MutableLiveData(ViewState())
    val stateLiveData = state

    /**
     * Loads the travel article's blocks into the state: loading, then the blocks or the error.
     */
    fun loadTravelInfo(articleId: String) {
        // rxSingle is cold, so the fetch runs only once the stream below subscribes.
        val blocks = rxSingle { TravelInfoFetcher(this@TravelViewModel, articleId).fetch().blocks }
        // Stream errors go to CrashLogger and leave the last state in place.
        disposables.add(
            Observable.create(ResourceObservable<List<ContentBlock>>(blocks))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe({ state.value = ViewState(it as Resource<List<ContentBlock>>) }, CrashLogger::e)
        )
    }

    data class ViewState(
        val travelInfo: Resource<List<ContentBlock>>? = null
    )
}
