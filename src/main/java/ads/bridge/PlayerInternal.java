package ads.bridge;

/** The player's internal side (ExoPlayer's ExoPlayerImplInternal), as far as delivering messages. */
public final class PlayerInternal {
	private PlayerInternal() {
	}

	/** Hands the message to its target unless it was canceled; it counts as processed even if the target throws. */
	public static void deliverMessage(PlayerMessage message) throws PlayerException {
		if (message.canceled) {
			return;
		}
		try {
			message.target.handleMessage(message.type, message.payload);
		} finally {
			message.processed = true;
		}
	}
}
