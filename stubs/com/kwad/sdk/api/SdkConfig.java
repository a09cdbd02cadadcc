// Stand-in for the Kuaishou ad SDK (not served): the settings KsAdSDK.init starts with.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    boolean showNotification;
    KsCustomController customController;
    boolean debug;
    KsInitCallback initCallback;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            config.showNotification = showNotification;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            config.customController = controller;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            config.initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
