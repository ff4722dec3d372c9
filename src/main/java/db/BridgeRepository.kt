package db

import auth.bearerToken
import app.util2.CoroutineDispatchers
import com.cysanix.bridge.core.data.BridgeApiCmsArticlesResponse
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgeFontService
import com.cysanix.bridge.core.data.SyneLioService
import com.cysanix.bridge.core.data.BridgePollService
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgePoll
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.withContext

/**
 * Each call is made on the IO dispatcher, and the response is mapped into domain models.
 */
internal class BridgeRepository(
    private val dispatchers: CoroutineDispatchers,
    private val cmsService: BridgeCmsService,
    private val campaignService: BridgeCampaignService,
    private val pollService: BridgePollService,
    private val fontService: BridgeFontService,
    private val formService: SyneLioService
) : BridgeService {

    private val articleMapper = ContentMapper

    override suspend fun getCmsArticle(
        siteId: String,
        articleId: String,
        authToken: String?,
        locale: String?,
        skipSpecialBlocks: Boolean,
        bypassCache: Boolean
    ): Article =
        withContext(dispatchers.ioDispatcher) {

            // Only the headers that apply are sent: Authorization only when a token is given, and
            // no-cache only when bypassCache is set. With neither, the map is empty.
            val headers = buildMap<String, String> {
                authToken?.let { put("Authorization", authToken.bearerToken()) }
                if (bypassCache) {
                    put("Cache-control", "no-cache")
                }
            }
            cmsService.getArticle(
                headers = headers,
                contentId = articleId,
                siteId = siteId
            ).let { response ->
                withContext(dispatchers.defaultDispatcher) {
                    // Mapping runs on the default dispatcher and the network call on the IO
                    // dispatcher. With skipSpecialBlocks the mapped article comes back without any
                    // further requests.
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
     * Unlike the other calls, this one does not switch dispatcher. Null data yields an empty list.
     */
    override suspend fun getCampaigns(
        unitCode: String,
        campaignProfile: String,
        authToken: String?,
        siteId: String
    ): List<BridgeCampaignWrapper> = campaignService.executeCampaigns(
        siteId = siteId,
        authToken = authToken?.bearerToken(),
        unitCode = unitCode,
        campaignProfile = campaignProfile
    ).data.orEmpty()


    override suspend fun voteOnPoll(
        siteId: String,
        pollId: String,
        authToken: String?,
        pollOption: ContentBlock.PollOption
    ): BridgePollVoteResponse? =
        withContext(dispatchers.ioDispatcher) {
            // A vote always carries exactly one choice, taken from the option's value, with no
            // free-text or media answer.
            pollService.votePoll(
                siteId,
                authToken?.bearerToken(),
                PollVoteRequest(
                    pollId = pollId,
                    choices = listOf(
                        PollVoteRequest.PollChoice(
                            pollId = pollId,
                            value = pollOption.value,
                            other = null,
                            mediaId = null
                        )
                    ),
                    captchaToken = BuildConfig.CAPTCHA_TOKEN
                ),
                "jsConsole"
            ).data
        }

    override suspend fun getCmsArticles(
        siteId: String,
        authToken: String?,
        locale: String?,
        articleIds: List<String>?,
        sortOrder: String?,
        search: String?,
        section: String?,
        featured: Boolean?,
        page: Int,
        perPage: Int
    ): List<Article> =
        withContext(dispatchers.ioDispatcher) {
            // Arguments are positional, so their order must match getArticles exactly. The literal
            // nulls leave those filters unset.
            cmsService.getArticles(
                authToken?.bearerToken(),
                siteId,
                page,
                perPage,
                null,
                section,
                featured,
                articleIds,
                null,
                sortOrder,
                locale,
                null,
                search
            ).let { response ->
                articleMapper.toArticles(response.data)
            }
        }

    /**
     * Fetches the data behind each special block and writes it into the given article with
     * replaceBlock, so the same instance is returned. Blocks without an id are fetched but never
     * replaced, and other block types are left as they are.
     */
    override suspend fun getSpecialContentBlocks(
        article: Article,
        siteId: String,
        authToken: String?,
        locale: String?
    ): Article =
        withContext(dispatchers.ioDispatcher) {

            // Special blocks are fetched one after another
            article.blocks
                .filter { it.isSpecialBlock() }
                .map { block ->
                    val bearerToken = authToken?.bearerToken()
                    withContext(dispatchers.ioDispatcher) {
                        block.getSpecialContentBlock(this@BridgeRepository, siteId, bearerToken, locale)
                    }
                }
                .forEach { (block, specialBlockData) ->
                    when (block) {
                        // Form, poll and campaign blocks are replaced by the fetched block itself
                        is ContentBlock.FormBlock, is ContentBlock.PollBlock, is ContentBlock.CampaignBlock ->
                            block.id?.let { specialBlockData.first() }
                        is ContentBlock.RelatedContentBlock -> block.copy(
                            articles = (specialBlockData as List<Article>).filterNot { it.articleId == article.articleId }
                        )
                        is ContentBlock.FeedBlock -> block.copy(
                            articles = specialBlockData as List<Article>
                        )
                        else -> null
                    }?.also { updatedBlock ->
                        block.id?.let { article.replaceBlock(blockId = it, updatedBlock) }
                    }
                }
            article
        }

    /**
     * The response data is cast to BridgeApiCmsArticlesResponse, so any other type fails with a
     * ClassCastException.
     */
    override suspend fun getFeedArticles(
        authToken: String?,
        feedId: String?,
        page: Int?,
        perPage: Int?
    ): List<Article> = withContext(dispatchers.ioDispatcher) {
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
     * The token is required here and is always sent as a bearer token.
     */
    override suspend fun getPoll(
        authToken: String,
        pollId: String
    ): BridgePoll = withContext(dispatchers.ioDispatcher) {
        pollService.getPoll(
            authToken = authToken.bearerToken(),
            pollId = pollId
        ).data
    }

    /**
     * The article is wrapped in a list so the list-based resolveBlocks can be used. single()
     * throws unless exactly one article comes back.
     */
    suspend fun resolveArticleBlocks(article: Article): Article =
        listOf(article).let { articles ->
            withContext(dispatchers.ioDispatcher) {
                articles.resolveBlocks(this@BridgeRepository)
            }
        }.single()
}
