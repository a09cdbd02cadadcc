// Stand-in for the voice-ad SDK's bean (not served): one answer to the prior-install question.
package com.xlx.speech.voicereadsdk.bean.resp;

public class DuplicatesExcludeQuestionAnswers {
    private int key;
    private String text;

    public int getKey() {
        return key;
    }

    public String getText() {
        return text;
    }
}
