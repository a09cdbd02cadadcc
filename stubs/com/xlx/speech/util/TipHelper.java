// Stand-in for the voice-ad SDK (not served): the SDK's server-driven tip texts; here the tip view keeps its text.
package com.xlx.speech.util;

import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

public class TipHelper {

    public static void showTip(TextView view, SingleAdDetailResult adDetail, String key) {
    }
}
