// Stand-in for the voice-ad SDK (not served): the round ad icon, here a plain ImageView.
package com.xlx.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class XzVoiceRoundImageView extends ImageView {

    public XzVoiceRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
