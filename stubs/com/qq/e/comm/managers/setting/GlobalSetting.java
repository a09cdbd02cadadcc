// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): global switches (nothing to switch).
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {

    public static void setChannel(int channel) {
    }

    public static void setEnableMediationTool(boolean enable) {
    }

    public static void setPreloadAdapters(Map<String, String> adapters) {
    }
}
