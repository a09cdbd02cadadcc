/*
 * Playback is asynchronous. prepareAsync returns at once and onPrepared starts the player.
 * Completion, an error, or an exception from setDataSource or prepareAsync each go through finish,
 * which releases the player and calls done. pause and resume act only after preparation, so a
 * pause before onPrepared does not stop the start that follows.
 */
package app.voice.step;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import app.voice.chain.ChainNode;
import app.voice.stats.StatsManager;

/**
 * Shows the ad info and slogan guide views, then plays the ad's audio when there is one; the step
 * is done when the audio ends or fails, or at once without audio.
 */
public class VideoStep extends ChainNode {

    private final View[] views;
    private final String audio;
    private MediaPlayer player;
    /**
     * Set in onPrepared. MediaPlayer's pause and start are valid only once the player is prepared,
     * which is why pause and resume check this flag.
     */
    private boolean prepared;

    public VideoStep(Activity activity, View adInfoLayout, View sloganGuideView, View sloganGuideLeft,
                     View sloganGuideCenter, View sloganGuideRight, StatsManager statsManager, String audio) {
        views = new View[]{adInfoLayout, sloganGuideView, sloganGuideLeft, sloganGuideCenter, sloganGuideRight};
        this.audio = audio;
    }

    @Override
    public void execute() {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
        // A null or empty address finishes the step without creating a player.
        if (TextUtils.isEmpty(audio)) {
            done();
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                finish();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener, which would run finish a second time.
                return true;
            }
        });
        try {
            player.setDataSource(audio);
            player.prepareAsync();
        } catch (Exception e) {
            // A bad address or a player state error lands here and ends the step rather than
            // leaving the chain waiting.
            finish();
        }
    }

    private void finish() {
        release();
        done();
    }

    private void release() {
        if (player != null) {
            player.release();
            // Set to null so that a second release, such as destroy after finish, does nothing,
            // and pause or resume skip the freed player.
            player = null;
        }
    }

    @Override
    public void pause() {
        if (player != null && prepared) {
            player.pause();
        }
    }

    @Override
    public void resume() {
        if (player != null && prepared) {
            player.start();
        }
    }

    @Override
    public void destroy() {
        release();
    }
}
