package app.splash

import uk.co.tallevel.fli.birmingham.features.splash.SplashViewModel

suspend fun SplashViewModel.checkNavigation() {
    val auth = authProvider
    // Failures while checking or logging out are ignored; navigation happens regardless.
    runCatching {
        // Logout finishes before Navigate is emitted, so the next screen never starts with a
        // soon-expiring session.
        if (auth.refreshTokenExpiresSoon()) {
            auth.logout()
        }
    }

    navigationEvents.emit(SplashViewModel.NavigationEvent.Navigate)
}
