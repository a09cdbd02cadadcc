package app.voice.step;

import android.app.Activity;
import android.view.View;

import app.voice.chain.ChainNode;

/**
 * Shows the goods views: the page, the package view, the tips, the reward list and its tip.
 */
public class MallStep extends ChainNode {

    private final View[] views;

    public MallStep(Activity activity, View rootLayout, View packageView, View closeSubtitleText, View mallRewardView, View mallRewardTipText) {
        views = new View[]{rootLayout, packageView, closeSubtitleText, mallRewardView, mallRewardTipText};
    }

    @Override
    public void execute() {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
        // Done right after showing the views.
        done();
    }
}
