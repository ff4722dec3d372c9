@file:JvmName("ImageViews")

package imageloader

import android.widget.ImageView
import picasso.PicassoImageLoader

/**
 * Loads url into this view; a null or blank url loads nothing but the placeholder.
 */
@JvmOverloads
fun ImageView.loadImage(
    url: String?,
    placeholder: ConsentSettings.ImageSource = ConsentSettings.ImageSource.None,
    error: ConsentSettings.ImageSource = ConsentSettings.ImageSource.None,
    fade: Boolean = true
) {
    loadImage(ImageRequest(ConsentSettings.PathSource(url), ImageLoaderOptions.Builder(this), placeholder, error, fade = fade))
}

fun ImageView.loadImage(request: ImageRequest) {
    PicassoImageLoader.INSTANCE.load(context, request)
}
