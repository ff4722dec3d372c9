// Stand-in for the IMA ads SDK's OM-SDK async-task queue callback: told when a view-state task has finished.
package ads.bridge;

public interface TaskCallback {
    void onTaskDone(ViewStateTask task);
}
