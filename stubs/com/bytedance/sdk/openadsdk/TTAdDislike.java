// Stand-in for the Pangle (CSJ) ad SDK (not served): the dislike dialog's callback (a stand-in ad is never disliked).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
