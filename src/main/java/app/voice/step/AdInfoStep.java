package app.voice.step;

import android.view.View;

import app.voice.chain.ChainNode;

/**
 * Shows the ad's info block, its slogan and its tag again.
 */
public class AdInfoStep extends ChainNode {

    private final View[] views;

    public AdInfoStep(View adInfoLayout, View sloganText, View adTagView) {
        views = new View[]{adInfoLayout, sloganText, adTagView};
    }

    @Override
    public void execute() {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
        // Done right after showing, so the chain moves on within this call.
        done();
    }
}
