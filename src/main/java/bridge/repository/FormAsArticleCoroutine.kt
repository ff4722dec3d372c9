/*
 * Fetches one form from formService and wraps it as a standalone Article holding a single
 * FormBlock, then passes that article through repository.resolveArticleBlocks.
 */
package bridge.repository

import app.core.CommonUtils
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.LinkedId
import com.cysanix.bridge.core.domain.models.Sponsor
import melvevia.MelveVia

internal class FormAsArticleCoroutine(
    private val repository: BridgeRepository,
    private val projectId: String,
    private val formId: String,
    private val sponsor: Sponsor?
) {
    public suspend fun getFormAsArticle(): Article {
        val formResponse = repository.formService.getForm(MelveVia.syneLioServicePath, projectId, formId)

        val form = formResponse.data
        val resolvedBlocks = run {
            // Hero media, when present, maps to a hero block with every other mapper argument
            // null.
            val media = form.heroMedia?.let {
                ContentMapper.toHeroBlock(it, null, null, null, null, null)
            }

            // publishFrom and publishTo are parsed into zoned date-times only when present, and
            // the sponsor given to the constructor is attached here.
            listOf(ContentBlock.FormBlock(id = form.id, formId = formId, heroMedia = media, description = form.description, title = form.title, publishFrom = form.publishFrom?.let { CommonUtils.parseZonedDateTime(it) }, publishTo = form.publishTo?.let { CommonUtils.parseZonedDateTime(it) }, theme = form.theme, sponsor = sponsor))
        }
        // Linked ids lacking a sourceSystemId are dropped, and a null list becomes empty.
        val linkedIds = form.linkedIds?.mapNotNull {
            it.sourceSystemId?.let { sourceSystemId ->
                LinkedId(
                    name = it.sourceSystem,
                    id = sourceSystemId
                )
            }
        }.orEmpty()

        // The article has no articleId, read time or category, and takes its publishDate from the
        // same publishFrom value as the block.
        val formAsArticle = Article(
            articleId = null,
            blocks = resolvedBlocks,
            publishDate = form.publishFrom?.let { CommonUtils.parseZonedDateTime(it) },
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
                article = formAsArticle
            )
        }.getOrDefault(formAsArticle)
    }
}
