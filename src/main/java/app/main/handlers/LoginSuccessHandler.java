package app.main.handlers;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationEvent;
import navigation.ShowVideo;
import navigation.VideoParams;

import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

/**
 * Runs when the login sheet signs the user in: the screen under the sheet (Settings) is attached
 * again, so it reads the login state afresh.
 */
public final class LoginSuccessHandler extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;
    public final NavigationEvent event;

    public LoginSuccessHandler(MainActivity activity, NavigationEvent event) {
        super(0);
        this.activity = activity;
        this.event = event;
    }

    @Override
    public Unit invoke() {
        Fragment current = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        if (current != null) {
            // Two transactions: within one, detach and attach cancel out and the screen isn't resumed again
            activity.getSupportFragmentManager().beginTransaction().detach(current).commit();
            activity.getSupportFragmentManager().beginTransaction().attach(current).commit();
        }
        // A sign-in asked for by a video plays that video now
        if (event instanceof ShowVideo) {
            VideoParams params = ((ShowVideo) event).getParams();
            activity.getViewModel().playVideo(params.getId(), params.getTitle(), params.getDescription(),
                    params.getImgUrl(), params.isAudioonly());
        }
        return Unit.INSTANCE;
    }
}
