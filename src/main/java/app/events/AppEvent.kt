/*
 * Models app events as a sealed hierarchy carrying an article, a form or poll block, a link string
 * or hero media, so a `when` over AppEvent can be exhaustive. HeroMedia is a nested sealed branch
 * whose companion factory turns a hero block into one of four media kinds.
 */
package app.events

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock

sealed class AppEvent {
    data class ViewArticleEvent(val article: Article) : AppEvent()
    data class ShareArticleEvent(val article: Article) : AppEvent()
    data class OpenFormEvent(val form: ContentBlock.FormBlock) : AppEvent()
    data class OpenPollEvent(val poll: ContentBlock.PollBlock) : AppEvent()
    data class SharePollEvent(val poll: ContentBlock.PollBlock, val shareMessage: String) : AppEvent()
    data class DeepLinkEvent(val deepLinkString: String) : AppEvent()
    data class WebLinkEvent(val url: String) : AppEvent()
    sealed class HeroMedia : AppEvent() {
        class StreamMedia(val streamId: String) : HeroMedia()
        class YoutubeMedia(val videoId: String) : HeroMedia()
        class DiceMedia(val sourceSystemId: String) : HeroMedia()
        class BrightcoveMedia(val sourceSystemId: String) : HeroMedia()

        companion object HeroMediaFactory {
            fun fromHeroBlock(heroBlock: ContentBlock.HeroBlock): HeroMedia? {
                // Both source fields must be present, so a missing system or a missing id yields
                // null before any matching.
                val sourceSystem = heroBlock.sourceSystem ?: return null
                val videoId = heroBlock.sourceSystemId ?: return null
                // The system name is matched exactly and case-sensitively: sourceSystem "YOUTUBE"
                // with id "abc" gives YoutubeMedia("abc"), while "youtube" or any other value
                // gives null.
                return when (sourceSystem) {
                    "STREAM" -> StreamMedia(videoId)
                    "YOUTUBE" -> YoutubeMedia(videoId)
                    "DICE" -> DiceMedia(videoId)
                    "BRIGHTCOVE" -> BrightcoveMedia(videoId)
                    else -> null
                }
            }
        }
    }
}
