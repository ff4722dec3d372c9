package uk.co.tallevel.fli.birmingham.features.travel

import androidx.lifecycle.MutableLiveData
import app.util2.BaseViewModel
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.network2.core.resource.Resource
import bridge.repository.BridgeService
import io.reactivex.Scheduler
import navigation.Navigator

class TravelViewModel(
    private val bridgeDataSource: BridgeService,
    private val feedId: String,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
    private val navigator: Navigator
) : BaseViewModel() {

    private val state: MutableLiveData<ViewState> = MutableLiveData(ViewState())
    /**
     * stateLiveData is the private MutableLiveData itself, not a read-only view of it.
     */
    val stateLiveData = state

    /**
     * A null travelInfo means no travel content has been loaded yet. The list stays wrapped in a
     * Resource, so its status travels with it.
     */
    data class ViewState(
        val travelInfo: Resource<List<ContentBlock>>? = null
    )
}
