/*
 * The background image is made visible and done is called at once, so the runner moves to the next
 * step within the same call.
 */
package app.voice.step;

import android.view.View;

import app.voice.chain.ChainNode;

/**
 * Shows the page's background image again.
 */
public class BackgroundStep extends ChainNode {

    private final View backgroundImage;

    public BackgroundStep(View backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    @Override
    public void execute() {
        backgroundImage.setVisibility(View.VISIBLE);
        done();
    }
}
