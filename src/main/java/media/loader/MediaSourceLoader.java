/*
 * Loads a manifest from a URL when the player host asks to prepare and turns it into the host's
 * set of media components. prepare creates a SourceLoadCallback whose loader fetches and parses
 * the manifest on the host handler's looper. Success builds chunk sources, a composite source, an
 * audio renderer and a stream provider, which share one buffer pool, session holder and track
 * filter. cancel flags the active callback so that later success or error results are dropped.
 */
package media.loader;

import android.content.Context;
import android.os.Handler;

import bandwidth.BandwidthMeter;

import chunk.ChunkFactory;
import chunk.ChunkSource;
import chunk.ChunkSourceFactory;
import chunk.DashManifest;
import chunk.Manifest;
import chunk.ManifestParser;

import chunked.ChunkRenderer;

import errors.ErrorPolicy;

import java.io.IOException;

import loading.Loader;

import ads.bridge.AllocationPool;
import network.HttpFactory;
import network.SessionHolder;

import player.BufferPool;
import player.Component;
import player.CompositeSource;
import player.ExtractorMediaSource;
import player.ExtractorsFactory;
import player.MediaSource;

import sampled.SampleRenderer;

import samples.SampleStreamProvider;

import tracks.TrackFilter;

public final class MediaSourceLoader implements PlayerHost.PreparedListener {
    public final String userAgent;
    public final String url;
    public SourceLoadCallback callback;
    public final Context context;

    public MediaSourceLoader(Context context, String userAgent, String url) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void prepare(PlayerHost player) {
        callback = new SourceLoadCallback(context, userAgent, url, player);
        // Uses the host handler's looper, so the results arrive on the same looper that the
        // components later use.
        callback.loader.load(player.handler.getLooper(), callback);
    }

    @Override
    public void cancel() {
        // A callback already in flight keeps running, but the flag makes both result methods
        // return without reaching the host.
        if (callback != null) {
            callback.cancelled = true;
            callback = null;
        }
    }

    public static final class SourceLoadCallback implements Loader.Callback {
        public final PlayerHost hostCallbacks;
        public final Context context;
        public final Loader<Manifest> loader;
        public final String userAgent;
        public boolean cancelled;

        public SourceLoadCallback(Context context, String userAgent, String url, PlayerHost hostCallbacks) {
            this.context = context;
            this.userAgent = userAgent;
            this.hostCallbacks = hostCallbacks;
            // The manifest request uses no session holder; only the chunk factories built on
            // success share one.
            loader = new Loader<>(url, new HttpFactory(context, null, userAgent, false), new ManifestParser());
        }

        @Override
        public void onLoadSuccess(Object result) {
            if (cancelled) {
                return;
            }

            Manifest manifest = (Manifest) result;
            Handler handler = hostCallbacks.handler;
            // One allocator, buffer pool, session holder and track filter are shared by every
            // chunk source built below.
            AllocationPool allocator = new AllocationPool();
            BufferPool bufferPool;
            bufferPool = new BufferPool(allocator);
            SessionHolder sessionHolder = new SessionHolder(null, null);

            TrackFilter trackFilter = new TrackFilter();

            boolean hasAlternateAudio = false;
            boolean hasAlternateVideo = false;

            // Only DASH manifests can report separate audio or video tracks; any other manifest
            // leaves both flags false and uses the single-source paths.
            if (manifest instanceof DashManifest) {
                DashManifest dashManifest = (DashManifest) manifest;
                hasAlternateAudio = !dashManifest.audioTracks.isEmpty();
                hasAlternateVideo = !dashManifest.videoTracks.isEmpty();
            }

            // Main source with a buffer of 16777216 (16 × 1024 × 1024); its trailing 0 matches the
            // ChunkFactory type 0, as 1 and 2 do for the video and audio sources below.
            ChunkSource dataSource = new ChunkSource(
                    new ChunkSourceFactory(
                            true,
                            new HttpFactory(context, sessionHolder, userAgent, false),
                            manifest,
                            new ChunkFactory(context, 0),
                            sessionHolder,
                            trackFilter),
                    bufferPool,
                    16777216,
                    handler,
                    hostCallbacks,
                    0);

            ExtractorMediaSource noChunkSource = new ExtractorMediaSource(context, dataSource, ExtractorsFactory.DEFAULT, null, false, handler, hostCallbacks);
            SampleStreamProvider streamProvider = new SampleStreamProvider(dataSource, new ErrorPolicy(), hostCallbacks, handler.getLooper());
            Component extractor;
            // Separate video tracks add a second chunk source that the composite combines with the
            // main one; otherwise the composite wraps the main source with the default extractors.
            if (hasAlternateVideo) {
                ChunkSource videoSource = new ChunkSource(
                        new ChunkSourceFactory(
                                false,
                                new HttpFactory(context, sessionHolder, userAgent, false),
                                manifest,
                                new ChunkFactory(null, 1),
                                sessionHolder,
                                trackFilter),
                        bufferPool,
                        3538944,
                        handler,
                        hostCallbacks,
                        1);
                extractor = new CompositeSource(
                        new MediaSource[]{dataSource, videoSource},
                        hostCallbacks.handler,
                        hostCallbacks,
                        BandwidthMeter.fromContext(context));
            } else {
                extractor = new CompositeSource(
                        dataSource,
                        ExtractorsFactory.DEFAULT,
                        null,
                        hostCallbacks.handler,
                        hostCallbacks,
                        BandwidthMeter.fromContext(context));
            }

            Component audioRenderer;
            // Separate audio tracks get their own chunk source and renderer; otherwise audio is
            // rendered from the main source.
            if (hasAlternateAudio) {
                ChunkSource audioSource = new ChunkSource(
                        new ChunkSourceFactory(
                                false,
                                new HttpFactory(context, sessionHolder, userAgent, false),
                                manifest,
                                new ChunkFactory(null, 2),
                                sessionHolder,
                                trackFilter),
                        bufferPool,
                        131072,
                        handler,
                        hostCallbacks,
                        2);
                audioRenderer = new ChunkRenderer(audioSource, hostCallbacks, handler.getLooper());
            } else {
                audioRenderer = new SampleRenderer(dataSource, hostCallbacks, handler.getLooper());
            }

            // The last slot is left empty.
            Component[] components = new Component[5];
            // The main dataSource feeds slot 0, slot 3, slot 1 through the composite, and slot 2
            // too when there is no separate audio.
            components[0] = noChunkSource;
            components[1] = extractor;
            components[2] = audioRenderer;
            components[3] = streamProvider;
            hostCallbacks.setComponents(components);
        }

        @Override
        public void onLoadError(IOException exception) {
            // A cancelled load reports nothing, so the host never sees errors from an abandoned
            // request.
            if (cancelled) {
                return;
            }

            hostCallbacks.reportError(exception);
        }
    }
}
