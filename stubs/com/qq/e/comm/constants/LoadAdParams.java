// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): extra parameters sent with a load.
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {
    private Map<String, String> devExtra;

    public void setDevExtra(Map<String, String> devExtra) {
        this.devExtra = devExtra;
    }
}
