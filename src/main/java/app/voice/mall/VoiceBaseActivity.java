package app.voice.mall;

import android.app.Activity;
import android.os.Bundle;

import com.xlx.speech.util.VoiceController;

/**
 * A voice page: known to VoiceController while alive, so finishAll closes it.
 */
public abstract class VoiceBaseActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate and removed in onDestroy, so the controller holds a page only
        // while it is alive.
        VoiceController.Holder.instance.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VoiceController.Holder.instance.remove(this);
    }
}
