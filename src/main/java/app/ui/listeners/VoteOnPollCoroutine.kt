/*
 * Casts a vote and updates the poll state with the result. voteOnPoll fetches a token and calls
 * bridgeRepository.voteOnPoll. On failure it sets an error event, and on success it rewrites
 * pollBlock, pollState and selectedOption on the main dispatcher. VoteOnPollCoroutine wraps this
 * call as a suspend function value.
 */
package app.ui.listeners

import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.bridge.core.domain.models.ContentBlock
import melvevia.MelveVia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun BridgePollFragmentViewModel.voteOnPoll(
    pollId: String,
    blockId: String,
    option: ContentBlock.PollOption,
    isMultiChoice: Boolean,
    isChangingVote: Boolean,
) {
    // Failures from both the token fetch and the vote call end up in voteResult, not thrown.
    val voteResult = runCatching {
        val authToken = MelveVia.handleAuthTokenRequest()
        bridgeRepository.voteOnPoll(pollId, authToken, option)
    }
    // On failure only errorEvent changes, and the success branch below is skipped.
    if (voteResult.exceptionOrNull() != null) {
        withContext(coroutineDispatchers.main) { state.value = currentState.copy(errorEvent = UIEvent(true)) }
    }
    if (voteResult.isSuccess) {
        val votedPollOption = voteResult.getOrNull()
        withContext(coroutineDispatchers.main) {
            state.value = currentState.copy(
                pollBlock = currentState.pollBlock?.let {
                    // A null returned option clears pollBlock, and a null pollBlock stays null.
                    if (votedPollOption == null) {
                        null
                    } else {
                        // votes goes from 41 to 42; a null count stays null.
                        it.copy(
                            votes = it.votes?.plus(1),
                            options = it.options?.let { options ->
                                val matchesOption = OptionIdMatcher(votedPollOption)
                                options.map { option ->
                                    when (true) {
                                        // Options for which OptionIdMatcher returns true are
                                        // replaced by the returned option, and the others keep
                                        // their order and value.
                                        matchesOption(option) -> votedPollOption
                                        else -> option
                                    }
                                }
                            }
                        )
                    }
                },
                pollState = if (isMultiChoice) {
                    // The four codes come from two flags: multi-choice gives 2 when changing a
                    // vote and 3 otherwise.
                    if (isChangingVote) 2
                    else 3
                } else {
                    // Single-choice gives 8 when changing a vote and 7 otherwise, so
                    // isMultiChoice=false with isChangingVote=true gives 8.
                    if (isChangingVote) 8
                    else 7
                },
                selectedOption = votedPollOption
            )
        }
    }
}

/**
 * The vote PollOptionClickListener launches: the option for the poll, then the next state from
 * whether the poll has post-vote messages and whether this changes an earlier vote.
 */
internal class VoteOnPollCoroutine(
    private val viewModel: BridgePollFragmentViewModel,
    private val clientId: String,
    private val pollId: String,
    private val option: ContentBlock.PollOption,
    private val isMultiChoice: Boolean,
    private val isChangingVote: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and passes the stored arguments to voteOnPoll.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.voteOnPoll(pollId, clientId, option, isMultiChoice, isChangingVote)
}
