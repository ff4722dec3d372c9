/*
 * Builds an HTML page that embeds a form element and its script, then publishes that markup to the
 * view model. The auth token is fetched first, then the string is built, and only the final state
 * write moves to the main dispatcher.
 */
package app.synelio

import melvevia.MelveVia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun embeddedFormCode(
    formId: String,
    clientId: String,
    baseUrl: String,
    viewModel: SyneLioViewModel,
) {
    // Strips a leading "Bearer " only if it is present, so the bare token goes into the
    // access-token attribute.
    val authToken = MelveVia.handleAuthTokenRequest().removePrefix("Bearer ")
    val embeddedCode = StringBuilder().apply {
        append("<html>")

        append("<body>")

        append("<belralin-forms id=\"")
        append(formId)
        append("\" client-id=\"")
        append(clientId)
        append("\" access-token=\"")
        append(authToken)
        appendLine("\"></belralin-forms>")

        append("<script type=\"text/javascript\" src=\"")
        append(baseUrl)
        // baseUrl is joined as is, so it must end with a slash: a base ending in /forms/ gives
        // /forms/js/index.js.
        append("js/index.js\"></script>")
        append("</body>")

        append("</html>")
    }.toString()
    // copy keeps the other ViewState fields, and the read and write run on Main.
    withContext(Dispatchers.Main) {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(code = embeddedCode)
    }
}
