// Stand-in for the voice-ad SDK (not served): holds the views the reading page's guide uses.
package com.xlx.speech.util;

import com.xlx.speech.voicereadsdk.ui.widget.GestureGuideView;
import com.xlx.speech.voicereadsdk.ui.widget.ImitateToastView;

public class GuideHelper {
    public GestureGuideView gestureGuideView;
    public ImitateToastView toastView;
}
