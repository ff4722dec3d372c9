/*
 * Runs as an asynchronous task that turns the view hierarchy held by ViewStateTask into a string
 * in the background. On completion, it pushes that string to each tracked session whose id is in
 * the task's id set, through a setNativeViewHierarchy script call on the session's view. It then
 * hands control to the superclass.
 */
package ads.bridge;

import java.util.HashSet;

import org.json.JSONObject;

public final class ViewHierarchyTask extends ViewStateTask {

    public ViewHierarchyTask(TaskCallback atomicString, HashSet<String> hashSet, JSONObject viewConfig, long maxNestedViewDepth) {
        super(atomicString, hashSet, viewConfig, maxNestedViewDepth);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.hierarchy.toString();
    }

    @Override
    public final void onPostExecute(String viewHierarchy) {
        SessionRegistry omsdkActivityMonitor = SessionRegistry.INSTANCE;
        // With no registry instance, no session is updated, but super.onPostExecute still runs.
        if (omsdkActivityMonitor != null) {
            for (TrackedSession omsdkAdSession : omsdkActivityMonitor.getSessions()) {
                if (sessionIds.contains(omsdkAdSession.id)) {
                    SessionPublisher omsdkAdEvents = omsdkAdSession.bridge;
                    // A publisher whose updateTime is later than this task's timestamp is skipped,
                    // so older hierarchies do not overwrite newer state. Setting phase 3 before
                    // the call means each publisher receives a hierarchy at most once while its
                    // phase stays at 3.
                    if (timestamp >= omsdkAdEvents.updateTime && omsdkAdEvents.phase != 3) {
                        omsdkAdEvents.phase = 3;
                        ScriptInvoker.invoke(omsdkAdEvents.getView(), "setNativeViewHierarchy", viewHierarchy);
                    }
                }
            }
        }

        super.onPostExecute(viewHierarchy);
    }
}
