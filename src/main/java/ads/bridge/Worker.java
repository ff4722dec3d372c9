package ads.bridge;

/** Work run on a background thread. */
public interface Worker {
	void execute();
}
