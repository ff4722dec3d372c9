package app.ui.listeners

/**
 * Forwards to getPoll with the token first, then the poll id.
 */
internal suspend fun BridgePollFragmentViewModel.pollTokenFetch(
    authToken: String,
    pollId: String,
) = bridgeRepository.getPoll(
    authToken,
    pollId,
)
