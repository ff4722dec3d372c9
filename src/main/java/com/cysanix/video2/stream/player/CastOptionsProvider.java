package com.cysanix.video2.stream.player;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import og.Intrinsics;

import app.stream.StreamConfigHolder;

import v4.LaunchOptions;

import w4.CastOptions;
import w4.OptionsProvider;
import w4.SessionProvider;

import x4.CastMediaOptions;
import x4.NotificationOptions;

/**
 * StreamConfigHolder.config must be set before options are requested; otherwise getCastOptions
 * throws.
 */
public final class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        Intrinsics.h(context, "context");
        NotificationOptions.Builder notificationBuilder = new NotificationOptions.Builder();
        StreamConfigHolder.Config config = StreamConfigHolder.config;
        if (config == null) {
            Intrinsics.q("config");
            throw null;
        }
        // Notifications get the configured notificationIntentClass by its fully qualified name.
        notificationBuilder.a = config.notificationIntentClass.getName();
        NotificationOptions notificationOptions = notificationBuilder.a();
        new NotificationOptions.Builder().a();
        CastMediaOptions options = new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, notificationOptions, false, true);
        List emptyList = new ArrayList();
        LaunchOptions launchOptions = new LaunchOptions();
        StreamConfigHolder.Config config2 = StreamConfigHolder.config;
        if (config2 == null) {
            Intrinsics.q("config");
            throw null;
        }
        // castAppId comes from the same config; StreamPlayerActivity hides its cast button when it
        // is null.
        String appId = config2.castAppId;
        return new CastOptions(appId, emptyList, false, launchOptions, true, options, true, 0.05000000074505806, false, false, false);
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        Intrinsics.h(context, "context");
        return null;
    }
}
