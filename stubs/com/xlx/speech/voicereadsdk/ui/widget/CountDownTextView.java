// Stand-in for the voice-ad SDK (not served): the reading page's close control, here a plain TextView.
package com.xlx.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownTextView extends TextView {

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
