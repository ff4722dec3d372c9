package bridge.repository;

import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.bridge.core.domain.models.BridgeLinkedIdsOperator;
import com.cysanix.bridge.core.domain.models.BridgePoll;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions as seen from Java. Each takes a trailing Continuation and returns
 * either the result or the coroutine suspension marker.
 */
public interface BridgeService {

    Object getCmsArticle(String baseUrl, String locale, String tenant, String articleId, boolean preview, boolean includeDrafts, Continuation<? super Article> $continuation);

    Object getCmsArticles(String baseUrl, String locale, String tenant, List filters, String scheduledContentSortOn, String scheduledContentSortWith, String scheduledContentSortName, Boolean includeDrafts, int limit, int offset, Continuation $continuation);

    Object getCampaigns(String tenant, String appId, String appVersion, String osType, Continuation $continuation);

    Object getFeedArticles(String baseUrl, String tenant, Integer limit, Integer offset, Continuation<? super List<Article>> $continuation);

    Object getPoll(String baseUrl, String locale, Continuation<? super BridgePoll> $continuation);

    Object votePoll(String baseUrl, String locale, String tenant, ContentBlock.PollOption option, Continuation $continuation);

    Object getSpecialContentBlocks(Article article, String baseUrl, String locale, String tenant, Continuation<? super Article> $continuation);

    final class DefaultImpls {
        /**
         * Default-argument bridge. It ignores mask, marker, linkedIdsOperator, options, query,
         * limit, offset and includeDrafts, and always passes FALSE for drafts with 0 and 50 as the
         * last two ints. bridgeService must be a BridgeRepository, or the cast throws.
         */
        public static Object getCmsArticles$default(BridgeService bridgeService, String baseUrl, String locale, String tenant, BridgeLinkedIdsOperator linkedIdsOperator, List filters, String sortOn, String sortWith, String options, String sortName, Boolean includeDrafts, int limit, int offset, String query, Continuation continuation, int mask, Object marker) {
            Boolean draftsIncluded = Boolean.FALSE;
            return ((BridgeRepository) bridgeService).getCmsArticles(baseUrl, locale, tenant, filters, sortOn, sortWith, sortName, draftsIncluded, 0, 50, continuation);
        }
    }
}
