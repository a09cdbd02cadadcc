// Stand-in for the Cocos2d-x JS bridge (not served): the engine would run the script; this logs it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String value) {
        // This only logs the script and returns 0, while the Cocos2d-x bridge evaluates it in the
        // JavaScript engine.
        Log.i("evalString", value);
        return 0;
    }
}
