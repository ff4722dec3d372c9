/*
 * Routes each RxJava emission to one of two UI updates, chosen by the integer kind fixed at
 * construction. Kind 0 passes a player list to PlayersView.applyPlayers. Any other kind posts a
 * commentary response's entries to a view model's commentary holder. The single Object target
 * field holds whichever receiver that kind needs.
 */
package com.cysanix.opta.football.players;

import com.cysanix.opta.football.core.models.CommentaryResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

import io.reactivex.functions.Consumer;

public final class ViewUpdateConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public ViewUpdateConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        // Kind 0 expects a PlayersView target and a List; any other kind expects a
        // GarreMexViewModel and a CommentaryResponse, and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                PlayersView.applyPlayers((PlayersView) this.target, (List) object);
                return;
            default:
                GarreMexViewModel garreMexViewModel = (GarreMexViewModel) this.target;
                CommentaryResponse commentaryResponse = (CommentaryResponse) object;
                // Fails at once if the target is null, before anything is posted.
                Intrinsics.checkNotNullParameter(garreMexViewModel, "this$0");
                garreMexViewModel.commentary.postValue(commentaryResponse.getData().getCommentaryEntries());
        }
    }
}
