/*
 * Builds the Cast framework options from the shared StreamConfigHolder config: the receiver app ID
 * and the activity that a media notification opens. Both config reads throw if the config has not
 * been set before the Cast framework asks for options.
 */
package com.cysanix.video2.stream.player;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.stream.StreamConfigHolder;

public final class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationOptions.Builder notificationBuilder = new NotificationOptions.Builder();
        StreamConfigHolder.Config config = StreamConfigHolder.config;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        // Tapping the Cast media notification opens the config's notificationIntentClass.
        notificationBuilder.setTargetActivityClassName(config.notificationIntentClass.getName());
        NotificationOptions notificationOptions = notificationBuilder.build();
        new NotificationOptions.Builder().build();
        CastMediaOptions options = new CastMediaOptions.Builder().setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver").setNotificationOptions(notificationOptions).build();
        LaunchOptions launchOptions = new LaunchOptions();
        StreamConfigHolder.Config config2 = StreamConfigHolder.config;
        if (config2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        String appId = config2.castAppId;
        // Sessions are resumed and reconnected, and the receiver keeps running when a session
        // ends; 0.05000000074505806 is the float 0.05 widened to double, used as the volume step.
        return new CastOptions.Builder().setReceiverApplicationId(appId).setStopReceiverApplicationWhenEndingSession(false).setLaunchOptions(launchOptions).setResumeSavedSession(true).setCastMediaOptions(options).setEnableReconnectionService(true).setVolumeDeltaBeforeIceCreamSandwich(0.05000000074505806).build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returning null adds no session providers beyond the Cast one.
        return null;
    }
}
