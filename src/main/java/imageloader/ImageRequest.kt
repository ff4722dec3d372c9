package imageloader

import android.content.Context
import android.widget.ImageView

/**
 * Loads an image request into its target; PicassoImageLoader is the one implementation.
 */
interface ImageLoader {
    fun load(context: Context, request: ImageRequest)
}

/**
 * Where an image comes from: a path or URL, or a local image (also used for placeholder and
 * error images).
 */
sealed class ConsentSettings {

    class PathSource(@JvmField val path: String?) : ConsentSettings()

    sealed class ImageSource : ConsentSettings() {

        class ResourceId(@JvmField val resourceId: Int) : ImageSource()

        // Picasso takes no Drawable source; as a placeholder it shows nothing.
        object Drawable : ImageSource()

        object None : ImageSource()
    }
}

open class ImageLoaderOptions {

    class Builder(@JvmField val target: ImageView) : ImageLoaderOptions()
}

class ImageRequest @JvmOverloads constructor(
    @JvmField val source: ConsentSettings,
    @JvmField val options: ImageLoaderOptions,
    @JvmField val placeholder: ConsentSettings.ImageSource = ConsentSettings.ImageSource.None,
    @JvmField val error: ConsentSettings.ImageSource = ConsentSettings.ImageSource.None,
    @JvmField val onSuccess: () -> Unit = {},
    @JvmField val onError: () -> Unit = {},
    @JvmField val fade: Boolean = true
)
