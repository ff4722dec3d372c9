/*
 * Extends TrackingApi with addListeners, which takes further TrackingApi instances as varargs.
 */
package tracker;

public interface TrackingManager extends TrackingApi {

    void addListeners(TrackingApi... trackers);

}
