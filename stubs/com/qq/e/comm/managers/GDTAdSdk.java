// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): its entry; nothing to start.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    /**
     * Does nothing here; the GDT SDK starts itself on this call.
     */
    public static void init(Context context, String appId) {
    }
}
