/*
 * Holds the menu entries of a more screen as LiveData, starting from an empty list; writers set
 * mutableState and observers read the read-only state.
 */
package uk.co.tallevel.fli.birmingham.features.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.BaseViewModel
import more.MoreEntry
import navigation.Navigator

class MoreViewModel(
    @JvmField val navigator: Navigator
) : BaseViewModel() {
    val mutableState = MutableLiveData(MoreViewState())
    val state: LiveData<MoreViewState> = this.mutableState

    data class MoreViewState(
        @JvmField val menuItems: List<MoreEntry> = emptyList()
    )

}
