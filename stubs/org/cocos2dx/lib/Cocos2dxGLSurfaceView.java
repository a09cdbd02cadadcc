// Stand-in for the Cocos2d-x engine's GL view (not served): no GL thread, queued events run at once.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static Cocos2dxGLSurfaceView sInstance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        sInstance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return sInstance;
    }

    @Override
    public void queueEvent(Runnable r) {
        // Runs the event at once on the calling thread, unlike GLSurfaceView, which queues it for
        // the GL thread.
        r.run();
    }
}
