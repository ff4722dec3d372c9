/*
 * Loads CMS articles, feeds, campaigns and polls through the injected services and turns the
 * responses into domain models, doing network work on the io dispatcher. getCmsArticle fetches and
 * maps one article, then, unless skipSpecialBlocks is set, hands it to getSpecialContentBlocks.
 * That method fetches data for each special block in turn and writes the results back into the
 * same article through replaceBlock. An auth token is passed on in bearer form when given, or as
 * null when it is absent.
 */
package bridge.repository

import auth.bearerToken
import app.util2.CoroutineDispatchers
import com.cysanix.bridge.core.data.BridgeApiCmsArticlesResponse
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgeFontService
import com.cysanix.bridge.core.data.SyneLioService
import com.cysanix.bridge.core.data.BridgePollService
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgeCampaign
import com.cysanix.bridge.core.domain.models.BridgePoll
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.data.BridgeApiPollAnswer
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class BridgeRepository(
    internal val dispatchers: CoroutineDispatchers,
    internal val cmsService: BridgeCmsService,
    internal val campaignService: BridgeCampaignService,
    internal val pollService: BridgePollService,
    internal val fontService: BridgeFontService,
    internal val formService: SyneLioService
) : BridgeService {

    /**
     * Shared mapper that turns API article payloads into Article models for getCmsArticle,
     * getCmsArticles and getFeedArticles.
     */
    internal val articleMapper = ContentMapper

    override suspend fun getCmsArticle(
        siteId: String,
        articleId: String,
        authToken: String?,
        locale: String?,
        skipSpecialBlocks: Boolean,
        bypassCache: Boolean
    ): Article =
        withContext(dispatchers.io) {

            // Each header is added only when needed. For example, a null token with bypassCache
            // true gives a single entry, "Cache-control" set to "no-cache", while a null token
            // with bypassCache false gives an empty map.
            val headers = buildMap<String, String> {
                authToken?.let { put("Authorization", authToken.bearerToken()) }
                if (bypassCache) {
                    put("Cache-control", "no-cache")
                }
            }
            cmsService.getArticle(
                headers = headers,
                articleId = articleId,
                clientId = siteId
            ).let { response ->
                withContext(dispatchers.default) {
                    // Mapping and special-block handling run on the default dispatcher;
                    // getSpecialContentBlocks moves its own fetches back onto io.
                    val article = articleMapper.toArticle(response.data.article)
                    if (skipSpecialBlocks) {
                        article
                    } else {
                        getSpecialContentBlocks(article, siteId, authToken, locale)
                    }
                }
            }
        }

    /**
     * Unlike the other calls, this one has no withContext, so it runs on the caller's dispatcher.
     * The four trailing nulls leave those service parameters unset.
     */
    override suspend fun getCampaigns(
        siteId: String,
        tags: String?,
        authToken: String?,
        locale: String?
    ): List<BridgeCampaign> = campaignService.executeCampaigns(
        locale,
        authToken?.bearerToken(),
        siteId,
        tags,
        null,
        null,
        null,
        null
    ).data


    override suspend fun voteOnPoll(
        pollId: String,
        authToken: String,
        pollOption: ContentBlock.PollOption
    ): ContentBlock.PollOption =
        withContext(dispatchers.io) {
            // A vote always carries exactly one choice: the option's id.
            val response = pollService.voteOnPoll(
                authToken.bearerToken(),
                pollId,
                BridgeApiPollAnswer(answerId = pollOption.id)
            )
            // A failed response is raised as HttpException, so the caller never receives an option
            // with a vote added that the server did not accept.
            if (!response.isSuccessful) throw HttpException(response)
            // The answer has no body, so the voted option is the chosen one with the vote counted.
            pollOption.copy(votes = pollOption.votes + 1, selected = true)
        }

    override suspend fun getCmsArticles(
        siteId: String,
        authToken: String?,
        locale: String?,
        tags: List<String>?,
        categoryId: String?,
        articleIds: List<String>?,
        linkedIds: String?,
        sortOrder: String?,
        page: Int,
        perPage: Int
    ): List<Article> =
        withContext(dispatchers.io) {
            // Arguments are positional, so their order must match the service signature.
            // articleIds are sent as one comma-separated value, so ["a", "b"] becomes "a,b", and a
            // null list stays null.
            cmsService.getArticles(
                authToken?.bearerToken(),
                siteId,
                page,
                perPage,
                sortOrder,
                locale,
                null,
                tags,
                null,
                categoryId,
                linkedIds,
                null,
                articleIds?.joinToString(",")
            ).let { response ->
                articleMapper.toArticles(response.data)
            }
        }

    override suspend fun getSpecialContentBlocks(
        article: Article,
        siteId: String?,
        authToken: String?,
        locale: String?
    ): Article =
        withContext(dispatchers.io) {

            // Special blocks are fetched one after another
            article.blocks
                .filter { it.isSpecialBlock }
                .map { block ->
                    val bearerToken = authToken?.bearerToken()
                    // Because map is not lazy, each block's fetch finishes before the next one
                    // starts. The bearer token is worked out again for every block.
                    withContext(dispatchers.io) {
                        getSpecialContentBlockContinuation(block, siteId, bearerToken, locale)
                    }
                }
                .forEach { (block, specialBlockData) ->
                    when (block) {
                        // Form, poll and campaign blocks are replaced by the blocks of the fetched
                        // article(s)
                        is ContentBlock.FormBlock, is ContentBlock.PollBlock, is ContentBlock.CampaignBlock -> {
                            // A block without an id is left unchanged. The replacement is the
                            // first fetched item cast to Article, or null when the data is null or
                            // empty.
                            block.id?.let { id ->
                                article.replaceBlock(id, specialBlockData.orEmpty().firstOrNull() as Article?)
                            }
                            // Returning null skips the also step, so these blocks are not replaced
                            // a second time. Related-content blocks drop any article with the
                            // current articleId, and feed blocks take the whole list; both copies
                            // go to replaceBlock.
                            null
                        }
                        is ContentBlock.RelatedContentBlock -> block.copy(
                            relatedArticles = (specialBlockData as List<Article>).filterNot { it.articleId == article.articleId }
                        )
                        is ContentBlock.FeedBlock -> block.copy(
                            feedArticles = specialBlockData as List<Article>
                        )
                        else -> null
                    }?.also { updatedBlock ->
                        block.id?.let { article.replaceBlock(oldContentBlockId = it, updatedBlock) }
                    }
                }
            // The same instance is returned and the return values of replaceBlock are ignored, so
            // the result shows only what replaceBlock changes on the article itself.
            article
        }

    /**
     * The response data is cast to BridgeApiCmsArticlesResponse, and each of its articles is
     * mapped on its own.
     */
    override suspend fun getFeedArticles(
        authToken: String?,
        feedId: String,
        page: Int?,
        perPage: Int?
    ): List<Article> = withContext(dispatchers.io) {
        (cmsService.getFeedArticles(
            authToken?.bearerToken(),
            feedId,
            page,
            perPage
        ).data as BridgeApiCmsArticlesResponse).articles.map {
            articleMapper.toArticle(it)
        }
    }

    /**
     * A token is required here, unlike the optional tokens used by the article calls.
     */
    override suspend fun getPoll(
        authToken: String,
        pollId: String
    ): BridgePoll = withContext(dispatchers.io) {
        pollService.getPoll(
            token = authToken.bearerToken(),
            pollId = pollId
        ).data
    }

    /**
     * The article is wrapped in a one-item list for CustomFontsDownloader. single() then throws
     * unless downloadFonts returns exactly one article.
     */
    suspend fun resolveArticleBlocks(article: Article): Article =
        listOf(article).let { articles ->
            withContext(dispatchers.io) {
                CustomFontsDownloader(articles, this@BridgeRepository).downloadFonts()
            }
        }.single()
}
