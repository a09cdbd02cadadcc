// Stand-in for the voice-ad SDK's bean (not served): the texts of the reading page's exit prompt.
package com.xlx.speech.voicereadsdk.bean;

public class ReadingPageExit {
    public String title;
    public int defaultReward;
    public String tip;
    public String content;
    public String button;
    public String cancelButton;
}
