/*
 * Implements KPlayerListener with empty bodies, so every evaluate request and event passed to it
 * is dropped without any effect.
 */
package app.cast;

import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.players.KPlayer;
import com.kaltura.playersdk.players.KPlayerListener;

public final class EmptyPlayerListener
implements KPlayerListener {
    @Override
    public final void asyncEvaluate(String string, String string2, PlayerViewController.EvaluateListener evaluateListener) {
    }

    @Override
    public final void eventWithJSON(KPlayer kPlayer, String string, String string2) {
    }

    @Override
    public final void eventWithValue(KPlayer kPlayer, String string, String string2) {
    }
}
