/*
 * Zero-argument function that picks the content blocks to render from a view state. It returns the
 * non-hero blocks of the first article in playerBio's data, kept in their original order.
 */
package app.fragment;

import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.network2.core.resource.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import uk.co.tallevel.fli.birmingham.features.squad.playerprofile.PlayerProfileViewModel;

public final class NonHeroBlocksProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public NonHeroBlocksProvider(PlayerProfileViewModel.PlayerProfileViewState state) {
        super(0);

        this.state = state;
    }

    @Override
    public final Object invoke() {
        Resource bio = state.playerBio;
        Object result = null;
        List articles;
        // Each missing step (no bio, no data list, no first article, no block list) leaves result
        // null, and the function then returns an empty list.
        if (bio == null) {
            articles = null;
        } else {
            articles = (List)bio.data;
        }

        if (articles != null) {
            // Only the first article is used; any later articles in the list are ignored.
            Article article = (Article)kotlin.collections.CollectionsKt.firstOrNull(articles);
            if (article != null) {
                Iterable blocks = article.getBlocks();
                if (blocks != null) {
                    ArrayList nonHeroBlocks = new ArrayList<>();
                    result = nonHeroBlocks;
                    for (Object block : blocks) {
                        // Hero blocks are dropped, so [hero, text, image] yields [text, image]. If
                        // every block is a hero, the result is an empty ArrayList rather than
                        // null.
                        if (!((ContentBlock)block).isHero()) {
                            nonHeroBlocks.add(block);
                        }
                    }
                }
            }
        }

        return result == null ? kotlin.collections.CollectionsKt.emptyList() : result;
    }

    public final PlayerProfileViewModel.PlayerProfileViewState state;
}
