// Stand-in for the voice-ad SDK (not served): the toast-like guide text, here a plain TextView.
package com.xlx.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ImitateToastView extends TextView {

    public ImitateToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
