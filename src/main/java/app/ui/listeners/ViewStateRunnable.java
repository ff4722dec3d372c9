/*
 * Applies a poll view state's one-shot show event when run. If consuming the event yields true, it
 * schedules the fragment's bottom-sheet dialog to be expanded after a short delay. The event is
 * consumed on every run, whatever its value.
 */
package app.ui.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.belralin.icutils.utils.ui.UIEvent;

import app.databinding.ButtonListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStateRunnable implements Runnable {
    public final BridgePollFragmentViewState viewState;
    public final PollBottomSheetFragment fragment;

    public ViewStateRunnable(BridgePollFragmentViewState viewState, PollBottomSheetFragment fragment) {
        this.viewState = viewState;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BridgePollFragmentViewState viewState = this.viewState;
        PollBottomSheetFragment fragment = this.fragment;
        PollBottomSheetFragment.Companion companion = PollBottomSheetFragment.Companion;
        Intrinsics.checkNotNullParameter(viewState, "$viewState");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UIEvent<Boolean> event = viewState.showEvent;
        // No event, a null consume result or false all end the run without touching the view.
        if (event != null) {
            Boolean consume = event.consume();
            if (consume != null && consume) {
                ButtonListBinding binding = fragment.viewBinding;
                // The binding must be set by now; if it is null, the run throws an
                // uninitialized-property exception naming viewBinding.
                if (binding != null) {
                    // The follow-up runs about 100 ms later on the root view's queue, not inside
                    // this run; it expands the sheet so the freshly loaded poll shows in full.
                    binding.root.postDelayed(() -> {
                        BottomSheetDialog dialog = (BottomSheetDialog) fragment.getDialog();
                        // The dialog can be gone by the time the delayed task runs, so a null
                        // dialog is skipped.
                        if (dialog != null) {
                            dialog.getBehavior().setState(3);
                        }
                    }, 100L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            }
        }
    }
}
