package ads.bridge;

import java.util.ArrayList;

import errors.ErrorEvent;

/**
 * Holds error listeners and dispatches errors to them.
 */
public final class ErrorListenerSupport {
    /**
     * The registered listeners.
     */
    public final ArrayList errorListeners = new ArrayList<>(1);

	/**
	 * Returns a {@link String} representation of this object where the
	 * listeners are also printed.
	 */
    @Override
	public String toString() {
		// The builder capacity is the listener text length plus 38, the length of the fixed prefix
		// and the closing bracket.
		String listeners = String.valueOf(errorListeners);
		int length = listeners.length();
		return androidx.fragment.app.j0_2.c(new StringBuilder(length + 38), "ErrorListenerSupport [errorListeners=",
				listeners, "]");
	}

    /**
     * Dispatches errors to all the registered {@link ErrorEvent.Listener}s.
     *
     * @param reason Reason of the error.
     */
    public void dispatchError(ErrorEvent reason) {
    	// Listeners run in list order on the calling thread, and one that throws stops delivery to
    	// the rest.
    	for (ErrorEvent.Listener listener : (ArrayList<ErrorEvent.Listener>) errorListeners) {
    		listener.onError(reason);
        }
    }
}
