/*
 * Holds two views, fixed at construction, as a LayoutBinding; unlike the other bindings here, it
 * does not implement ViewBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;


public final class TwoViewBinding implements LayoutBinding {

	@NonNull
	public final View firstView;

	@NonNull
	public final View secondView;

	public TwoViewBinding(@NonNull View firstView, @NonNull View secondView) {
		this.firstView = firstView;
		this.secondView = secondView;
	}

}
