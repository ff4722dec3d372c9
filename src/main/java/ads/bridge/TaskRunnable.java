/*
 * Runnable that switches on kind to do one of several jobs. Kind 0 posts a JsMessage into a
 * WebView as JavaScript. Kind 2 copies a DeviceStatus into a DeviceController and fires listener
 * callbacks. Kind 4 attaches a connected RemoteService to its client. Any other kind adds a
 * provider or its value to a LazyValueSet. The constructors decide which pair of objects is stored
 * in first and second.
 */
package ads.bridge;

import ads.request.AdsLogger;
import components.LazyValueSet;
import device.DeviceController;
import device.DeviceLogger;
import device.DeviceStatus;
import device.DeviceUtils;
import measurement.RemoteService;
import measurement.RemoteServiceClient;
import measurement.RemoteServiceConnection;
import providers.ValueProvider;
import v4.AppMetadata;
import v4.DeviceApi;
import java.util.Objects;
import java.util.Set;

public final class TaskRunnable implements Runnable {

    public final int kind;

    public final Object first, second;

    public TaskRunnable(DeviceController mMediaManager, DeviceStatus session) {
        kind = 2;
        first = mMediaManager;
        second = session;
    }

    /**
     * This constructor stores its arguments swapped: the connection goes into second and the
     * service into first, which is how case 4 reads them.
     */
    public TaskRunnable(Object connection, Object service) {
        kind = 4;
        second = connection;
        first = service;
    }

    public TaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        DeviceController mMediaManager;
        DeviceStatus session;
        boolean changed;
        AppMetadata appMetadata;
        double systemVolumeLevel;
        boolean systemMute;
        int activeInputState;
        int standbyState;
        AdSessionManager a;
        JsMessage request;
        ParamMap map;
        String json, message;
        LazyValueSet a0;
        ValueProvider provider;
        Set set;

        switch (kind) {
            case 0 -> {
                a = (AdSessionManager) first;
                request = (JsMessage) second;
                Objects.requireNonNull(a);
                Objects.requireNonNull(request);
                // The message map holds type and sid, and holds data only when it is non-null. It
                // is turned into JSON for the script call.
                MapBuilder e = new MapBuilder<>(4);
                e.put("type", request.type);
                e.put("sid", request.sessionId);
                Object data = request.data;
                if (data != null) {
                    e.put("data", data);
                }
                map = e.build();
                json = JsMessage.gson.toJson(map);
                // The result is a javascript: URL that calls receiveMessage with the channel in
                // single quotes and the JSON as its second argument.
                message = String.format("%s('%s', %s);", "javascript:adsense.mobileads.afmanotify.receiveMessage", request.channel, json);
                AdsLogger.debug("Sending Javascript msg: " + request + "; URL: " + message);
                try {
                    a.webView.evaluateJavascript(message, null);
                } catch (IllegalStateException e1) {
                    // If evaluateJavascript throws IllegalStateException, the same javascript: URL
                    // is passed to loadUrl instead, which also runs it as script.
                    a.webView.loadUrl(message);
                }
            }

            case 1 -> {
                int value = InitMarker.value;
            }

            case 2 -> {
                mMediaManager = (DeviceController) first;
                session = (DeviceStatus) second;
                DeviceLogger b = DeviceController.LOG;
                appMetadata = session.appMetadata;
                if (!DeviceUtils.equal(appMetadata, mMediaManager.appMetadata)) {
                    mMediaManager.appMetadata = appMetadata;
                    if (mMediaManager.listener != null) {
                        mMediaManager.listener.onAppMetadataChanged(appMetadata);
                    }
                }
                // A NaN volume is ignored. Otherwise the volume changes only by more than 1e-7, so
                // going from 0.5 to 0.5000000001 does not count as a change.
                systemVolumeLevel = session.volume;
                if (!Double.isNaN(systemVolumeLevel) &&
                    Math.abs(systemVolumeLevel - mMediaManager.volume) > 1.0E-7d) {
                    mMediaManager.volume = systemVolumeLevel;
                    changed = true;
                } else {
                    changed = false;
                }
                systemMute = session.muted;
                if (systemMute != mMediaManager.muted) {
                    mMediaManager.muted = systemMute;
                    changed = true;
                }
                Double.isNaN(session.volumeStep);
                b.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", changed, Boolean.valueOf(mMediaManager.firstDeviceStatusUpdate));
                DeviceApi.Listener volumeListener = mMediaManager.listener;
                // Each of the three callbacks fires when its own value changed or on the first
                // status update. The first status therefore reports volume, input and standby even
                // if nothing differs.
                if (volumeListener != null && (changed || mMediaManager.firstDeviceStatusUpdate)) {
                    volumeListener.onVolumeChanged();
                }
                activeInputState = session.activeInputState;
                boolean changed3 = true;
                if (activeInputState != mMediaManager.activeInputState) {
                    mMediaManager.activeInputState = activeInputState;
                } else {
                    changed3 = false;
                }
                b.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", changed3, Boolean.valueOf(mMediaManager.firstDeviceStatusUpdate));
                DeviceApi.Listener inputListener = mMediaManager.listener;
                if (inputListener != null && (changed3 || mMediaManager.firstDeviceStatusUpdate)) {
                    inputListener.onActiveInputStateChanged(mMediaManager.activeInputState);
                }
                standbyState = session.standbyState;
                boolean changed1 = true;
                if (standbyState != mMediaManager.standbyState) {
                    mMediaManager.standbyState = standbyState;
                } else {
                    changed1 = false;
                }
                b.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", changed1, Boolean.valueOf(mMediaManager.firstDeviceStatusUpdate));
                DeviceApi.Listener standbyListener = mMediaManager.listener;
                if (standbyListener != null && (changed1 || mMediaManager.firstDeviceStatusUpdate)) {
                    standbyListener.onStandbyStateChanged(mMediaManager.standbyState);
                }
                // statusExtras are stored without any listener callback.
                if (!DeviceUtils.equal(mMediaManager.statusExtras, session.statusExtras)) {
                    mMediaManager.statusExtras = session.statusExtras;
                }
                // The flag is cleared only after all three checks, so every callback in this run
                // still sees that this is the first update.
                mMediaManager.firstDeviceStatusUpdate = false;
            }

            case 4 -> {
                // Runs under the connection's monitor, so connecting is cleared and the service is
                // installed as one step. If the client is already connected, the new service is
                // not installed.
                synchronized ((RemoteServiceConnection) second) {
                    ((RemoteServiceConnection) second).connecting = false;
                    if (!((RemoteServiceConnection) second).client.isConnected()) {
                        ((RemoteServiceConnection) second).client.runtime.getLogger().verbose.log("Connected to remote service");
                        RemoteServiceClient client = ((RemoteServiceConnection) second).client;
                        RemoteService service = (RemoteService) first;
                        client.checkOnWorkerThread();
                        Objects.requireNonNull(service, "null reference");
                        client.service = service;
                        // Pending tasks are flushed only after service is set, so the queued work
                        // has a service to run against.
                        client.flushPendingTasks();
                        client.resetIdleTimer();
                    }
                }
            }

            default -> {
                a0 = (LazyValueSet) first;
                provider = (ValueProvider) second;
                Object value = provider;
                // If values is still null, the provider itself is queued in pendingProviders
                // without being called. Once values exists, provider.get() is called and its
                // result is added instead.
                synchronized (a0) {
                    if (a0.values == null) {
                        set = a0.pendingProviders;
                    } else {
                        set = a0.values;
                        value = provider.get();
                    }
                    set.add(value);
                }
            }
        }
    }
}
