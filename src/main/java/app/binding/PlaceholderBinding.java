package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

/**
 * Holds one required view of any type, supplied by the caller.
 */
public final class PlaceholderBinding implements LayoutBinding {

	@NonNull
	public final View placeholderView;

	public PlaceholderBinding(@NonNull View placeholderView) {
		this.placeholderView = placeholderView;
	}

}
