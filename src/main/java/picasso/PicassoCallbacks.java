/*
 * Relays Picasso's load outcome to the request's onSuccess and onError functions; the exception
 * itself is not passed on.
 */
package picasso;

import com.squareup.picasso.Callback;

import imageloader.ImageRequest;

public final class PicassoCallbacks implements Callback {

    public final ImageRequest request;

    public PicassoCallbacks(ImageRequest request) {
        this.request = request;
    }

    @Override
    public final void onSuccess() {
        request.onSuccess.invoke();
    }

    @Override
    public final void onError(Exception e) {
        request.onError.invoke();
    }
}
