package ads.bridge;

/**
 * A message for a player component (ExoPlayer's PlayerMessage): its target, type and payload;
 * processed is set once it was delivered, canceled keeps it from being delivered.
 */
public final class PlayerMessage {
	/** Receives the messages sent to it. */
	public interface Target {
		void handleMessage(int type, Object payload) throws PlayerException;
	}

	public final Target target;
	public final int type;
	public final Object payload;
	public volatile boolean canceled;
	public volatile boolean processed;

	public PlayerMessage(Target target, int type, Object payload) {
		this.target = target;
		this.type = type;
		this.payload = payload;
	}
}
