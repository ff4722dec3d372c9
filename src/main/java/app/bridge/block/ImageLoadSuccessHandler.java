/*
 * Runs once an image load has succeeded and reads the bitmap back from the image view rather than
 * receiving it. It therefore finds a bitmap only when the view's drawable is already set.
 */
package app.bridge.block;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import dotlayout.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success path of ImageBlockLoader: hides the progress bar if there is one, then hands the loaded
 * bitmap to the optional onLoaded.
 */
public final class ImageLoadSuccessHandler extends Lambda implements Function0 {

    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final boolean isBridgeImage;
    public final Function1 onLoaded;

    public ImageLoadSuccessHandler(ProgressBar progressBar, ImageView imageView, boolean isBridgeImage, Function1 onLoaded) {
        // Arity 0 matches Function0, so callers invoke it with no arguments.
        super(0);
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.isBridgeImage = isBridgeImage;
        this.onLoaded = onLoaded;
    }

    @Override
    public final Object invoke() {
        if (progressBar != null) {
            ViewUtils.setVisible(progressBar, false, false);
        }
        // A null drawable, or any drawable that is not a BitmapDrawable (for example a vector
        // placeholder), fails the instanceof test, so onLoaded is not called.
        Drawable drawable = imageView.getDrawable();
        if (onLoaded != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                onLoaded.invoke(bitmap);
            }
        }
        // Function0 must return an Object, so Unit stands for "no result".
        return Unit.INSTANCE;
    }
}
