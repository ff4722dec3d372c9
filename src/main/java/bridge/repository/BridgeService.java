/*
 * Declares the remote content calls for CMS articles, campaigns, feeds, polls and poll votes, each
 * in Kotlin's suspend calling form: a trailing Continuation and an Object return that is either
 * the result or the coroutine suspension marker. DefaultImpls adds a static entry point that
 * resolves default arguments from a bit mask and then calls BridgeRepository directly.
 */
package bridge.repository;

import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.bridge.core.domain.models.BridgeCampaign;
import com.cysanix.bridge.core.domain.models.BridgeLinkedIdsOperator;
import com.cysanix.bridge.core.domain.models.BridgePoll;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BridgeService {

    Object getCmsArticle(String clientId, String articleId, String authToken, String locale, boolean skipSpecialBlocks, boolean bypassCache, Continuation<? super Article> $continuation);

    Object getCmsArticles(String clientId, String authToken, String locale, List<String> tags, String categoryId, List<String> articleIds, String linkedIds, String sortOrder, int page, int perPage, Continuation<? super List<Article>> $continuation);

    Object getCampaigns(String clientId, String tags, String authToken, String locale, Continuation<? super List<? extends BridgeCampaign>> $continuation);

    Object getFeedArticles(String authToken, String feedId, Integer page, Integer perPage, Continuation<? super List<Article>> $continuation);

    Object getPoll(String authToken, String pollId, Continuation<? super BridgePoll> $continuation);

    Object voteOnPoll(String pollId, String authToken, ContentBlock.PollOption option, Continuation<? super ContentBlock.PollOption> $continuation);

    Object getSpecialContentBlocks(Article article, String clientId, String authToken, String locale, Continuation<? super Article> $continuation);

    final class DefaultImpls {
        /**
         * Default-argument bridge. It ignores marker, linkedIdsOperator, options and query, and
         * passes limit and offset as the last two ints unless mask leaves them to their defaults,
         * 0 and 50. bridgeService must be a BridgeRepository, or the cast throws.
         */
        public static Object getCmsArticles$default(BridgeService bridgeService, String baseUrl, String locale, String tenant, BridgeLinkedIdsOperator linkedIdsOperator, List filters, String sortOn, String sortWith, String options, String sortName, Boolean includeDrafts, int limit, int offset, String query, Continuation continuation, int mask, Object marker) {
            // Arguments move by position, not by name: baseUrl, tenant, locale, filters, sortOn, a
            // null list, sortWith and sortName fill the callee's first eight slots. With mask 3072
            // (1024 | 2048) the last two ints become 0 and 50 whatever limit and offset hold; with
            // mask 1024 alone they are 0 and offset.
            return ((BridgeRepository) bridgeService).getCmsArticles(baseUrl, tenant, locale, filters, sortOn, null, sortWith, sortName, (mask & 1024) != 0 ? 0 : limit, (mask & 2048) != 0 ? 50 : offset, continuation);
        }
    }
}
