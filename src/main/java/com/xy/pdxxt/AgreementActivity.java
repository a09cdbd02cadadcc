package com.xy.pdxxt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the document the "index" extra picks: 0 the user agreement, 1 the privacy policy.
 */
public class AgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        String[] documents = getResources().getStringArray(R.array.agreements);
        TextView text = findViewById(R.id.tv_agreement);
        // A missing extra falls back to 0. An index past the end of the array throws
        // ArrayIndexOutOfBoundsException.
        text.setText(documents[getIntent().getIntExtra("index", 0)]);
    }
}
