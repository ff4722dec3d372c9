package uk.co.tallevel.fli.birmingham.features.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.splash.checkNavigation
import app.util2.CoroutineDispatchers
import com.cysanix.fs2.auth.FanscoreAuthProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The first screen's check: a refresh token that expires soon is dropped before the app goes on.
 */
class SplashViewModel(
    val authProvider: FanscoreAuthProvider,
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    // Replayed, so the fragment still gets Navigate when it starts collecting after the check ended
    val navigationEvents = MutableSharedFlow<NavigationEvent>(replay = 1)

    init {
        viewModelScope.launch(dispatchers.io) { checkNavigation() }
    }

    sealed class NavigationEvent {
        object Navigate : NavigationEvent()
    }
}
