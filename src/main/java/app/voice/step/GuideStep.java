/*
 * nextTurn runs on the main looper: each run makes one group of views visible and schedules itself
 * TURN_MS later. The run after the last group hides every group and calls done. pause drops the
 * pending run, and resume schedules a fresh one a full TURN_MS later, so a pause mid-turn restarts
 * that wait.
 */
package app.voice.step;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.voice.chain.ChainNode;
import app.voice.stats.StatsManager;

import com.xlx.speech.util.GuideHelper;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * With the guide flag set, shows the guide's start, first, second and third step in turn, one
 * every TURN_MS, then hides them all and is done; without it, it is done at once.
 */
public class GuideStep extends ChainNode {

    /**
     * With four groups, the first shows at once and the hide-and-done run comes 4 × 1500 = 6000 ms
     * after execute when there is no pause.
     */
    static final long TURN_MS = 1500;

    private final boolean enableGuide;
    private final View[][] turns;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index of the next group to show, counting up from 0 to turns.length.
     */
    private int turn;
    /**
     * True from execute until the final run or destroy; resume reschedules only while it is set,
     * so a guide that has already finished is not restarted.
     */
    private boolean running;

    private final Runnable nextTurn = new Runnable() {
        @Override
        public void run() {
            if (turn < turns.length) {
                // The post-increment shows the current group and moves the index on, so the next
                // run shows the following group.
                for (View view : turns[turn++]) {
                    view.setVisibility(View.VISIBLE);
                }
                handler.postDelayed(this, TURN_MS);
                return;
            }
            // Cleared before done so a later resume does not queue another run.
            running = false;
            for (View[] views : turns) {
                for (View view : views) {
                    // INVISIBLE, not GONE, so the hidden guide views keep their space in the
                    // layout.
                    view.setVisibility(View.INVISIBLE);
                }
            }
            done();
        }
    };

    public GuideStep(boolean fromPageConfig, boolean enableGuide, GuideHelper guideHelper, View startMask,
                     View firstStepMask, View secondStepMask, View startLayout, View firstStep, View firstStepIcon,
                     View secondStep, View secondStepIcon, View thirdStep, View thirdStepIcon, View recordButton,
                     StatsManager statsManager, SingleAdDetailResult adDetail, PageConfig pageConfig) {
        this.enableGuide = enableGuide;
        turns = new View[][]{
                {startMask, startLayout},
                {firstStepMask, firstStep, firstStepIcon},
                {secondStepMask, secondStep, secondStepIcon},
                {thirdStep, thirdStepIcon}};
    }

    @Override
    public void execute() {
        if (!enableGuide) {
            done();
            return;
        }
        running = true;
        nextTurn.run();
    }

    @Override
    public void pause() {
        // Leaves running set, so resume knows the guide is still in progress.
        handler.removeCallbacks(nextTurn);
    }

    @Override
    public void resume() {
        if (running) {
            // Removing first keeps at most one run queued when resume is called twice.
            handler.removeCallbacks(nextTurn);
            handler.postDelayed(nextTurn, TURN_MS);
        }
    }

    @Override
    public void destroy() {
        running = false;
        // Both steps are needed: the flag stops resume, and the removal stops a run already
        // queued.
        handler.removeCallbacks(nextTurn);
    }
}
