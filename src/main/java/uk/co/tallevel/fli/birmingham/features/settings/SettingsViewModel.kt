/*
 * Builds the rows of a settings screen as LiveData and picks the account row from the sign-in
 * state passed to updateItems. Every row handler receives this view model. The state stays an
 * empty list until updateItems is first called.
 */
package uk.co.tallevel.fli.birmingham.features.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.CoroutineDispatchers
import navigation.Navigator
import settings.EmitDeleteAccountEvent
import settings.EmitSimpleEvent
import settings.SettingsEntry
import settings.SignInClickHandler
import settings.CoroutineLauncher
import uk.co.tallevel.fli.birmingham.R

class SettingsViewModel(
    @JvmField val navigator: Navigator,
    @JvmField val dispatchers: CoroutineDispatchers
) : ViewModel() {
    private val mutableState = MutableLiveData(SettingsViewState())
    val state: LiveData<SettingsViewState> = mutableState

    // Rebuilds the settings list for the given sign-in state
    fun updateItems(isLoggedIn: Boolean) {
        val currentState = requireNotNull(state.value)
        // The row order is fixed: notification preference, account header, the sign-in dependent
        // account row, then account deletion. Signed in, the account row uses CoroutineLauncher;
        // signed out, it uses SignInClickHandler.
        val settingsItems = listOf(
            SettingsEntry.ActionEntry(
                R.string.settings_notification_pref, true, EmitSimpleEvent(this)
            ),
            SettingsEntry.AccountHeaderEntry(),
            if (isLoggedIn) {
                SettingsEntry.ActionEntry(
                    R.string.settings_account_logged_in, false, CoroutineLauncher(this)
                )
            } else {
                SettingsEntry.ActionEntry(
                    R.string.settings_account_logged_out, false, SignInClickHandler(this)
                )
            },
            SettingsEntry.ActionEntry(R.string.settings_account_delete, true, EmitDeleteAccountEvent(this))
        )
        mutableState.value = currentState.copy(settingsItems = settingsItems)
    }

    data class SettingsViewState(
        @JvmField val settingsItems: List<SettingsEntry> = emptyList()
    )
}
