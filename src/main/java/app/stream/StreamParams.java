/*
 * Value object describing one stream. The caller supplies videoId, kSession and an optional title,
 * description and thumbnail. The constructor copies partnerId, uiConfig and streamUrl from
 * StreamConfigHolder.config at that moment, so later changes to the holder do not affect instances
 * already built. equals and hashCode compare all nine fields, including isLive.
 */
package app.stream;

import kotlin.jvm.internal.Intrinsics;

public final class StreamParams {
    public final String description;

    public final String kSession;

    public final String partnerId;
    public final String streamUrl;
    public final String thumbnail;
    public final String title;
    public final String uiConfig;
    public final String videoId;

    @Override
    public int hashCode() {
        // Nullable title, description and thumbnail contribute 0; the other strings are
        // dereferenced and must be non-null, which the constructor enforces.
        int hash = this.videoId.hashCode() * 31;
        hash = (hash + this.kSession.hashCode()) * 31;
        hash = (hash + (this.title == null ? 0 : this.title.hashCode())) * 31;
        hash = (hash + (this.description == null ? 0 : this.description.hashCode())) * 31;
        hash = (hash + (this.thumbnail == null ? 0 : this.thumbnail.hashCode())) * 31;
        hash = (hash + this.partnerId.hashCode()) * 31;
        hash = (hash + this.uiConfig.hashCode()) * 31;
        hash = (hash + this.streamUrl.hashCode()) * 31;
        // The last term is 1 when isLive is true and 0 otherwise, so two instances that differ
        // only in isLive hash one apart.
        boolean z = this.isLive;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return hash + i;
    }

    @Override
    public String toString() {
        return "StreamParams(videoId=" + this.videoId + ", kSession=" + this.kSession + ", title=" + this.title + ", description=" + this.description + ", thumbnail=" + this.thumbnail + ", partnerId=" + this.partnerId + ", uiConfig=" + this.uiConfig + ", streamUrl=" + this.streamUrl + ", isLive=" + this.isLive + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamParams)) {
            return false;
        }
        StreamParams streamParams = (StreamParams) obj;
        // Intrinsics.areEqual handles the nullable title, description and thumbnail without
        // throwing.
        return Intrinsics.areEqual(this.videoId, streamParams.videoId) && Intrinsics.areEqual(this.kSession, streamParams.kSession) && Intrinsics.areEqual(this.title, streamParams.title) && Intrinsics.areEqual(this.description, streamParams.description) && Intrinsics.areEqual(this.thumbnail, streamParams.thumbnail) && Intrinsics.areEqual(this.partnerId, streamParams.partnerId) && Intrinsics.areEqual(this.uiConfig, streamParams.uiConfig) && Intrinsics.areEqual(this.streamUrl, streamParams.streamUrl) && this.isLive == streamParams.isLive;
    }
    /**
     * Written only by the constructor, which always sets false.
     */
    public final boolean isLive;

    public StreamParams(String videoId, String kSession, String title, String description, String thumbnail) {
        // Read once into a local so that all three config values come from the same Config
        // instance.
        StreamConfigHolder.Config config = StreamConfigHolder.config;
        if (config != null) {

            String configPartnerId = config.partnerId;
            if (config != null) {

                String configUiConfig = config.uiConfig;
                if (config != null) {

                    String configStreamUrl = config.streamUrl;
                    // videoId, kSession and the three config values must be non-null, or
                    // checkNotNullParameter throws before any field is set; title, description and
                    // thumbnail may be null.
                    Intrinsics.checkNotNullParameter(videoId, "videoId");
                    Intrinsics.checkNotNullParameter(kSession, "kSession");
                    Intrinsics.checkNotNullParameter(configPartnerId, "partnerId");
                    Intrinsics.checkNotNullParameter(configUiConfig, "uiConfig");
                    Intrinsics.checkNotNullParameter(configStreamUrl, "streamUrl");
                    this.videoId = videoId;
                    this.kSession = kSession;
                    this.title = title;
                    this.description = description;
                    this.thumbnail = thumbnail;
                    this.partnerId = configPartnerId;
                    this.uiConfig = configUiConfig;
                    this.streamUrl = configStreamUrl;
                    this.isLive = false;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
        } else {
            // With no configuration yet, construction fails with Kotlin's uninitialized-property
            // exception naming "config".
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
    }
}
