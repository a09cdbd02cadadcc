// Stand-in for the voice-ad SDK (not served): the reading page's tip text and the part of it shown in bold.
package com.xlx.speech.voicereadsdk.bean.resp;

import java.io.Serializable;

public class ReadingTips implements Serializable {
    private String tips;
    private String tipsBold;

    public ReadingTips(String tips, String tipsBold) {
        this.tips = tips;
        this.tipsBold = tipsBold;
    }

    public String getTips() {
        return tips;
    }

    public String getTipsBold() {
        return tipsBold;
    }
}
