/*
 * Logs the user out and then marks the settings list as logged out. Any failure from logout is
 * ignored. The item update is always made on the view model's main dispatcher. It can run as a
 * coroutine block or be called directly.
 */
package settings

import app.security.Credentials
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel

class LogoutCoroutine(
  private val viewModel: SettingsViewModel
) : suspend (CoroutineScope) -> Unit {

  // CoroutineLauncher launches it as the coroutine's block: (view model, completion).
  constructor(viewModel: SettingsViewModel, completion: Continuation<*>?) : this(viewModel)

  /**
   * The scope argument is ignored, so both entry points run the same logout steps.
   */
  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend operator fun invoke() {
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
