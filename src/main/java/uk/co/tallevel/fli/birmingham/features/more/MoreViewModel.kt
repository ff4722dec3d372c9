package uk.co.tallevel.fli.birmingham.features.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.BaseViewModel
import more.MoreEntry
import navigation.Navigator

class MoreViewModel(
    private val navigator: Navigator
) : BaseViewModel() {
    /**
     * Starts with an empty entry list, so the screen renders with no items before anything is set.
     */
    private val mutableState = MutableLiveData(ViewState())
    val state: LiveData<ViewState> = this.mutableState

    data class ViewState(
        val items: List<MoreEntry> = emptyList()
    )

}
