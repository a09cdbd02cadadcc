/*
 * Builds each secondary screen directly from an intent and checks what it shows and what its
 * controls do. The screens covered are the banner screen, the feed screen with its click report,
 * the settlement screen, the agreement screen and the WeChat login entry. The open helper adds the
 * url, userId, key and keyTow extras that every screen gets, plus integer extras passed as name
 * and value pairs.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xy.pdxxt.AgreementActivity;
import com.xy.pdxxt.BannerActivity;
import com.xy.pdxxt.CSJMSGActivity;
import com.xy.pdxxt.R;
import com.xy.pdxxt.ShotApplication;
import com.xy.pdxxt.UnifiedInterstitialActivity;
import com.xy.pdxxt.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import static org.junit.Assert.*;

public class ScreensTest extends ShellTest {

    private <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent intent = new Intent(app, type).putExtra("url", rep).putExtra("userId", "u1").putExtra("key", "k1").putExtra("keyTow", "t1");
        // extras alternate String names and Integer values, so an odd count or a non-Integer value
        // throws; open(type, "gold", 30) puts gold=30.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void bannerActivityShowsTheGdtBannerInItsContainer() throws Exception {
        BannerActivity screen = open(BannerActivity.class);
        ViewGroup container = screen.findViewById(R.id.banner_container);
        // The banner screen hands its container to the game activity, which places the banner into
        // it.
        assertSame(container, act.bannerContainer);
        for (int i = 0; i < 60 && container.getChildCount() == 0; i++) {
            idle(50);
        }
        idle(50);
        UnifiedBannerView banner = (UnifiedBannerView) container.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        screen.findViewById(R.id.banner_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void csjMsgActivityShowsItsFeedAdAndReportsAClick() throws Exception {
        CSJMSGActivity screen = open(CSJMSGActivity.class);
        idle(50);
        ViewGroup container = screen.findViewById(R.id.msg_container);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        Map<String, String> report = report();
        // A feed ad click reports type 11 with the user's ids, keyTow included.
        assertEquals("11", report.get("type"));
        assertEquals("u1", report.get("userId"));
        assertEquals("k1", report.get("key"));
        assertEquals("t1", report.get("keyTow"));
        screen.findViewById(R.id.msg_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settlementScreenShowsTheGoldAndEndsTheSettlementWhenItsAdCloses() throws Exception {
        // For types 0 and 1 alike, with enabled set before opening, the screen finishes once its
        // ad closes and clears enabled.
        for (int type = 0; type < 2; type++) {
            ShotApplication.enabled = true;
            UnifiedInterstitialActivity screen = open(UnifiedInterstitialActivity.class, "gold", 30, "type", type);
            assertEquals("获得金币：30", ((TextView) screen.findViewById(R.id.tv_gold)).getText().toString());
            idle(50);
            assertTrue(screen.isFinishing());
            assertFalse(ShotApplication.enabled);
        }
    }

    @Test
    public void agreementActivityShowsTheDocumentOfItsIndex() {
        String[] starts = {"用户协议", "隐私政策"};
        for (int index = 0; index < 2; index++) {
            AgreementActivity screen = open(AgreementActivity.class, "index", index);
            // Index 0 and index 1 each select a document whose text starts with its own heading.
            assertTrue(((TextView) screen.findViewById(R.id.tv_agreement)).getText().toString().startsWith(starts[index]));
        }
    }

    @Test
    public void wxEntryHandsAnAcceptedLoginCodeToJs() throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp refused = new SendAuth.Resp();
        // A cancelled login only finishes the entry; an accepted one also passes its code to the
        // game, with the embedded quote escaped as backslash-quote.
        refused.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        refused.code = "no";
        entry.onResp(refused);
        assertTrue(entry.isFinishing());
        entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp accepted = new SendAuth.Resp();
        accepted.code = "c0\"de";
        entry.onResp(accepted);
        assertTrue(entry.isFinishing());
        assertEquals("THirdSDKHandler.getInstance().callWeiXinLogin(\"c0\\\"de\")", js("callWeiXinLogin("));
        // Counting every logged callWeiXinLogin script shows the cancelled response sent none and
        // the accepted one sent exactly one.
        assertEquals(1, ShadowLog.getLogsForTag("evalString").stream().filter(l -> l.msg.contains("callWeiXinLogin(")).count());
    }
}
