/*
 * Configures image loading for the process: builds a Picasso instance that downloads through an
 * OkHttp client with a disk cache under the app's cache directory, keeps decoded images in an
 * in-memory LRU cache, and installs it as the process-wide Picasso singleton. equals, hashCode and
 * toString cover the app and the indicator flag.
 */
package picasso;

import android.app.Application;
import android.content.Context;

import app.core.StringBuilderFactory;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class PicassoAdapter {

    public final Application app;
    public final boolean imageIndicatorEnabled;

    public PicassoAdapter(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        // Fixed to false, so the built Picasso never draws its debug indicators.
        this.imageIndicatorEnabled = false;
    }

    public final void setup() {
        Context applicationContext = app.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // Picasso and its memory cache receive the application context, which lives as long as the
        // process.
        Context context = applicationContext.getApplicationContext();
        Context baseContext = app.getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "app.baseContext");
        File cacheDirectory = new File(baseContext.getCacheDir(), "PicassoCache");
        // Capacity is in bytes: 52428800 = 50 × 1024 × 1024, a 50 MiB disk cache.
        Cache httpCache = new Cache(cacheDirectory, 52428800L);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The client built from this builder uses the disk cache.
        builder.cache(httpCache);

        OkHttpClient httpClient = builder.build();
        OkHttp3Downloader okHttpDownloader = new OkHttp3Downloader(httpClient);

        boolean indicatorsEnabled = this.imageIndicatorEnabled;
        LruCache cache = new LruCache(context);
        Picasso instance = new Picasso.Builder(context).downloader(okHttpDownloader).memoryCache(cache)
                .indicatorsEnabled(indicatorsEnabled).build();

        // Setup may succeed only once per process ("Singleton instance already exists."). It also
        // throws if PicassoImageLoader.load already created its default singleton, so it must run
        // before the first image load.
        Picasso.setSingletonInstance(instance);

    }

    @Override
    public final String toString() {
        StringBuilder b = StringBuilderFactory.create("ICPicassoAdapter(app=");
        b.append(app);
        b.append(", imageIndicatorEnabled=").append(imageIndicatorEnabled);
        b.append(')');
        return b.toString();
    }

    @Override
    public final boolean equals(Object o) {
        boolean condition = this == o;
        if (!condition) {
            if (!(o instanceof PicassoAdapter)) {
                return false;
            }
            PicassoAdapter other = (PicassoAdapter) o;
            if (! Intrinsics.areEqual(this.app, other.app)) return false;
            if (this.imageIndicatorEnabled == other.imageIndicatorEnabled) {
                return true;
            }
            return false;
        }
        return condition;
    }

    @Override
    public final int hashCode() {
        // With an app hash of 7, a false flag gives 7 × 31 + 0 = 217 and a true flag 218, in step
        // with equals, which compares the same two fields.
        int result = this.app.hashCode() * 31;
        int i = this.imageIndicatorEnabled ? 1 : 0;
        return result + (i != 0 ? 1 : i);
    }
}
