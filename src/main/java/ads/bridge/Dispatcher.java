package ads.bridge;

/** Runs the tasks handed to it. */
public interface Dispatcher {
	void dispatch(Task task);
}
