// Stand-in for the Kuaishou ad SDK (not served): how an ad's video plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean showLandscape;
    boolean videoSoundEnable;

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean showLandscape) {
            config.showLandscape = showLandscape;
            return this;
        }

        public Builder videoSoundEnable(boolean videoSoundEnable) {
            config.videoSoundEnable = videoSoundEnable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
