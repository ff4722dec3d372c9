/*
 * Binds an activity to StreamPlayerService and puts a fresh Kaltura player into that activity each
 * time the binding connects. The constructor registers this object as a lifecycle observer, so
 * ON_CREATE binds and ON_DESTROY unbinds and stops the service. Binding uses flags 0, so it only
 * connects once the service has been started elsewhere with startService. On connect, the player
 * is built with the service's stored config and gets a FixturesEventListener for the service. Only
 * after that is bound set and the caller's listener told. A disconnect binds again and forwards
 * the event.
 */
package com.cysanix.video2.stream.player;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cysanix.opta.football.fixtures.FixturesEventListener;
import com.kaltura.playersdk.PlayerViewController;

import app.stream.StreamPlayerCallbacks;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class StreamPlayerServiceBind implements LifecycleObserver, StreamPlayerCallbacks {
    public final ComponentActivity activity;
    public final ServiceConnection listener;
    public final ServiceConnection connection;
    public StreamPlayerService service;
    public boolean bound;

    public StreamPlayerServiceBind(ComponentActivity activity, ServiceConnection listener) {
        this.activity = activity;
        this.listener = listener;

        // Connection callbacks run on the main thread; they keep bound, service and the caller's
        // listener in step.
        this.connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder obj) {
                Intrinsics.checkNotNullParameter(componentName, "name");
                Intrinsics.checkNotNullParameter(obj, "service");

                // Only valid in the same process: any binder other than
                // StreamPlayerService.LocalBinder makes this cast throw ClassCastException.
                StreamPlayerService.LocalBinder local = (StreamPlayerService.LocalBinder) obj;
                StreamPlayerServiceBind owner = StreamPlayerServiceBind.this;
                StreamPlayerService service = local.getService();
                owner.service = service;

                if (service == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerService");
                    throw null;
                }

                ComponentActivity activity = owner.activity;
                Objects.requireNonNull(service);
                Intrinsics.checkNotNullParameter(activity, "activity");

                // A new player is created for this activity on every connection, after removing
                // any player the service held before.
                if (service.playerView != null) {
                    service.playerView.removePlayer();
                }
                // The new controller is built for and loaded into this activity, so the service's
                // player belongs to the currently bound activity.
                PlayerViewController player = new PlayerViewController(activity);
                service.playerView = player;
                player.loadPlayerIntoActivity(activity);

                PlayerViewController playerViewController = service.playerView;
                if (playerViewController != null) {
                    // Uses the config the service read from its first start intent; if no start
                    // intent carried CONFIG_KEY, null is passed here.
                    playerViewController.initWithConfiguration(service.config);
                }

                PlayerViewController playerViewController2 = service.playerView;
                if (playerViewController2 != null) {
                    // The event listener holds the service, so player state changes reach it;
                    // StreamPlayerService.onDestroy clears this listener again.
                    playerViewController2.setOnKPStateChangedEventListener(new FixturesEventListener(service));
                }

                StreamPlayerServiceBind ownerBind = StreamPlayerServiceBind.this;
                // bound turns true only after the player is fully set up, so isActive and stop see
                // false while setup runs.
                ownerBind.bound = true;
                ownerBind.listener.onServiceConnected(componentName, obj);
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
                Intrinsics.checkNotNullParameter(componentName, "name");

                StreamPlayerServiceBind bind = StreamPlayerServiceBind.this;
                bind.bound = false;

                // Bind again so the player comes back once the service restarts
                Objects.requireNonNull(bind);
                Intent intent = new Intent(bind.activity, StreamPlayerService.class);
                // Flags 0 mean no auto-create: the new binding waits until the service is started
                // again and then calls onServiceConnected, which builds a new player.
                bind.activity.bindService(intent, bind.connection, 0);
                bind.listener.onServiceDisconnected(componentName);
            }
        };

        // Registering here means onCreate and onDestroy below run on the activity's lifecycle
        // events without the activity calling them.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public final boolean isActive() {
        // True only from a completed connection until a disconnect or the end of the binding.
        return this.bound;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        Intent intent = new Intent(this.activity, StreamPlayerService.class);
        // Flags 0: the service is not created by this call, so the connection callback only fires
        // once the service has been started with startService.
        this.activity.bindService(intent, this.connection, 0);
    }

    @Override
    public final void stop() {
        // Does nothing before the first connection or after a disconnect.
        if (this.bound) {
            StreamPlayerService service = this.service;
            if (service != null) {
                service.stopSelf();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("playerService");
            throw null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Ties the service's life to this activity. The service is only stopped if it connected.
        this.activity.unbindService(this.connection);
        // The unbind happens first, so the connection gets no further callbacks; service is still
        // held from the last connection.
        if (this.bound) {
            StreamPlayerService service = this.service;
            if (service != null) {
                service.stopSelf();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("playerService");
            throw null;
        }
    }
}
