/*
 * Maps screen broadcasts onto the shared AppForegroundMonitor: screen off sets the background
 * state and user present clears it.
 */
package ads.bridge;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final AppForegroundMonitor stateHolder = AppForegroundMonitor.INSTANCE;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            AppForegroundMonitor.setBackgroundState(this.stateHolder, true);
            return;
        }
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            AppForegroundMonitor.setBackgroundState(this.stateHolder, false);
            return;
        }
        if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
            // Screen on can still show the lock screen, so the state is cleared only when a
            // keyguard service exists and is not in restricted input mode; otherwise it stays set
            // until USER_PRESENT arrives.
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
            if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
                AppForegroundMonitor.setBackgroundState(this.stateHolder, false);
            }
        }
    }
}
