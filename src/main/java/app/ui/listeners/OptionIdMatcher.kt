package app.ui.listeners

import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * True for the option with the same id as the one the vote returned.
 */
internal class OptionIdMatcher(private val votedOption: ContentBlock.PollOption) : (ContentBlock.PollOption) -> Boolean {
    override fun invoke(option: ContentBlock.PollOption): Boolean = option.id == votedOption.id
}
