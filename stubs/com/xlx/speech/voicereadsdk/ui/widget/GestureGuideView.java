// Stand-in for the voice-ad SDK (not served): the gesture guide drawn over the record button, here a plain View.
package com.xlx.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GestureGuideView extends View {

    public GestureGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
