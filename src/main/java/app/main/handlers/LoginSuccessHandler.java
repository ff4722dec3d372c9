package app.main.handlers;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationEvent;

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
            activity.getSupportFragmentManager().beginTransaction().detach(current).attach(current).commit();
        }
        return Unit.INSTANCE;
    }
}
