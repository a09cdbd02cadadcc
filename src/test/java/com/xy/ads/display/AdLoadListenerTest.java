/*
 * Checks that a voice ad load error still answers the caller: after onAdLoadError, the
 * LoadAdTask's callback has received exactly one empty string.
 */
package com.xy.ads.display;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdLoadListenerTest {

    @Test
    public void voiceAdLoadErrorAnswersTheCallerWithNoResult() {
        List<String> results = new ArrayList<>();
        new AdLoadListener(new LoadAdTask(null, "u1", "official", 1, results::add)).onAdLoadError(8001, "no ad");
        assertEquals(Collections.singletonList(""), results);
    }
}
