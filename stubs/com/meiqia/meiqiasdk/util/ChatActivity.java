// Stand-in for the Meiqia chat screen (not served): shows who the chat is for; no chat service here.
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {
    public static final String EXTRA_CUSTOM_INFO = "customizedInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(String.valueOf(getIntent().getSerializableExtra(EXTRA_CUSTOM_INFO)));
        setContentView(text);
    }
}
