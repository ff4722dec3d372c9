package settings

import app.security.Credentials
import kotlinx.coroutines.withContext
import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel

class LogoutCoroutine(
  private val viewModel: SettingsViewModel
) {

  suspend operator fun invoke() {
    // A failed logout is ignored. The list still switches to logged out.
    runCatching {
      Credentials.instance
        .getProvider(null)
        .logout()
    }
    withContext(viewModel.dispatchers.main) {
      viewModel.updateItems(isLoggedIn = false)
    }
  }

}
