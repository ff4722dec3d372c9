// Stand-in for the OM-SDK's settings observer: on a settings change it reads the media volume into its host.
package ads.bridge;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

public final class ContextObserver extends ContentObserver {
    private final Context context;
    private final ContentObserverHost host;

    public ContextObserver(Handler handler, Context context, ContentObserverHost host) {
        super(handler);
        this.context = context;
        this.host = host;
    }

    @Override
    public void onChange(boolean selfChange) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        host.volume = max <= 0 ? 0f : audio.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max;
    }
}
