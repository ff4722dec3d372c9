package app.synelio

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine SyneLioFragment launches to build the form page; the continuation argument is
 * unused (the coroutine machinery supplies its own).
 */
internal class LoadFormTask(
    private val formId: String,
    private val clientId: String,
    private val baseUrl: String,
    private val viewModel: SyneLioViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = embeddedFormCode(formId, clientId, baseUrl, viewModel)
}
