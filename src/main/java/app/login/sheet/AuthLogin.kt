/*
 * Runs one login through AuthProvider and posts a single success or failure event to the view
 * model, switching to its UI dispatcher first.
 */
package app.login.sheet

import com.belralin.icutils.utils.ui.UIEvent
import app.security.AuthProvider
import kotlinx.coroutines.withContext

internal suspend fun authLogin(
    viewModel: GenericLoginViewModel,
    repository: AuthProvider,
    username: String,
    password: String
) {
    // Any thrown error only marks failure; no error detail reaches the event.
    val result = runCatching {
        repository.login(username, password)
    }
    val hasError = result.isFailure
    val login = if (hasError) GenericLoginViewModel.LoginResult.Failure.INSTANCE else GenericLoginViewModel.LoginResult.Success.INSTANCE
    withContext(viewModel.uiDispatcher) {
        viewModel.mutableEvents.postValue(UIEvent(login))
    }
}
