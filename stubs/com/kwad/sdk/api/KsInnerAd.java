// Stand-in for the Kuaishou ad SDK (not served): an ad shown inside another ad (a stand-in ad has none).
package com.kwad.sdk.api;

public interface KsInnerAd {

    interface KsInnerAdInteractionListener {
        void onAdShow(KsInnerAd ad);

        void onAdClicked(KsInnerAd ad);
    }
}
