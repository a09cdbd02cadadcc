/*
 * A dialog built in code, with a horizontal progress bar above a percentage label, that the user
 * cannot cancel.
 */
package com.xy.pdxxt.tools;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The APK download's progress: a bar and its percentage.
 */
public class ProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView progressText;

    public ProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a max of 100, callers pass percentages from 0 to 100 directly.
        progressBar.setMax(100);
        progressText = new TextView(context);
        layout.addView(progressBar);
        layout.addView(progressText);
        setContentView(layout);
        // Back and outside taps do not close it, so its owner must dismiss it.
        setCancelable(false);
        // Starts at 0 so the label reads 0% before the first update.
        updateProgress(0);
    }

    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
    }
}
