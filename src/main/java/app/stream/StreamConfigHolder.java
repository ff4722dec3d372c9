/*
 * Process-wide slot for the stream configuration from which StreamParams copies partnerId,
 * uiConfig and streamUrl. Config is an immutable value type whose equals and hashCode cover all
 * five of its fields.
 */
package app.stream;

import kotlin.jvm.internal.Intrinsics;

public final class StreamConfigHolder {
    /**
     * Starts null; constructing StreamParams throws an uninitialized-property exception naming
     * "config" until something assigns this field.
     */
    public static Config config = null;

    public static final class Config {
        public final String castAppId;

        public final String partnerId;
        public final Class<?> notificationIntentClass;
        public final String streamUrl;
        public final String uiConfig;

        @Override
        public int hashCode() {
            // Folds partnerId, uiConfig, notificationIntentClass, streamUrl and castAppId with
            // multiplier 31; only castAppId is null-guarded, so a null in any other field throws
            // NullPointerException here.
            int hash = (this.partnerId.hashCode() * 31 + this.uiConfig.hashCode()) * 31;
            hash = ((this.notificationIntentClass.hashCode() + hash) * 31 + this.streamUrl.hashCode()) * 31;
            return hash + (this.castAppId == null ? 0 : this.castAppId.hashCode());
        }

        @Override
        public String toString() {
            return "Config(partnerId=" + this.partnerId + ", uiConfig=" + this.uiConfig + ", notificationIntentClass=" + this.notificationIntentClass + ", streamUrl=" + this.streamUrl + ", castAppId=" + this.castAppId + ')';
        }

        /**
         * The app passes its main activity and the stream URL from the settings
         * (stream_player_base_url); castAppId is always null.
         */
        public Config(String partnerId, String uiConfig, Class<?> notificationIntentClass, String streamUrl) {
            this.partnerId = partnerId;
            this.uiConfig = uiConfig;
            this.notificationIntentClass = notificationIntentClass;
            this.streamUrl = streamUrl;
            this.castAppId = null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Config)) {
                return false;
            }
            Config config = (Config) obj;
            // Compares all five fields with the null-safe Intrinsics.areEqual, matching the fields
            // that hashCode folds in.
            return Intrinsics.areEqual(this.partnerId, config.partnerId) && Intrinsics.areEqual(this.uiConfig, config.uiConfig) && Intrinsics.areEqual(this.notificationIntentClass, config.notificationIntentClass) && Intrinsics.areEqual(this.streamUrl, config.streamUrl) && Intrinsics.areEqual(this.castAppId, config.castAppId);
        }
    }
}
