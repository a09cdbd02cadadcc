package com.xy.pdxxt.tools;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Tells GDT that its interstitial won the bidding, at the ad's own eCPM. A GDT banner's
 * onADReceive reaches the same listener method before any interstitial exists: nothing to report.
 */
public class BiddingReporter {

    public static void report(UnifiedInterstitialAD iad) {
        // Null when a GDT banner's onADReceive calls this before any interstitial exists.
        if (iad == null) {
            return;
        }
        iad.sendWinNotification(iad.getECPM());
    }
}
