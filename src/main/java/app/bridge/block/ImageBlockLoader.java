/*
 * Runnable that starts one image load into an ImageView. URLs under a fixed media prefix are
 * rewritten to request a WebP at the view's width. It then shows the progress bar and a
 * placeholder, builds an ImageRequest with placeholder and error drawables plus success and error
 * handlers, and hands the request to SponsorBinder.loadImage. The width is read when run executes,
 * so a view not yet laid out yields 0.
 */
package app.bridge.block;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.ProgressBar;

import dotlayout.ViewUtils;

import imageloader.ConsentSettings;
import imageloader.ImageLoaderOptions;
import imageloader.ImageRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import perf.logging.SponsorBinder;

import kotlin.text.StringsKt;

import uk.co.tallevel.fli.birmingham.R;

public final class ImageBlockLoader implements Runnable {

    public final String imageUrl;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final boolean isBridgeImage;
    public final Function1 onLoaded;
    public final Function0 onError;

    /**
     * image is the view whose width is measured and which receives the placeholder; imageView is
     * passed to the loader and both handlers.
     */
    public ImageBlockLoader(String imageUrl, ImageView image, ProgressBar progressBar, ImageView imageView, boolean isBridgeImage, Function1 onLoadedListener, Function0 onError) {
        this.imageUrl = imageUrl;
        this.image = image;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.isBridgeImage = isBridgeImage;
        this.onLoaded = onLoadedListener;
        this.onError = onError;
    }

    @Override
    public final void run() {
        String imageUrl = this.imageUrl;
        ImageView image = this.image;
        ProgressBar progressBar = this.progressBar;
        ImageView imageView = this.imageView;
        boolean isBridgeImage = this.isBridgeImage;
        Function1 onLoadedCallback = this.onLoaded;
        Function0 onErrorCallback = this.onError;

        String imageUrl1;

        // imageUrl, image and imageView must be non-null or these checks throw; progressBar may be
        // null and is then skipped.
        Intrinsics.checkNotNullParameter(imageUrl, "$imageUrl");
        Intrinsics.checkNotNullParameter(image, "$this_with");
        Intrinsics.checkNotNullParameter(imageView, "$imageView");

        // Only URLs starting with the fixed prefix are rewritten: for a view 720px wide, width=720
        // and format=webp are appended as query parameters. Any other URL passes through
        // unchanged.
        if (StringsKt.startsWith(imageUrl, "https://media-cdn.example/", false)) {
            Uri uri = Uri.parse(imageUrl);
            imageUrl1 = uri.buildUpon().appendQueryParameter("width", String.valueOf(image.getWidth())).appendQueryParameter("format", "webp").build().toString();
        } else {
            imageUrl1 = imageUrl;
        }
        Intrinsics.checkNotNullExpressionValue(imageUrl1, "if (isBridgeImage) {\n   \u2026   imageUrl\n            }");

        if (progressBar != null) {
            ViewUtils.setVisible(progressBar, true, false);
        }

        // The placeholder is set at once, so the view stops showing its previous image while the
        // new one loads.
        image.setImageResource(R.drawable.bridge_image_block_placeholder);

        // The placeholder and error drawables are given as resource ids. The success handler
        // receives isBridgeImage and onLoaded, and the error handler receives onError.
        ImageRequest imageRequest = new ImageRequest(new ConsentSettings.PathSource(imageUrl1),
                new ImageLoaderOptions.Builder(image),
                new ConsentSettings.ImageSource.ResourceId(R.drawable.bridge_image_block_placeholder),
                new ConsentSettings.ImageSource.ResourceId(R.drawable.bridge_image_block_error),
                new ImageLoadSuccessHandler(progressBar, imageView, isBridgeImage, onLoadedCallback),
                new ImageLoadErrorHandler(progressBar, imageView, onErrorCallback),
                false);

        SponsorBinder.loadImage(imageView, imageRequest);
    }
}
