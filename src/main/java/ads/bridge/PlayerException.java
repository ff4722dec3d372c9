package ads.bridge;

/** A failure while the player handles a message (ExoPlayer's ExoPlaybackException). */
public final class PlayerException extends Exception {
	public PlayerException(String message, Throwable cause) {
		super(message, cause);
	}
}
