package ads.bridge;

/** A piece of work for a dispatcher; a cancelled one is dropped instead of dispatched. */
public class Task {
	public final Dispatcher dispatcher;
	public volatile boolean cancelled;

	public Task(Dispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}
}
