// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): a native express ad, a plain coloured view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {

    NativeExpressADView(Context context) {
        super(context);
        setBackgroundColor(0xFFC62828);
    }

    /** A stand-in ad carries no ad data. */
    public AdData getBoundData() {
        return null;
    }

    public void destroy() {
        removeAllViews();
    }
}
