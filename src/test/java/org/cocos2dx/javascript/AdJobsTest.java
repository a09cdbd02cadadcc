/*
 * Tests of the game activity's ad entry points, run on the ShellTest base. Each test calls a
 * static AppActivity method or a load callback directly, then checks which screen started, what
 * reached the shared mock server, or which answer was returned to the game. The outcomes helper
 * repeats an entry point to collect every screen it can pick, because the choice differs between
 * calls.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.xy.pdxxt.BannerActivity;
import com.xy.pdxxt.CSJMSGActivity;
import com.xy.pdxxt.R;
import com.xy.pdxxt.ShotApplication;
import com.xy.pdxxt.UnifiedInterstitialActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AdJobsTest extends ShellTest {

    /**
     * Hands the report url, user id and key to the activity, then idles 350 ms before any ad call
     * reads them.
     */
    private void login() throws Exception {
        AppActivity.thirdInfo(json("url", rep, "userId", "u1", "key", "k1", "inScreen", new JSONObject()));
        idle(350);
    }

    /** Calls the entry point until each of the expected outcomes happened (at most 60 times): the Activity started, or "ad". */
    private Set<String> outcomes(String method, int expected) throws Exception {
        // Distinct outcomes only; the loop stops early once the expected number is seen.
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 60 && seen.size() < expected; i++) {
            AppActivity.class.getMethod(method, String.class).invoke(null, json("type", 1, "postId", "p"));
            idle(50);
            Intent intent = shadowOf(app).getNextStartedActivity();
            // No started intent means the call opened no screen; this is counted as the in-place
            // ad outcome.
            if (intent == null) {
                seen.add("ad");
            } else {
                seen.add(intent.getComponent().getClassName());
                // Every opened screen must carry the url, userId and key given at login.
                assertEquals(rep, intent.getStringExtra("url"));
                assertEquals("u1", intent.getStringExtra("userId"));
                assertEquals("k1", intent.getStringExtra("key"));
            }
        }
        return seen;
    }

    @Test
    public void thirdShowAdvPlaysEachNetworkAndReports() throws Exception {
        AppActivity.doKey(json("loginTime", "5", "userId", "u1", "url", rep, "key", "k1"));
        // Keeps the word characters after key= in the updateKey answer; each report below must
        // carry that value as keyTow.
        String keyTow = js("updateKey(").replaceAll(".*key=(\\w+).*", "$1");
        // Ad types 1, 3 and 2 each play and are answered with state 1, yet every report asserts
        // type 1 whichever ad type played.
        for (int type : new int[]{1, 3, 2}) {
            AppActivity.thirdShowAdv(json("type", type, "url", rep, "userId", "u1", "key", "k1"));
            js("callADVedio(\"adType=" + type + ",state=1,voicetype=0\")");
            Map<String, String> report = report();
            assertEquals("1", report.get("type"));
            assertEquals("u1", report.get("userId"));
            assertEquals("k1", report.get("key"));
            assertEquals(keyTow, report.get("keyTow"));
            assertEquals("official", report.get("channelId"));
        }
    }

    @Test
    public void rewardedLoadErrorAnswersStateZeroUnreportedAndFreesTheNextVideo() throws Exception {
        login();
        // loadType selects which network's load error is simulated, and each one is answered with
        // state 0.
        act.loadType = 3;
        act.addVideoAD("");
        js("callADVedio(\"adType=3,state=0");
        act.loadType = 2;
        act.requestRewardAd("0");
        js("callADVedio(\"adType=2,state=0");
        // No request within 300 ms: neither load error sent a report.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        // A later type 3 request still plays and is answered with state 1, so the failed loads
        // left nothing blocking it.
        AppActivity.thirdShowAdv(json("type", 3, "url", rep, "userId", "u1", "key", "k1"));
        js("callADVedio(\"adType=3,state=1");
    }

    @Test
    public void thirdInsertScreenOpensBannerOrFeedScreenOrShowsAnInterstitial() throws Exception {
        login();
        // Three distinct outcomes are expected: the banner screen, the feed screen and an
        // interstitial shown in place.
        assertEquals(3, outcomes("thirdInsertScreen", 3).size());
        js("callScrn(\"adType=");
        assertEquals("3", report().get("type"));
    }

    @Test
    public void thirdDrawOpensBannerOrFeedScreen() throws Exception {
        login();
        assertEquals(new HashSet<>(Arrays.asList(BannerActivity.class.getName(), CSJMSGActivity.class.getName())),
                outcomes("thirdDraw", 2));
    }

    @Test
    public void fiveBannerFailuresLeaveOnlyTheFeedScreen() throws Exception {
        login();
        // After five no-ad errors with code 5004 on the banner path, 20 rounds of both entry
        // points must open only the feed screen.
        for (int i = 0; i < 5; i++) {
            act.onNoAD(new AdError(5004, "no ad"));
        }
        for (int i = 0; i < 20; i++) {
            AppActivity.thirdDraw("{}");
            AppActivity.thirdInsertScreen(json("type", 1, "postId", "p"));
        }
        idle(50);
        int count = 0;
        // Drains every started intent; count is incremented in the update clause, after each
        // check, so it ends equal to the number drained.
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity(), count++) {
            assertEquals(CSJMSGActivity.class.getName(), intent.getComponent().getClassName());
        }
        // At least 20 rather than 40, because thirdInsertScreen may show an interstitial in place
        // instead of starting a screen.
        assertTrue(count >= 20);
    }

    @Test
    public void failedInterstitialMovesOnToTheNextNetwork() throws Exception {
        // Each step sets loadSCType and triggers a failure, then expects the callScrn answer that
        // names the next network's adType.
        act.loadSCType = 1;
        act.showCSJ("");
        js("callScrn(\"adType=2,state=1\")");
        act.loadSCType = 2;
        act.requestInterstitialAd("0");
        js("callScrn(\"adType=3,state=1\")");
        act.onRenderFail();
        js("callScrn(\"adType=1,state=1\")");
        // Clearing the log makes the last check see only what the type 3 no-ad error produces.
        ShadowLog.clear();
        act.loadSCType = 3;
        act.onInsertScreen(3, "");
        act.onNoAD(new AdError(5004, "no ad"));
        js("callScrn(\"adType=1,state=1\")");
    }

    @Test
    public void thirdMSGShowsTheFeedAdAndThirdMSGCloseEmptiesIt() throws Exception {
        // The feed ad is added to this container and removed after close; the longer 350 ms idle
        // gives the removal time to run.
        ViewGroup container = act.findViewById(R.id.expressmsg_container);
        AppActivity.thirdMSG("{}");
        idle(50);
        assertEquals(1, container.getChildCount());
        AppActivity.thirdMSGClose("{}");
        idle(350);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void thirdMSGInfoOpensTheSettlementScreen() throws Exception {
        // luckNum arrives as the gold extra, type must be 0 or 1, and ShotApplication.enabled must
        // be set once the screen starts.
        AppActivity.thirdMSGInfo(json("luckNum", 30, "url", rep, "userId", "u1", "key", "k1"));
        Intent intent = started();
        assertEquals(UnifiedInterstitialActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(30, intent.getIntExtra("gold", 0));
        assertTrue(intent.getIntExtra("type", -1) == 0 || intent.getIntExtra("type", -1) == 1);
        assertEquals(rep, intent.getStringExtra("url"));
        assertEquals("u1", intent.getStringExtra("userId"));
        assertEquals("k1", intent.getStringExtra("key"));
        assertTrue(ShotApplication.enabled);
    }
}
