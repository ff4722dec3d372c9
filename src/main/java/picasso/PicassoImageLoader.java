package picasso;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Dispatcher;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoExecutorService;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Stats;

import imageloader.ConsentSettings;
import imageloader.ImageLoader;
import imageloader.ImageLoaderOptions;
import imageloader.ImageRequest;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Stateless ImageLoader that maps an ImageRequest onto a Picasso RequestCreator.
 */
public final class PicassoImageLoader implements ImageLoader {

    public static final PicassoImageLoader INSTANCE = new PicassoImageLoader();

    @Override
    public final void load(Context context, ImageRequest request) {
        ImageLoaderOptions options = request.options;
        // options must be an ImageLoaderOptions.Builder, or this cast throws ClassCastException;
        // the target view comes from it.
        ImageLoaderOptions.Builder builder = (ImageLoaderOptions.Builder) options;

        // If PicassoAdapter.setup has not run, a default singleton is created lazily under the
        // class lock, using PicassoProvider.context. If that context is null, this throws
        // IllegalStateException.
        if (Picasso.singleton == null) {
            synchronized (Picasso.class) {
                if (Picasso.singleton == null) {
                    Context providerContext = PicassoProvider.context;
                    if (providerContext != null) {
                        Context appContext = providerContext.getApplicationContext();
                        OkHttp3Downloader downloader = new OkHttp3Downloader(appContext);
                        LruCache cache = new LruCache(appContext);
                        PicassoExecutorService service = new PicassoExecutorService();
                        Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
                        Stats stats = new Stats(cache);

                        Dispatcher dispatcher = new Dispatcher(appContext, service, Picasso.HANDLER, downloader, cache, stats);
                        Picasso.singleton = new Picasso(appContext, dispatcher, cache, transformer, stats, false);
                    } else {
                        throw new IllegalStateException("context == null");
                    }
                }
            }
        }
        Picasso picasso = Picasso.singleton;
        RequestCreator requestCreator = null;
        ConsentSettings source = request.source;

        if (source instanceof ConsentSettings.PathSource) {
            String uriString = ((ConsentSettings.PathSource) source).path;
            // A null or blank path becomes a request with no uri and no resource id.
            if (uriString != null && !StringsKt.isBlank(uriString)) {
                uriString = ((ConsentSettings.PathSource) request.source).path;
            } else {
                uriString = null;
            }
            Objects.requireNonNull(picasso);
            if (uriString == null) {
                requestCreator = new RequestCreator(picasso, null, 0);
            } else {
                if (uriString.trim().length() == 0) {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                Uri uri = Uri.parse(uriString);
                requestCreator = new RequestCreator(picasso, uri, 0);
            }
        } else if (source instanceof ConsentSettings.ImageSource.ResourceId) {
            int resourceId = ((ConsentSettings.ImageSource.ResourceId) source).resourceId;
            Objects.requireNonNull(picasso);
            // Resource id 0 is rejected before a request is built.
            if (resourceId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            requestCreator = new RequestCreator(picasso, null, resourceId);
        } else if (source instanceof ConsentSettings.ImageSource.Drawable) {
            // Drawable sources are rejected outright.
            throw new UnsupportedOperationException("Picasso doesn't support Drawable Resource handling, " + "please use the native approach.");
        } else if (Intrinsics.areEqual(source, ConsentSettings.ImageSource.None.INSTANCE)) {
            // None loads nothing, so neither callback of the request is invoked.
            return;
        } else {
            // Any other source subtype throws.
            throw new NoWhenBranchMatchedException();
        }

        if (requestCreator != null) {
            ConsentSettings.ImageSource placeholder = request.placeholder;
            // A placeholder must be a non-zero resource id, and a request cannot carry both a
            // drawable and a resource-id placeholder.
            if (placeholder instanceof ConsentSettings.ImageSource.ResourceId) {
                int placeholderResId = ((ConsentSettings.ImageSource.ResourceId) placeholder).resourceId;
                if (placeholderResId == 0) {
                    throw new IllegalArgumentException("Placeholder image resource invalid.");
                }
                if (requestCreator.placeholderDrawable != null) {
                    throw new IllegalStateException("Placeholder image already set.");
                }
                requestCreator.placeholderResId = placeholderResId;
            } else if (placeholder instanceof ConsentSettings.ImageSource.Drawable) {
                Objects.requireNonNull((ConsentSettings.ImageSource.Drawable) placeholder);
                if (requestCreator.placeholderResId != 0) {
                    throw new IllegalStateException("Placeholder image already set.");
                }
                requestCreator.placeholderDrawable = null;
            }

            ConsentSettings.ImageSource error = request.error;
            // Only resource-id error images are accepted; a Drawable error image always throws.
            if (error instanceof ConsentSettings.ImageSource.ResourceId) {
                int errorResId = ((ConsentSettings.ImageSource.ResourceId) error).resourceId;
                if (errorResId == 0) {
                    throw new IllegalArgumentException("Error image resource invalid.");
                }
                requestCreator.errorResId = errorResId;
            } else if (error instanceof ConsentSettings.ImageSource.Drawable) {
                Objects.requireNonNull((ConsentSettings.ImageSource.Drawable) error);
                throw new IllegalArgumentException("Error image may not be null.");
            }

            // Fading is turned off only when the request asks for no fade.
            if (!request.fade) {
                requestCreator.noFade = true;
            }

            ImageView target = builder.target;
            // The callbacks forward to the request's own success and error functions.
            requestCreator.into(target, new PicassoCallbacks(request));
        }

    }
}
