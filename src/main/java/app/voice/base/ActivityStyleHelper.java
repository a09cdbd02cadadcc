package app.voice.base;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a page full screen without a title bar; call before setContentView.
 */
public class ActivityStyleHelper {

    public static void apply(Activity activity) {
        // requestWindowFeature throws once content has been added, which is why this must run
        // before setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
