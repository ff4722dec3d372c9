package uk.co.tallevel.fli.birmingham.features.matches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.BaseViewModel
import items.MatchItem
import navigation.Navigator

class MatchesViewModel(
    private val navigator: Navigator, private val label: String
) : BaseViewModel() {
    private val mutableState = MutableLiveData(ViewState())
    /**
     * Initialised with an empty ViewState, so observers never receive null; only this class writes
     * to it.
     */
    val state: LiveData<ViewState> = this.mutableState

    data class ViewState(
        val items: List<MatchItem> = emptyList()
    )
}
