/*
 * Picks the loader that matches the block's subtype and returns the block paired with what that
 * loader fetched. Poll, campaign, related, feed and form blocks each have their own loader, and
 * each loader runs on the io dispatcher. Any other block type gets an empty list instead of a
 * fetch.
 */
package bridge.repository

import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal suspend fun BridgeRepository.getSpecialContentBlockContinuation(
    contentBlock: ContentBlock,
    siteId: String?,
    token: String?,
    locale: String?
): Pair<ContentBlock, List<Any>?> {
    return when (contentBlock) {
        is ContentBlock.PollBlock -> {
            contentBlock to withContext(dispatchers.io) { pollContentBlock(contentBlock, token) }
        }
        is ContentBlock.CampaignBlock -> {
            contentBlock to withContext(dispatchers.io) {
                campaignContentBlock(siteId, contentBlock, token, locale)
            }
        }
        is ContentBlock.RelatedContentBlock -> {
            // Generics are erased at runtime, so this cast of the related articles does not check
            // the element types, and the suppression above silences its warning.
            contentBlock to withContext(dispatchers.io) {
                relatedContentBlock(contentBlock, token, siteId, locale)
            } as List<ContentBlock>
        }
        is ContentBlock.FeedBlock -> {
            contentBlock to withContext(dispatchers.io) { feedContentBlock(token, contentBlock) }
        }
        is ContentBlock.FormBlock -> {
            contentBlock to withContext(dispatchers.io) { formContentBlock(contentBlock, siteId) }
        }
        else -> {
            contentBlock to emptyList<ContentBlock>()
        }
    }
}
