// Stand-in for the voice-ad SDK's bean (not served): the prior-install question and its close rule.
package com.xlx.speech.voicereadsdk.bean.resp;

public class DuplicatesExcludeQuestion {
    private String question;
    private int closeType;
    private int closeShowTime;

    public String getQuestion() {
        return question;
    }

    public int getCloseType() {
        return closeType;
    }

    public int getCloseShowTime() {
        return closeShowTime;
    }
}
