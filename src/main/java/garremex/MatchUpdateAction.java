/*
 * Match observer for GarreMexFragment2 that passes each emitted match to the score view in the
 * fragment's binding. It reads the binding on each call, so it relies on the view existing when a
 * match arrives.
 */
package garremex;

import com.cysanix.opta.football.core.models.Match;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class MatchUpdateAction extends Lambda implements Function1 {
    public final GarreMexFragment2 fragment;

    public MatchUpdateAction(GarreMexFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param1Object) {
        Match match = (Match) param1Object;
        GarreMexFragment2 fragment = this.fragment;
        GarreMexFragment2.Companion companion = GarreMexFragment2.Companion;
        fragment.getBinding6().scoreView.setMatch(match);
        return Unit.INSTANCE;
    }
}
