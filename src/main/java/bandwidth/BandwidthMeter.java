package bandwidth;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * The audio output's capabilities: the encodings it plays and its channel count. An HDMI sink
 * reports its own; otherwise 16-bit PCM (encoding 2) on up to 8 channels.
 */
public final class BandwidthMeter {
    public static final BandwidthMeter DEFAULT = new BandwidthMeter(new int[]{2}, 8);

    public final int[] supportedEncodings;
    public final int maxChannelCount;

    public BandwidthMeter(int[] supportedEncodings, int maxChannelCount) {
        this.supportedEncodings = supportedEncodings;
        this.maxChannelCount = maxChannelCount;
    }

    public static BandwidthMeter fromContext(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        if (intent == null || intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
            return DEFAULT;
        }
        return new BandwidthMeter(intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS),
                intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, DEFAULT.maxChannelCount));
    }
}
