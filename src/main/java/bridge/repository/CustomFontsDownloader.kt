/*
 * Gathers the theme fonts of every poll and form block in the articles and keeps one per URL via
 * filterAndTrack. fontFile then maps each font to a file under MelveVia.filesDir, and fontService
 * supplies the bytes for files that are missing. The first failure deletes its partial file and
 * propagates out of downloadFonts.
 */
package bridge.repository

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgeThemeFont
import com.cysanix.bridge.core.domain.models.ContentBlock
import logging.CrashLogger
import melvevia.MelveVia
import java.io.File
import java.io.FileOutputStream

/**
 * Fetches the custom fonts named by poll and form themes into MelveVia.filesDir, then returns the
 * article list unchanged.
 */
internal class CustomFontsDownloader(private val articles: List<Article>, private val repository: BridgeRepository) {
    /**
     * List operations here are eager, so the exists check runs for every font before any download.
     * Two URLs with the same name both pass it, and the later write replaces the earlier file.
     */
    public suspend fun downloadFonts(): List<Article> {
        val blocks = articles.map { it.blocks }.flatten()

        val pollBlocks = blocks.filterIsInstance<ContentBlock.PollBlock>()
        val customPollFontsUrls = pollBlocks.map { block ->
            listOf(
                block.uiConfig?.theme?.titleFont,
                block.uiConfig?.theme?.captionFont,
                block.uiConfig?.theme?.optionFont,
                block.uiConfig?.theme?.buttonFont
            ).mapNotNull { font -> font }
        }.flatten()

        val formBlocks = articles.map { it.blocks }.flatten().filterIsInstance<ContentBlock.FormBlock>()
        val customFormFontsUrls = formBlocks.map { block ->
            listOf(
                block.theme?.buttonFont,
                block.theme?.captionFont,
                block.theme?.titleFont
            ).mapNotNull { font -> font }
        }.flatten()

        (customPollFontsUrls + customFormFontsUrls)
            .filterAndTrack { it.url }
            .mapNotNull { themeFont -> fontFile("${themeFont.name}")?.let { file -> themeFont to file } }
            .filter { !it.second.exists() }
            .forEach { (themeFont, file) ->
                val font = repository.fontService.getFont(themeFont.url)
                try {
                    font.byteStream().use { stream ->
                        FileOutputStream(file).use { outputStream ->
                            var total = 0
                            while (true) {
                                val byte = stream.read()
                                if (byte == -1) {
                                    CrashLogger.d("Downloaded $total bytes")
                                    break
                                }
                                total++
                                outputStream.write(byte)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Removing the partial file keeps a truncated font from passing the exists
                    // check on a later call.
                    file.delete()
                    throw e
                }
            }

        return articles
    }

    private fun fontFile(name: String): File? {
        val base = File("${MelveVia.filesDir}/").canonicalFile
        val target = File("${MelveVia.filesDir}/$name").canonicalFile
        // Yields null, so the font is skipped, when the name resolves to filesDir itself or to a
        // path outside it, as "../x" does.
        return target.takeIf { it != base && it.toPath().startsWith(base.toPath()) }
    }

    /**
     * Keeps the first item for each selector result, since HashSet.add returns false for repeats.
     * With URLs a, b, a the result is the first a and b, and any null result also counts as one
     * value.
     */
    fun <T, R> List<T>.filterAndTrack(set: HashSet<R?> = HashSet<R?>(), selector: (T) -> R?) =
        filter { set.add(selector(it)) }
}
