// Stand-in for the voice-ad SDK's open (red-packet) page (not served): reads aloud until back asks to exit.
package com.xlx.speech.voicereadsdk.ui.activity.mutual;

import android.app.Activity;
import android.os.Bundle;

import app.voice.dialog.RedPacketExitDialog;

import com.xlx.speech.util.VoiceController;
import com.xlx.speech.voicereadsdk.bean.resp.ClickPageExitAlter;

public class SpeechVoiceOpenActivity extends Activity {

    public ExitGuard exitGuard = new ExitGuard();
    public VoiceReader voiceReader = new VoiceReader();
    /** The texts of the exit prompt; null keeps the layout's own. */
    public ClickPageExitAlter exitAlter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoiceController.Holder.instance.add(this);
        voiceReader.resume();
    }

    @Override
    protected void onDestroy() {
        VoiceController.Holder.instance.remove(this);
        super.onDestroy();
    }

    /** Back pauses the reading and asks through RedPacketExitDialog whether to exit. */
    @Override
    public void onBackPressed() {
        if (exitGuard.exiting) {
            return;
        }
        exitGuard.exiting = true;
        voiceReader.pause();
        RedPacketExitDialog dialog = new RedPacketExitDialog(this, exitAlter, getIntent().getStringExtra("tagId"));
        dialog.activityRef = new SpeechVoiceOpenActivity$BackPressCallback$ExitDialogCallback(new BackPressCallback(this));
        dialog.show();
    }

    public static class ExitGuard {
        public boolean exiting;
    }

    public static class VoiceReader {
        public boolean reading;

        public void pause() {
            reading = false;
        }

        public void resume() {
            reading = true;
        }
    }

    public static class BackPressCallback {
        public final SpeechVoiceOpenActivity this$0;

        public BackPressCallback(SpeechVoiceOpenActivity activity) {
            this$0 = activity;
        }
    }
}
