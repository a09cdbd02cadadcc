// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): how an ad's video plays.
package com.qq.e.ads.cfg;

public class VideoOption {
    boolean autoPlayMuted;
    int autoPlayPolicy;
    boolean detailPageMuted;

    public static class Builder {
        private boolean autoPlayMuted;
        private int autoPlayPolicy;
        private boolean detailPageMuted;

        public Builder setAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            autoPlayPolicy = policy;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            detailPageMuted = muted;
            return this;
        }

        public VideoOption build() {
            VideoOption option = new VideoOption();
            option.autoPlayMuted = autoPlayMuted;
            option.autoPlayPolicy = autoPlayPolicy;
            option.detailPageMuted = detailPageMuted;
            return option;
        }
    }
}
