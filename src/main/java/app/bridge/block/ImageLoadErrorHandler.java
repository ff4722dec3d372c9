/*
 * Error callback for a block image load. It hides the optional progress bar, puts the error
 * drawable in the target view, and then runs the optional onFinished callback.
 */
package app.bridge.block;

import android.widget.ImageView;
import android.widget.ProgressBar;

import dotlayout.ViewUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageLoadErrorHandler extends Lambda implements Function0 {

    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final Function0<Unit> onFinished;

    public ImageLoadErrorHandler(ProgressBar progressBar, ImageView imageView, Function0<Unit> onFinished) {
        super(0);
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke() {
        if (progressBar != null) {
            ViewUtils.setVisible(progressBar, false, false);
        }

        ImageView view = imageView;
        view.setImageResource(uk.co.tallevel.fli.birmingham.R.drawable.bridge_image_block_error);

        // onFinished may be null; when present, it runs only after the progress bar and the error
        // image have been updated.
        Function0<Unit> function0 = this.onFinished;

        if (function0 != null) {
            function0.invoke();
        }

        return Unit.INSTANCE;
    }
}
