// Stand-in for the IMA ads SDK's activity monitor of one session: told of each monitor message.
package ads.bridge;

public interface ActivityMonitor {
    void onMonitorMessage();
}
