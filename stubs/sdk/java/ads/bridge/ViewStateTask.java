// Stand-in for the IMA ads SDK's OM-SDK view-state AsyncTask: the view state (JSON) for a set of sessions, taken at
// a given time.
package ads.bridge;

import android.os.AsyncTask;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ViewStateTask extends AsyncTask<Object, Void, Object> {
    public final TaskCallback callback;
    public final HashSet<String> sessionIds;
    public final JSONObject hierarchy;
    public final long timestamp;

    public ViewStateTask(TaskCallback callback, HashSet<String> sessionIds, JSONObject hierarchy, long timestamp) {
        this.callback = callback;
        this.sessionIds = new HashSet<>(sessionIds);
        this.hierarchy = hierarchy;
        this.timestamp = timestamp;
    }

    @Override
    protected final void onPostExecute(Object result) {
        onPostExecute((String) result);
    }

    public void onPostExecute(String result) {
        if (this.callback != null) {
            this.callback.onTaskDone(this);
        }
    }
}
