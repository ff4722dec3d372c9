/*
 * Fetches one poll from pollService and wraps it as a standalone Article holding a single
 * PollBlock built from the poll's fields, then runs that article through
 * repository.resolveArticleBlocks.
 */
package bridge.repository

import app.core.CommonUtils
import auth.bearerToken
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.LinkedId
import com.cysanix.bridge.core.domain.models.Sponsor

internal class PollAsArticleCoroutine(
    private val repository: BridgeRepository,
    private val bearer: String?,
    private val pollId: String,
) {
    public suspend fun getPollAsArticle(): Article {
        // A bearer token is sent only when bearer is given; otherwise null is passed.
        val pollResponse = repository.pollService.getPoll(bearer?.bearerToken(), pollId)

        val poll = pollResponse.data
        val resolvedBlocks = run {
            // Hero media, when present, maps to a hero block with every other mapper argument
            // null.
            val media = poll.heroMedia?.let {
                ContentMapper.toHeroBlock(it, null, null, null, null, null)
            }


            // The block's summary and title come from the poll's hero media rather than the poll
            // itself, so both are null when there is no hero media.
            listOf(
                ContentBlock.PollBlock(
                    id = poll.id,
                    pollId = pollId,
                    heroMedia = media,
                    summary = poll.heroMedia?.summary,
                    title = poll.heroMedia?.title,
                    validFrom = poll.validFrom.let { CommonUtils.parseZonedDateTime(it) },
                    validTo = poll.validTo.let { CommonUtils.parseZonedDateTime(it) },
                    publishDate = poll.publishDate?.let { CommonUtils.parseZonedDateTime(it) },
                    resultsDate = poll.publishResultDate?.let {
                        // validFrom and validTo are always parsed, while publishDate and
                        // resultsDate stay null when their strings are absent.
                        CommonUtils.parseZonedDateTime(it)
                    },
                    label = poll.label,
                    votes = poll.votes,
                    type = poll.type,
                    options = poll.options.map { ContentMapper.toPollOption(it) },
                    uiConfig = poll.uiConfig,
                    showShareButton = poll.shareable,
                    sponsorImageUrl = poll.sponsorImageUrl,
                    sponsor = poll.sponsor
                        ?.takeIf { it.imageUrl.isNullOrEmpty().not() || it.text.isNullOrEmpty().not() }
                        ?.let {
                            // A sponsor is kept only if its text or imageUrl is non-empty, so text
                            // "" with imageUrl null gives no sponsor. The sponsor's linkUrl
                            // becomes the link.
                            Sponsor(
                                text = it.text,
                                imageUrl = it.imageUrl,
                                link = it.linkUrl
                            )
                        })
            )
        }
        // Linked ids lacking a sourceSystemId are dropped, and a null list yields an empty one.
        val linkedIds = poll.linkedIds?.mapNotNull {
            it.sourceSystemId?.let { sourceSystemId ->
                LinkedId(
                    name = it.sourceSystem,
                    id = sourceSystemId
                )
            }
        }.orEmpty()

        // The article has no articleId, read time or category, and reuses the poll's publishDate.
        val pollAsArticle = Article(
            articleId = null,
            blocks = resolvedBlocks,
            publishDate = poll.publishDate?.let { CommonUtils.parseZonedDateTime(it) },
            readTimeMinutes = null,
            linkedIds = linkedIds,
            displayCategory = null,
            sponsors = emptyList(),
            categories = emptyList(),
            tags = emptyList(),
        )

        // Falls back to the unresolved article if resolving its blocks fails.
        return runCatching {
            repository.resolveArticleBlocks(
                article = pollAsArticle
            )
        }.getOrDefault(pollAsArticle)
    }
}
