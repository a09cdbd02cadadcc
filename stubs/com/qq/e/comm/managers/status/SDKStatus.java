// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): the integrated SDK's version.
package com.qq.e.comm.managers.status;

public class SDKStatus {

    public static String getIntegrationSDKVersion() {
        // Fixed here; the GDT SDK returns its own version.
        return "stand-in";
    }
}
