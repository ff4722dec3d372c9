/*
 * Serves image requests through the shared Picasso instance: load maps the request's source to a
 * Picasso request, adds the placeholder, error image and fade choice, then loads into the
 * ImageView taken from the request's options, reporting results through PicassoCallbacks. A None
 * source does nothing, and a Drawable source is rejected.
 */
package picasso;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import imageloader.ConsentSettings;
import imageloader.ImageLoader;
import imageloader.ImageLoaderOptions;
import imageloader.ImageRequest;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PicassoImageLoader implements ImageLoader {

    public static final PicassoImageLoader INSTANCE = new PicassoImageLoader();

    @Override
    public final void load(Context context, ImageRequest request) {
        ImageLoaderOptions options = request.options;
        // The options must be an ImageLoaderOptions.Builder; anything else throws
        // ClassCastException before Picasso is touched.
        ImageLoaderOptions.Builder builder = (ImageLoaderOptions.Builder) options;

        // If PicassoAdapter.setup has not run, a default singleton is created lazily, using
        // PicassoProvider's context. If that context is null, this throws IllegalStateException.
        Picasso picasso = Picasso.get();
        RequestCreator requestCreator = null;
        ConsentSettings source = request.source;

        if (source instanceof ConsentSettings.PathSource) {
            String uriString = ((ConsentSettings.PathSource) source).path;
            // A null or blank path becomes null here, so a whitespace-only path reaches the
            // null-Uri case below rather than an exception.
            if (uriString != null && !StringsKt.isBlank(uriString)) {
                uriString = ((ConsentSettings.PathSource) request.source).path;
            } else {
                uriString = null;
            }
            Objects.requireNonNull(picasso);
            if (uriString == null) {
                // Picasso treats a null Uri as no image: into starts no download and only shows
                // the placeholder, if one is set.
                requestCreator = picasso.load((Uri) null);
            } else {
                if (uriString.trim().length() == 0) {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                Uri uri = Uri.parse(uriString);
                requestCreator = picasso.load(uri);
            }
        } else if (source instanceof ConsentSettings.ImageSource.ResourceId) {
            int resourceId = ((ConsentSettings.ImageSource.ResourceId) source).resourceId;
            Objects.requireNonNull(picasso);
            // Zero is never a valid Android resource id, so it is rejected before Picasso sees it.
            if (resourceId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            requestCreator = picasso.load(resourceId);
        } else if (source instanceof ConsentSettings.ImageSource.Drawable) {
            throw new UnsupportedOperationException("Picasso doesn't support Drawable Resource handling, " + "please use the native approach.");
        } else if (Intrinsics.areEqual(source, ConsentSettings.ImageSource.None.INSTANCE)) {
            // Returns without touching the view, so whatever image it already shows stays.
            return;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        if (requestCreator != null) {
            ConsentSettings.ImageSource placeholder = request.placeholder;
            if (placeholder instanceof ConsentSettings.ImageSource.ResourceId) {
                int placeholderResId = ((ConsentSettings.ImageSource.ResourceId) placeholder).resourceId;
                requestCreator.placeholder(placeholderResId);
            } else if (placeholder instanceof ConsentSettings.ImageSource.Drawable) {
                // A Drawable placeholder is not carried over; Picasso gets a null Drawable and
                // shows none.
                requestCreator.placeholder((Drawable) null);
            }

            ConsentSettings.ImageSource error = request.error;
            if (error instanceof ConsentSettings.ImageSource.ResourceId) {
                int errorResId = ((ConsentSettings.ImageSource.ResourceId) error).resourceId;
                requestCreator.error(errorResId);
            } else if (error instanceof ConsentSettings.ImageSource.Drawable) {
                // As with the placeholder, a Drawable error image becomes null.
                requestCreator.error((Drawable) null);
            }

            if (!request.fade) {
                // Picasso fades images in by default; this turns that off when the request asks
                // for no fade.
                requestCreator.noFade();
            }

            ImageView target = builder.target;
            // Picasso requires into to run on the main thread; it loads asynchronously and later
            // calls PicassoCallbacks.
            requestCreator.into(target, new PicassoCallbacks(request));
        }

    }
}
