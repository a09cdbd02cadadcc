// Stand-in for the voice-ad SDK (not served): the reading page's record button, here a plain TextView.
package com.xlx.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class XlxVoiceCustomVoiceImage extends TextView {

    public XlxVoiceCustomVoiceImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
