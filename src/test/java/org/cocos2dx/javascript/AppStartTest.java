/*
 * Builds the game activity on its own, without the shell base, and checks that its ad containers
 * exist and the close control starts hidden. Within eight seconds a banner must fill
 * express_container, the close control must show, and no toast may have appeared.
 */
package org.cocos2dx.javascript;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xy.pdxxt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsOverlaysAndThePangleBannerAfterFiveSeconds() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup express = activity.findViewById(R.id.express_container);
        assertNotNull(express);
        assertNotNull(activity.findViewById(R.id.draw_container));
        assertNotNull(activity.findViewById(R.id.expressmsg_container));
        assertEquals(View.GONE, activity.findViewById(R.id.adclose).getVisibility());

        // The banner comes after real time passes, so each round sleeps 100 ms and idles the
        // looper, stopping when the container gets a child or after eight seconds.
        for (long end = System.currentTimeMillis() + 8000; express.getChildCount() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs whatever was queued with the banner's arrival before the close
        // control is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, express.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adclose).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
