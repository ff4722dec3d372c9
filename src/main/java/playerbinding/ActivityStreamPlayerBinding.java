/*
 * Holds the stream player screen's root layout, cast button and player view in final fields set
 * once by the constructor. The class has no behaviour of its own.
 */
package playerbinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;

import com.kaltura.playersdk.PlayerViewController;

/**
 * View binding of activity_stream_player: the root, the cast button and the player.
 */
public final class ActivityStreamPlayerBinding {
    public final ConstraintLayout root;
    public final MediaRouteButton mediaRouteButton;
    public final PlayerViewController player;

    public ActivityStreamPlayerBinding(ConstraintLayout root, MediaRouteButton mediaRouteButton, PlayerViewController player) {
        this.root = root;
        this.mediaRouteButton = mediaRouteButton;
        this.player = player;
    }
}
