package uk.co.tallevel.fli.birmingham.features.matches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.BaseViewModel
import app.matchtabs.MatchItem
import navigation.Navigator

class MatchesViewModel(
    @JvmField val navigator: Navigator, val clientId: String
) : BaseViewModel() {
    val mutableState = MutableLiveData(ViewState())
    /**
     * Initialised with an empty ViewState, so observers never receive null; MatchesFragment writes
     * the tabs through mutableState.
     */
    val state: LiveData<ViewState> = this.mutableState

    data class ViewState(
        val items: List<MatchItem> = emptyList()
    )
}
