package media.loader;

import android.os.Handler;

import java.io.IOException;

import player.Component;

/**
 * The player side of a renderer builder: the handler its components report on, the components it
 * is handed once the manifest is in, or the error that stopped loading.
 */
public class PlayerHost {
    public final Handler handler;
    public Component[] components;
    public IOException error;

    public PlayerHost(Handler handler) {
        this.handler = handler;
    }

    public void setComponents(Component[] components) {
        this.components = components;
    }

    public void reportError(IOException error) {
        this.error = error;
    }

    /** Builds a player's components; cancel drops a build still loading. */
    public interface PreparedListener {
        void prepare(PlayerHost player);

        void cancel();
    }
}
