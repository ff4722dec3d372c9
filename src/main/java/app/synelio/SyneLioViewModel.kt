/*
 * Holds the embedded form markup in a StateFlow; writers in the module use mutableState, and
 * everyone else reads through state.
 */
package app.synelio

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SyneLioViewModel : ViewModel() {
    internal val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    data class ViewState(
        val code: String? = null,
    )
}
