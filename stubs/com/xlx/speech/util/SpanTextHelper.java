// Stand-in for the voice-ad SDK (not served): sets a text whose given part is bold and coloured.
package com.xlx.speech.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public class SpanTextHelper {

    public static void setBoldText(TextView view, String text, String bold, String color) {
        SpannableString span = new SpannableString(text);
        int start = bold.isEmpty() ? -1 : text.indexOf(bold);
        if (start >= 0) {
            span.setSpan(new StyleSpan(Typeface.BOLD), start, start + bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, start + bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }
}
