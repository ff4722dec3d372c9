/*
 * Fetches a poll from bridgeRepository with a given token and poll id. PollTokenFetchCoroutine
 * packages that call as a suspend function value that captures the view model, token and id. It
 * ignores both its scope and its completion argument.
 */
package app.ui.listeners

import com.cysanix.bridge.core.domain.models.BridgePoll
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun BridgePollFragmentViewModel.pollTokenFetch(
    authToken: String,
    pollId: String,
) = bridgeRepository.getPoll(
    authToken,
    pollId,
)

/**
 * The poll fetch PollFetchMapper runs as a Single.
 */
class PollTokenFetchCoroutine(
    private val viewModel: BridgePollFragmentViewModel,
    private val authToken: String,
    private val pollId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<BridgePoll>?,
) : suspend (CoroutineScope) -> BridgePoll {
    // Delegates straight to the extension above and returns the repository's poll.
    override suspend fun invoke(scope: CoroutineScope): BridgePoll = viewModel.pollTokenFetch(authToken, pollId)
}
