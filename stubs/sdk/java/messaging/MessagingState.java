// Stand-in for Firebase Messaging's shared lock object (a shrunk name, not public in the served
// library).
package messaging;

public final class MessagingState {
    public static final Object LOCK = new Object();

    private MessagingState() {
    }
}
