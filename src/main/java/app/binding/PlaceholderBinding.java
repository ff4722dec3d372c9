/*
 * Wraps any single View as a ViewBinding; the view given to the constructor is returned unchanged
 * as the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {

	@NonNull
	public final View placeholderView;

	public PlaceholderBinding(@NonNull View placeholderView) {
		this.placeholderView = placeholderView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return placeholderView;
	}
}
