// Stand-in for the IMA ads SDK's AdErrorEvent: an error event and the listener it is delivered to.
package errors

interface ErrorEvent {
    fun interface Listener {
        fun onError(event: ErrorEvent)
    }
}
