/*
 * Routes a click to one of two callbacks by type, casting owner and payload to the types that
 * branch expects, so callers must pair them correctly. Type 0 treats the owner as a Function1 and
 * passes it the option held by a poll option item. Any other type passes the payload as a Match to
 * the live-scores adapter's selection callback.
 */
package app.poll.view;

import android.view.View;

import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.fixtures.LiveScoresRecyclerViewAdapter;

import kotlin.jvm.functions.Function1;

import app.ui.listeners.PollAdapter;

public final class ClickHandler implements android.view.View.OnClickListener {
    // 0: poll option click; any other value: live score fixture click.
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function1 onPollItemSelected = (Function1) this.owner;
                PollAdapter.PollItem.PollOptionItem data = (PollAdapter.PollItem.PollOptionItem) this.payload;
                onPollItemSelected.invoke(data.option);
                return;
            default:
                ((LiveScoresRecyclerViewAdapter) this.owner).getOnGarreMexSelected().invoke((Match) this.payload);
                return;
        }
    }

    /**
     * Arguments go owner, payload, type. A wrong pairing is not checked here and fails with
     * ClassCastException on the first click.
     */
    public ClickHandler(Object owner, Object obj, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = obj;
    }

    public final Object owner;
    public final Object payload;
}
