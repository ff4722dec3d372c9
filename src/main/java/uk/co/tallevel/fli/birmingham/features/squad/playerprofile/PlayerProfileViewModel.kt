/*
 * Keeps the player profile screen's state in a MutableLiveData that starts as a view state with a
 * null bio resource.
 */
package uk.co.tallevel.fli.birmingham.features.squad.playerprofile

import androidx.lifecycle.MutableLiveData
import app.util2.BaseViewModel
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.network2.core.resource.Resource
import bridge.repository.BridgeService
import io.reactivex.Scheduler

class PlayerProfileViewModel(
    val bridgeDataSource: BridgeService,
    val playerId: String,
    @JvmField val ioScheduler: Scheduler,
    @JvmField val mainScheduler: Scheduler
) : BaseViewModel() {

    @JvmField val state: MutableLiveData<PlayerProfileViewState> = MutableLiveData(PlayerProfileViewState())
    /**
     * Same object as state, so a value set through either reaches every observer of both.
     */
    @JvmField val stateLiveData = state

    data class PlayerProfileViewState(
        @JvmField val playerBio: Resource<List<Article>>? = null
    )
}
