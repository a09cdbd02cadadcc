// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): loads native express ads; every position id has them.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    /** Height in dp used when the size asks for none. */
    private static final int DEFAULT_HEIGHT_DP = 200;

    private final Context context;
    private final ADSize size;
    private final String posId;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    /**
     * Makes count blank views with no request, sized in px from the ADSize dp (200 dp high when
     * the height is not positive; 360 dp at density 2 gives 720 px); the real SDK fetches ads and
     * can report no fill.
     */
    public void loadAD(int count) {
        Handler main = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            main.post(() -> listener.onNoAD(new AdError(-1, "empty position id")));
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        final List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NativeExpressADView view = new NativeExpressADView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    size.width > 0 ? Math.round(size.width * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.round((size.height > 0 ? size.height : DEFAULT_HEIGHT_DP) * density)));
            views.add(view);
        }
        main.post(() -> listener.onADLoaded(views));
    }
}
