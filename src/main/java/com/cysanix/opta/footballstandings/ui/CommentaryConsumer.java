package com.cysanix.opta.footballstandings.ui;

import com.cysanix.opta.football.core.models.CommentaryResponse;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

import io.reactivex.functions.Consumer;

/* Kind 0 forwards errors to a StandingsView, any other kind posts commentary entries to a GarreMexViewModel. */
public final class CommentaryConsumer implements Consumer {
    public final int kind;
    public final Object target;

    /**
     * target must fit kind: a StandingsView for 0, a GarreMexViewModel for any other value.
     * accept casts target and obj, so a mismatch, or obj not a Throwable or CommentaryResponse,
     * throws ClassCastException.
     */
    public CommentaryConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                StandingsView.handleError((StandingsView) this.target, (Throwable) obj);
                return;
            default:
                GarreMexViewModel viewModel = (GarreMexViewModel) this.target;
                CommentaryResponse response = (CommentaryResponse) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.commentary.setValue(response.getData().getCommentaryEntries());
                return;
        }
    }
}
