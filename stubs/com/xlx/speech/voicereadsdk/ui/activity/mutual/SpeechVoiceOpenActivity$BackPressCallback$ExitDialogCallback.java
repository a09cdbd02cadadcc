// Stand-in for the voice-ad SDK's exit-dialog callback of the open page (not served): leads back to the page.
package com.xlx.speech.voicereadsdk.ui.activity.mutual;

import app.voice.dialog.RedPacketExitDialog;

public class SpeechVoiceOpenActivity$BackPressCallback$ExitDialogCallback implements RedPacketExitDialog.ExitActivityRef {
    public final SpeechVoiceOpenActivity.BackPressCallback this$1;

    public SpeechVoiceOpenActivity$BackPressCallback$ExitDialogCallback(SpeechVoiceOpenActivity.BackPressCallback callback) {
        this$1 = callback;
    }
}
