// Stand-in for the voice-ad SDK's bean (not served): the texts of the open page's exit prompt.
package com.xlx.speech.voicereadsdk.bean.resp;

public class ClickPageExitAlter {
    private String title;
    private String message;
    private String tip;
    private String button;
    private String giveTip;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getTip() {
        return tip;
    }

    public String getButton() {
        return button;
    }

    public String getGiveTip() {
        return giveTip;
    }
}
