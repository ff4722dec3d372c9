package app.ui.listeners;

import androidx.appcompat.widget.d1_2;

import com.belralin.icutils.utils.ui.UIEvent;

import app.databinding.ButtonListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStateRunnable implements Runnable {
    public final PollViewState viewState;
    public final PollBottomSheetFragment fragment;

    public ViewStateRunnable(PollViewState viewState, PollBottomSheetFragment fragment) {
        this.viewState = viewState;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PollViewState viewState = this.viewState;
        PollBottomSheetFragment fragment = this.fragment;
        PollBottomSheetFragment.Companion companion = PollBottomSheetFragment.Companion;
        Intrinsics.checkNotNullParameter(viewState, "$viewState");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only a consumed value of true schedules the follow-up. A null event, or a consumed value
        // that is null or false, does nothing.
        UIEvent<Boolean> event = viewState.showEvent;
        if (event != null) {
            Boolean consume = event.consume();
            if (consume != null && consume) {
                ButtonListBinding binding = fragment.viewBinding;
                if (binding != null) {
                    // The follow-up runs about 100 ms later on the root view's queue, not inside
                    // this run.
                    binding.root.postDelayed(new d1_2(fragment, 4), 100L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            }
        }
    }
}
