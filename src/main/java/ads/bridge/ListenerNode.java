package ads.bridge;

/** Guava's AbstractFuture.Listener node, the type of a future's listener stack (field k). */
public final class ListenerNode {
}
