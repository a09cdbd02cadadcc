package org.cocos2dx.javascript;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.meiqia.meiqiasdk.util.j;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.xy.pdxxt.AgreementActivity;
import com.xy.pdxxt.BannerActivity;
import com.xy.pdxxt.CSJMSGActivity;
import com.xy.pdxxt.R;
import com.xy.pdxxt.ResultCallback;
import com.xy.pdxxt.ShotApplication;
import com.xy.pdxxt.UnifiedInterstitialActivity;
import com.xy.pdxxt.tools.AdManager;
import com.xy.pdxxt.tools.ApkDownloadTask;
import com.xy.pdxxt.tools.BiddingReporter;
import com.xy.pdxxt.tools.DownloadConfig;
import com.xy.pdxxt.tools.HttpClient;
import com.xy.pdxxt.tools.ImageLoader;
import com.xy.pdxxt.tools.ProgressDialog;
import com.xy.pdxxt.tools.RewardAdvancedInfo;
import com.xy.pdxxt.tools.RewardInfo;
import com.xy.pdxxt.tools.ReportManager;
import com.xy.ads.display.AppConstants;
import com.xy.ads.display.DeviceInfo;
import com.xy.ads.display.DisplayUtils;
import com.xy.ads.display.UiHelper;
import com.xy.ads.display.VoiceAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides being the game activity, the class is itself the listener for several com.qq.e ad types,
 * so callbacks such as onNoAD, onRenderFail and onRenderSuccess are shared between reward,
 * interstitial, express and banner ads and rely on fields like loadSCType to tell them apart.
 */
public class AppActivity
		extends Cocos2dxActivity
		implements RewardVideoADListener, NativeExpressAD.NativeExpressADListener, UnifiedInterstitialADListener, UnifiedInterstitialMediaListener, UnifiedBannerADListener {
	/**
	 * Static references set in onCreate on the task-root instance; every static bridge method
	 * dereferences m_activity, so none of them may be called before that instance exists.
	 */
	public static  Activity mContext;
	public static  AppActivity m_activity ;
	private boolean isShowAd;
	/**
	 * The current interstitial object; getIAD closes and destroys the previous one before
	 * replacing it, so only one is alive at a time.
	 */
	private UnifiedInterstitialAD iad;
	/**
	 * Reset to false by onInsertScreen and set by onADReceive; onNoAD reads it to decide whether a
	 * failure belongs to an interstitial still loading on channel 3.
	 */
	private boolean mLoadSuccess;
	private boolean isError;
	/**
	 * Set when the interstitial fails to render, so that a later onRenderSuccess does not show it
	 * and instead rotates to the next channel.
	 */
	private boolean isRenderFail;
	/**
	 * Extra state passed back to script as "voicetype" in adCallBack: thirdShowAdv resets it to 0,
	 * a reward-ad click sets 1, and an app installed from a reward ad sets 3.
	 */
	private int showVoiceType;
	private final String mPageName = "AppActivity";
	/**
	 * Filled from the "inScreen" object of the first thirdInfo call only; later calls leave it as
	 * it is.
	 */
	public JSONObject jsonScreen;
	/**
	 * Failure counter bumped by onNoAD outside the channel-3 interstitial case; thirdDraw and
	 * thirdInsertScreen open BannerActivity only while it is below 5.
	 */
	public static int bannershibeiNum;
	private String currentPosId;

	/**
	 * Reporting credentials that ReportManager.report receives on every click, close and install
	 * event; doKey, thirdInfo and openad overwrite them.
	 */
	private String url;
	private String userId;
	private String key;

	/**
	 * Once-per-show guards: isVideo keeps the click report (code 2) and isInstall the install
	 * report (code 10) to a single send per reward ad, and thirdShowAdv clears both before each
	 * new ad.
	 */
	public boolean isVideo;
	public boolean isInstall;

	private WindRewardVideoAd windRewardedVideoAd;
	public static IWXAPI api;
	public static Handler handler;
	/**
	 * Request code that getPermissions passes and onRequestPermissionsResult matches; 11004 in
	 * that switch comes from a request made outside this class.
	 */
	private final int mRequestCode = 100;
	String[] permissions = new String[]{
			Manifest.permission.ACCESS_WIFI_STATE,
			Manifest.permission.ACCESS_NETWORK_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.INTERNET,
			Manifest.permission.READ_PHONE_STATE
	};
	/**
	 * Rebuilt on each getPermissions call from the permissions still denied; only its size is
	 * checked to decide whether to ask.
	 */
	List<String> mPermissionList = new ArrayList<>();
	private TTAdNative mTTAdNative;
	private TTRewardVideoAd mttRewardVideoAd;
	private RewardAdvancedInfo mRewardAdvancedInfo;
	private boolean isEnableAdvancedReward = true;
	private boolean mHasShowDownloadActive = false;
	/**
	 * Lock for reward videos: loadAd, addVideoAD and requestRewardAd return at once while it is
	 * true, and the close, error and empty-result paths set it back to false.
	 */
	private boolean isLimit;
	private TTAdDislike mTTAdDislike;
	/**
	 * Reward channel chosen by script (3, 1 or anything else); it is echoed back as adType in
	 * every adCallBack.
	 */
	public int loadType =0 ;
	public String loadPostId = "";
	public String serverIndex = "";
	public String sceneType = "";

	/**
	 * Interstitial channel used by onInsertScreen: 3 loads UnifiedInterstitialAD, 1 loads a TT
	 * full-screen video, any other value loads a Ks interstitial.
	 */
	public int loadSCType = 0;
	public String loadSCPostId = "";
	private TTFullScreenVideoAd mttFullVideoAd;
	private TTAdNative mTTCPAdNative;
	/**
	 * mTTAd holds the ad from the one-argument loadExpressAd, mTTAd1 is destroyed before a type-1
	 * interstitial loads, and onDestroy releases both.
	 */
	private TTNativeExpressAd mTTAd;
	private TTNativeExpressAd mTTAd1;
	/**
	 * Timestamp taken just before render() so the render callbacks can log how many milliseconds
	 * rendering took.
	 */
	private long startTime = 0;
	/**
	 * Banner host inflated by creatrView; the banner loaders clear it and the render callback puts
	 * the new banner view in it.
	 */
	private RelativeLayout mExpressContainer;

	private TTNativeExpressAd mTTBanner;
	private TTAdNative mTTBannerAdNative;
	/**
	 * Banner close control, hidden at inflation and toggled by showBannerClose as banners appear
	 * or are dismissed.
	 */
	private LinearLayout adclose;

	private NativeExpressAD nativeExpressAD;
	private NativeExpressADView nativeExpressADView;
	private VideoOption option;
	private RelativeLayout draw_container;
	private LinearLayout addrawclose;
	private TTAdNative mTTDRAWAdNative;
	private TTNativeExpressAd ttDraw;

	private TTAdNative mTTMSGAdNative;
	private TTNativeExpressAd mMSGTTAd;
	private RelativeLayout msg_container;

	private RewardVideoAD rewardVideoAD;
	/**
	 * videoCached is cleared before each Ks reward request and set by onVideoCached.
	 */
	private boolean adLoaded;
	// 视频是否验证可用
	private boolean videoCached;

	private KsScene scene;
	private KsVideoPlayConfig videoPlayConfig;
	private KsInterstitialAd mKsInterstitialAd;
	/**
	 * Full path of the downloaded APK, built in downloadAPKNotificatio and read by installAPK.
	 */
	public String mSavePath;
	private double gold;

	/**
	 * showBanner does nothing while this is null, and getBanner clears it before making a new
	 * banner view.
	 */
	public ViewGroup bannerContainer;

	/**
	 * Attaches click, render, dislike and (for download ads) download listeners to a TT express
	 * ad; a click sends report code 2, and the render callbacks only log, so this method never
	 * places the ad view anywhere.
	 */
	private void bindAdListener(TTNativeExpressAd ad, final String codeId) {

		//绑定广告事件监听器
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
				ReportManager.getInstance().report(url, userId, getChannelId(), 2, key, keyTow);
			}

			@Override
			public void onAdShow(View view, int type) {
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {

				Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));

			}
		});
		//绑定dislike监听器
		bindDislike(ad, false);

		//需要设置监听自己处理下载
		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
			// Only ads whose interaction type is a download get a download listener; all others
			// stop here.
			return;
		}

		ad.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle() {

			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
				// The flag just records that some download has started; later progress callbacks
				// leave it as it is.
				if (!mHasShowDownloadActive) {
					mHasShowDownloadActive = true;
				}
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName, String appName) {
			}

			@Override
			public void onInstalled(String fileName, String appName) {
			}
		});
	}

	/**
	 * Same wiring as bindAdListener but for the message-style express ad: a click sends report
	 * code 11 and a "csjshowType3click" event, and a successful render puts the view in
	 * msg_container.
	 */
	private void bindMSGAdListener(TTNativeExpressAd ad) {

		//绑定广告事件监听器
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
				ReportManager.getInstance().report(url, userId, getChannelId(), 11, key, keyTow);
				umEvent(0, 2, 1);
			}

			@Override
			public void onAdShow(View view, int type) {
				Log.i("插屏广告", "展示");

			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				Log.e("插屏广告", "render fail:" + (System.currentTimeMillis() - startTime));
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {

				Log.e("插屏广告", "render suc:" + (System.currentTimeMillis() - startTime));
				// Clearing first keeps at most one rendered message ad in the container, even if
				// an earlier one is still attached.
				msg_container.removeAllViews();
				msg_container.addView(view);

			}
		});
		//绑定dislike监听器
		bindMSGDislike(ad, false);

		//需要设置监听自己处理下载
		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
			return;
		}

		ad.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle() {

			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
				if (!mHasShowDownloadActive) {
					mHasShowDownloadActive = true;
				}
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName, String appName) {
			}

			@Override
			public void onInstalled(String fileName, String appName) {
			}
		});
	}

	/**
	 * Registers a dislike callback whose handlers all do nothing, so choosing a reason leaves the
	 * message ad on screen until closeMSG runs.
	 */
	private void bindMSGDislike(TTNativeExpressAd ad, boolean customStyle) {
		ad.setDislikeCallback(AppActivity.m_activity, new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onSelected(int position, String value, boolean enforce) {

			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onShow() {
			}
		});
	}

	/**
	 * Banner wiring: a click sends report code 21 and a "csjshowType4click" event; a successful
	 * render marks a banner as showing, swaps it into mExpressContainer and shows the close
	 * control.
	 */
	private void bindBanAdListener(TTNativeExpressAd ad) {

		//绑定广告事件监听器
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
				ReportManager.getInstance().report(url, userId, getChannelId(), 21, key, keyTow);
				umEvent(0, 3 , 1);
			}

			@Override
			public void onAdShow(View view, int type) {
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {

				// Must be set before anything calls restartBanner, since restartBanner does
				// nothing while a banner is marked as showing.
				isBanner = true;
				mExpressContainer.removeAllViews();
				mExpressContainer.addView(view);
				showBannerClose(true);

			}
		});
		//绑定dislike监听器
		bindBanDislike(ad, false);

		//需要设置监听自己处理下载
		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
			return;
		}

		ad.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle() {

			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
				if (!mHasShowDownloadActive) {
					mHasShowDownloadActive = true;
				}
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName, String appName) {
			}

			@Override
			public void onInstalled(String fileName, String appName) {
			}
		});
	}

	/**
	 * Dislike callback for ads from bindAdListener; all handlers are empty.
	 */
	private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
		ad.setDislikeCallback(AppActivity.m_activity, new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onSelected(int position, String value, boolean enforce) {

			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onShow() {
			}
		});
	}

	/**
	 * When the user picks a dislike reason the banner is taken down and a delayed reload is
	 * scheduled.
	 */
	private void bindBanDislike(TTNativeExpressAd ad, boolean customStyle) {
		ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onSelected(int position, String value, boolean enforce) {
				//用户选择不喜欢原因后，移除广告展示
				showBannerClose(false);
				// Cleared before restartBanner because that method returns early while isBanner is
				// true; in the other order no reload would be scheduled.
				isBanner = false;
				restartBanner();
				mExpressContainer.removeAllViews();
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onShow() {
			}

		});
	}

	/**
	 * Sends a voice-ad result to script; for adType 2 and iCPM 15 it calls callVoiceSdk with
	 * "adType=2,iCPM=15".
	 */
	public static void callBackVedio(int adType, int  iCPM) {
		String arg1 = "adType=" + adType;
		String arg2 = "iCPM=" + iCPM;
		callJsFunction("callVoiceSdk", arg1 + "," + arg2);
	}

	/**
	 * On KitKat and later, immersive-sticky hides the status and navigation bars and brings them
	 * back only briefly after a swipe; older releases use low-profile instead.
	 * onWindowFocusChanged calls this again so the bars stay hidden after dialogs or other
	 * activities.
	 */
	private void handleNavigationBar() {
		int uiOptions;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		} else {
			uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_LOW_PROFILE;

		}

		getWindow().getDecorView().setSystemUiVisibility(uiOptions);
	}

	/**
	 * Builds the support-chat intent through j, passing userId as both "name" and "comment";
	 * concatenating with "" turns a null userId into the text "null". Any exception is only
	 * printed, so a failure opens nothing.
	 */
	private void conversation() {

		try {
			HashMap<String, String> customInfo = new HashMap<>();
			customInfo.put("name", "" + userId);
			customInfo.put("comment", "" + userId);
			Intent meiqiaIntent = new j(AppActivity.this)
					.c(customInfo)
					.a();
			AppActivity.this.startActivity(meiqiaIntent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Everything after the isTaskRoot check runs only for the root instance; a second instance
	 * still sets up its window bars but no statics, ad clients or containers, so the bridge keeps
	 * using the first instance.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handleNavigationBar();
		if (!isTaskRoot()) {
			return;
		}
		final Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Made on the main thread, so postDelayed runnables from the static bridge methods also
		// run there.
		handler = new Handler();

		mContext = this;
		m_activity = this;
		isLimit = false;
		jsonScreen = null;
		showVoiceType = 0;
		bannershibeiNum = 0;
		isVideo = false;
		isInstall = false;


		// One TTAdNative per ad kind (reward, interstitial, banner, draw, message), so loads of
		// different kinds do not share a client.
		TTAdManager ttAdManager = AdManager.get();
		AdManager.get().requestPermissionIfNecessary(this);

		mTTAdNative = ttAdManager.createAdNative(this);
		mTTCPAdNative = ttAdManager.createAdNative(this);
		mTTBannerAdNative = ttAdManager.createAdNative(this);
		mTTDRAWAdNative = ttAdManager.createAdNative(this);
		mTTMSGAdNative = ttAdManager.createAdNative(this);

		// The same app id string goes to createWXAPI and registerApp; later login and share
		// requests all go through this static api.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		// 将应用的appId注册到微信
		api.registerApp("YOUR_WX_APP_ID");

		SDKWrapper.getInstance().init(this);
		// The three inflate calls must come before any banner, draw or message load, because they
		// assign the containers and close controls those loaders use.
		creatrView();
		creatrDrawView();
		creatrMSGView();

		// 5 秒后加载 banner
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the Timer's own thread, so the banner load is moved to the UI
				// thread where views may be touched.
				m_activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						loadExpressAd("949441182", 300, 70);
					}
				});
			}
		};

		Timer timer1 = new Timer();
		timer1.schedule(task, 5000);
	}

	/**
	 * Destroys any previous UnifiedBannerView and starts BannerLoadTask on a new thread; it
	 * returns without doing anything while bannerContainer is null.
	 */
	public void showBanner() {

		if (null == this.bannerContainer) {
			return;
		}
		if (this.bv != null) {
			try {
				this.bv.destroy();
			} catch (Exception e) {
			}
			this.bv = null;
		}
		new Thread(
				new BannerLoadTask(this
						, "7021698446213614"
				)
		).start();
	}

	/**
	 * Replaces the banner view: the container is emptied and the old view destroyed before a new
	 * one with a 30 s refresh is made. Exceptions are swallowed, so the caller can get null or the
	 * previous value.
	 */
	protected UnifiedBannerView getBanner(String posId) {
		try {
			if (this.bannerContainer != null) {
				this.bannerContainer.removeAllViews();
			}
			if (this.bv != null) {
				this.bv.destroy();
				this.bv = null;
			}
			this.bv = new UnifiedBannerView(this, posId, this);
			this.bv.setRefresh(30);
		} catch (Exception e) {
		}
		return this.bv;
	}

	/**
	 * Full screen width with a 6.4:1 aspect; a 1080 px wide screen gives 1080 / 6.4 = 168.75,
	 * rounded to 169 px high.
	 */
	private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
		Point screenSize = new Point();
		getWindowManager().getDefaultDisplay().getSize(screenSize);
		return new FrameLayout.LayoutParams(screenSize.x,
				Math.round(screenSize.x / 6.4f));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Lifecycle forwarding to SDKWrapper stops once ShotApplication.enabled is true, which
		// thirdMSGInfo sets before it opens the interstitial activity; onPause, onRestart and
		// onStop apply the same check.
		if (!ShotApplication.enabled) {
			SDKWrapper.getInstance().onResume();
		}
		//统计当前Activity
		MobclickAgent.onPageStart(mPageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!ShotApplication.enabled) {
			SDKWrapper.getInstance().onPause();
		}
		//统计当前Activity
		MobclickAgent.onPageEnd(mPageName);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (!ShotApplication.enabled) {
			SDKWrapper.getInstance().onRestart();
		}
	}

	@Override
	public void onBackPressed() {
		SDKWrapper.getInstance().onBackPressed();
		super.onBackPressed();
	}

	/**
	 * Only the task-root instance, the one that created the ads in onCreate, signs the profile off
	 * and destroys the three TT express ads.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!isTaskRoot()) {
			return;
		}
		MobclickAgent.onProfileSignOff();

		if (mTTAd1 != null) {
			mTTAd1.destroy();
		}

		if (mTTAd != null) {
			mTTAd.destroy();
		}
		if(mTTBanner != null){
			mTTBanner.destroy();
		}
		SDKWrapper.getInstance().onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		SDKWrapper.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKWrapper.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SDKWrapper.getInstance().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		SDKWrapper.getInstance().onStart();
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (!ShotApplication.enabled) {
			SDKWrapper.getInstance().onStop();
		}
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
		return glSurfaceView;
	}


	/**
	 * Reads the MTA_CHANNEL meta-data string from the manifest; when the package lookup throws
	 * NameNotFoundException the result stays "".
	 */
	public String getChannelId() {
		String channel = "";
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			channel = appInfo.metaData.getString("MTA_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channel;
	}

	private void reportBiddingResult(UnifiedInterstitialAD iad) {
		BiddingReporter.report(
				iad);
	}

	/**
	 * Configures the interstitial already made by getIAD: muted autoplay, policy 1, muted detail
	 * page, and video length limits taken from the launching intent.
	 */
	private void setVideoOption() {
		VideoOption.Builder builder = new VideoOption.Builder();

		builder.setAutoPlayMuted(true);


		builder.setAutoPlayPolicy(1);


		builder.setDetailPageMuted(true);


		iad.setVideoOption(builder.build());

		iad.setMinVideoDuration(getMinVideoDuration());
		iad.setMaxVideoDuration(getMaxVideoDuration());
	}

	/**
	 * Returns the "minVideoDuration" intent extra, or 0 when it is absent; getMaxVideoDuration
	 * does the same with "maxVideoDuration".
	 */
	private int getMinVideoDuration() {
		int minVDuration = this.getIntent().getIntExtra("minVideoDuration", 0);
		if (minVDuration != 0) {
			return minVDuration;
		}
		return 0;
	}

	private int getMaxVideoDuration() {
		int maxVDuration = this.getIntent().getIntExtra("maxVideoDuration", 0);
		if (maxVDuration != 0) {
			return maxVDuration;
		}
		return 0;
	}

	/**
	 * Makes a fresh interstitial for posId with this activity as both ad listener and media
	 * listener; isRenderFail is cleared so a failure from the previous ad cannot block showing the
	 * new one.
	 */
	private UnifiedInterstitialAD getIAD(String posId) {
		// 1. 如果之前生成过未被销毁的iad，需要调用destroy()方法将其销毁
		if (this.iad != null) {
			this.iad.close();
			this.iad.destroy();
		}
		this.isRenderFail = false;

		// 2.创建UnifiedInterstitialAD对象
		this.iad = new UnifiedInterstitialAD(this, posId, this);
		this.iad.setNegativeFeedbackListener(new NegativeFeedbackListener() {

			@Override
			public void onComplainSuccess() {
			}
		});
		this.iad.setMediaListener(this);

		this.iad.setLoadAdParams(UiHelper.buildLoadParams("interstitial"));

		this.currentPosId = posId;
		return iad;
	}

	/**
	 * Wraps value as a single "custom_key" entry in the dev-extra map of a new LoadAdParams.
	 */
	static LoadAdParams getLoadAdParams(String value) {
		Map<String, String> devExtra = new HashMap<>();
		devExtra.put("custom_key", value);
		LoadAdParams params = new LoadAdParams();
		params.setDevExtra(devExtra);
		return params;
	}

	/**
	 * Handles a com.qq.e error: the reward lock is released and script is told the reward ad
	 * failed (state 0, which adCallBack does not report to the server).
	 */
	@Override
	public void onError(AdError adError) {
		Log.i("广告 广点通",
				String.format(Locale.getDefault(),
						"onError, adError=%s",
						String.format(Locale.getDefault(),
								"onError, error code: %d, error msg: %s",
								adError.getErrorCode(),
								adError.getErrorMsg())));
		isLimit = false;
		adCallBack(loadType, 0);

	}

	/**
	 * Shared no-ad callback. While an interstitial is loading on channel 3 and none has arrived
	 * yet, it rotates to the next channel; in every other case it only adds one to
	 * bannershibeiNum.
	 */
	@Override
	public void onNoAD(AdError adError) {
		Log.i("广点通",
				String.format(Locale.getDefault(),
						"onNoAD, error code: %d, error msg: %s",
						adError.getErrorCode(),
						adError.getErrorMsg()));

		if (loadSCType == 3 && !mLoadSuccess) {
			adCallBackInsertScreen(loadSCType, -1);
		} else {
			bannershibeiNum++;
		}
	}

	/**
	 * The interstitial has loaded: mLoadSuccess stops onNoAD from treating later no-ad events as
	 * this load's failure, and the bidding result is reported.
	 */
	@Override
	public void onADReceive() {
		this.mLoadSuccess = true;
		if (DownloadConfig.confirmEnabled) {
			iad.setDownloadConfirmListener(DownloadConfig.confirmListener);
		}

		this.reportBiddingResult(iad);
	}

	/**
	 * Marks the render as failed and sends state -1, which makes adCallBackInsertScreen move to
	 * the next channel.
	 */
	@Override
	public void onRenderFail() {
		isRenderFail = true;
		adCallBackInsertScreen(loadSCType, -1);
	}

	@Override
	public void onRenderSuccess() {
		// Shows only when an interstitial exists and no render failure was seen since getIAD;
		// otherwise it rotates as for a failure.
		if (iad != null && !isRenderFail) {
			iad.show();
		} else {
			adCallBackInsertScreen(loadSCType, -1);
		}
	}

	@Override
	public void onVideoCached() {
		videoCached = true;
	}

	private static final int THUMB_SIZE = 150;
	private Bitmap thumbBitmap;


	/**
	 * PNG is lossless, so the quality of 100 has no effect; the method returns null only when
	 * closing the stream throws.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp) {
		try {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			//压缩图片
			bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
			byte[] result = output.toByteArray();
			output.close();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @param bmp
	 * @param isRecycled
	 * @return
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean isRecycled) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (isRecycled) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Shares a bitmap as an image message with a 150×150 thumbnail; any previous thumbnail is
	 * recycled first, and the source bitmap is recycled once the thumbnail is made. Scene 2 posts
	 * to the timeline, any other value to a chat session.
	 */
	final void sharePicture(final Bitmap bitmap, final int scene) {
		final WXImageObject imageObject = new WXImageObject(bitmap);
		final WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imageObject;
		if (null != thumbBitmap) {
			thumbBitmap.recycle();
			thumbBitmap = null;
		}

		thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
		bitmap.recycle();
		msg.thumbData = bmpToByteArray(thumbBitmap);

		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("imgshareappdata");
		req.message = msg;
		if (scene == 2) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}

		api.sendReq(req);
	}

	@Override
	public void onADExpose() {

	}

	/**
	 * Tags a request with a type and the current milliseconds, e.g. "imgshareappdata" followed by
	 * the time; a null type gives just the millisecond count.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Reward-video click: only the first click per ad sends report code 2 and the
	 * "gdtshowType1click" event, because isVideo then stays true until thirdShowAdv resets it.
	 */
	@Override
	public void onADClick() {

		m_activity.showVoiceType = 1;
		if (!m_activity.isVideo) {
			m_activity.isVideo = true;
			ReportManager.getInstance().report(url, userId, getChannelId(), 2, key, keyTow);
			umEvent(2, 0, 1);

		}

	}


	/**
	 * Interstitial click: sends report code 4 and the "gdtshowType2click" event on every click.
	 */
	@Override
	public void onADClicked() {
		ReportManager.getInstance().report(url, userId, getChannelId(), 4, key, keyTow);
		umEvent(2, 1, 1);

	}

	@Override
	public void onVideoError(AdError adError) {

	}

	private static ArrayList<String> exeList = new ArrayList<String>();


	/**
	 * Decodes an asset into a bitmap through the application's assets; returns null when the file
	 * cannot be opened.
	 */
	private Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		AssetManager am = ShotApplication.getInstance().getBaseContext().getResources().getAssets();

		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return image;
	}

	/**
	 * Shares a web page with title, description and the share.png asset as thumbnail; that bitmap
	 * is recycled while it is encoded. Scene 2 posts to the timeline, anything else to a chat.
	 */
	public void share(final String url, final String title, final String content, final int scene) {
		final WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		final WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = content;

		final Bitmap bitmap = getImageFromAssetsFile("share.png");
		msg.thumbData = bmpToByteArray(bitmap, true);

		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		if (scene == 2) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}

		api.sendReq(req);
	}

	/**
	 * Builds THirdSDKHandler.getInstance().<methodName>("<val>") and evaluates it about 500 ms
	 * later on the GL thread, where the script engine runs. Each call makes its own Timer, which
	 * cancels itself once it fires.
	 */
	@SuppressLint("LongLogTag")
	public static void callJsFunction(String methodName, String val) {

		// 转义后再拼进 JS 字符串字面量
		String safeVal = val == null ? null : val.replace("\\", "\\\\").replace("\"", "\\\"")
				.replace("\n", "\\n").replace("\r", "\\r");
		// Because of the escaping, val a"b produces ...m("a\"b") and stays one string literal; a
		// null val puts the word null inside the quotes.
		String script = "THirdSDKHandler.getInstance()." + methodName + "(\"" + safeVal + "\")";
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString(script);
					}
				});
			}
		};

		timer.schedule(task, 500);

	}

	@Override
	public void onADLeftApplication() {
	}

	/**
	 * Entry point from script; the device info comes back later through sendDeviceInfo once
	 * permissions are settled.
	 */
	public static void getDeviceInfo() {
		m_activity.getPermissions();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// For mRequestCode only the first result is checked, so device info is sent whenever the
		// first permission in the requested array was granted, whatever happened to the rest.
		switch (requestCode) {
			case mRequestCode:
				// 权限请求回调
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					sendDeviceInfo();
				} else {
					Toast.makeText(this, "权限已被用户拒绝",
							Toast.LENGTH_SHORT).show();
				}
				break;

			case 11004:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				} else {
					Toast.makeText(this, "请至权限中心打开本应用的文件读写权限",
							Toast.LENGTH_LONG).show();
				}
				break;
		}

	}


	/**
	 * Sends device details to script as one comma-separated key=value list ending with a comma;
	 * "isreviewed=1" is always included. If any expected key is missing from the JSON, getString
	 * throws and nothing is sent.
	 */
	public void sendDeviceInfo() {
		JSONObject json = DeviceInfo.buildReportJson(m_activity);
		try {
			String imei_a = "imei=" + json.getString("imei");
			String ostype_a = "phoneSystem=" + json.getString("phoneSystem");
			String devid_a = "oaid=" + json.getString("oaid");
			String model_a = "model=" + json.getString("model");
			String appVersion_a = "appVersion=" + json.getString("appVersion");
			String version_a = "version=" + json.getString("version");
			String netmode_a = "netmode=" + json.getString("netmode");
			String channelid_a = "channelid=" + json.getString("channelid");
			String appname_a = "appname=" + AppActivity.getAppName(mContext);
			String simState_a = "simState=" + json.getString("simState");
			String kaiType_a = "kaiType=" + json.getString("kaiType");
			String rootType_a = "rootType=" + json.getString("rootType");

			callJsFunction("callDeviceInfo", imei_a + "," + ostype_a + "," + devid_a + "," + model_a + "," + appVersion_a + "," + version_a + "," + netmode_a + "," + channelid_a + "," + "isreviewed=1" + "," + appname_a + "," + simState_a + "," + kaiType_a + "," + rootType_a + ",");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the UI thread. On API 23 and later it gathers the permissions still denied and, if
	 * there are any, requests the whole array; when all are granted it sends the info at once.
	 * Below API 23 neither branch runs, so nothing is sent.
	 */
	public void getPermissions() {
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				try {

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						m_activity.mPermissionList.clear();

						for (int i = 0; i < m_activity.permissions.length; i++) {
							if (ContextCompat.checkSelfPermission(m_activity, m_activity.permissions[i]) != PackageManager.PERMISSION_GRANTED) {
								m_activity.mPermissionList.add(m_activity.permissions[i]);
							}
						}
						if (m_activity.mPermissionList.size() > 0) {//有权限没有通过，需要申请
							ActivityCompat.requestPermissions(m_activity, m_activity.permissions, mRequestCode);
						} else {
							//说明权限都已经通过
							sendDeviceInfo();
						}
					}


				} catch (Exception e) {
					System.out.println();
				}
			}
		}) ;

	}

	@Override
	public void onADOpened() {

	}

	@Override
	public void onADExposure() {

	}

	/**
	 * Interstitial closed: state 1 counts as success (server report code 3) and a
	 * "gdtshowType2exposure" event is logged.
	 */
	@Override
	public void onADClosed() {
		adCallBackInsertScreen(loadSCType, 1);
		umEvent(2, 1, 0);

	}

	/**
	 * Hides the keyboard only when a view has focus and still has a window token, since
	 * hideSoftInputFromWindow needs that token.
	 */
	private void hideSoftInput() {
		/* 隐藏软键盘 */
		if (getCurrentFocus() != null
				&& getCurrentFocus().getWindowToken() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	/**
	 * Maps a full-screen video type code to a log label; 0 to 3 have names, any other value is
	 * labelled unknown along with the number.
	 */
	private String getAdType(int type) {
		String adType = "";
		switch (type) {
			case 0:
				adType = "普通全屏视频，type=" + type;
				break;
			case 1:
				adType = "Playable全屏视频，type=" + type;
				break;
			case 2:
				adType = "纯Playable，type=" + type;
				break;
			case 3:
				adType = "直播流，type=" + type;
				break;
			default:
				adType = "未知类型+type=" + type;
				break;
		}
		return adType;
	}


	@Override
	public void onReward(Map<String, Object> map) {
	}


	UnifiedBannerView bv;
	/**
	 * True while a TT banner is on screen; restartBanner does nothing while it is set.
	 */
	private boolean isBanner;

	/**
	 * 分享Bitmap到微信
	 *
	 * @param urlpath
	 * @param scene
	 */
	public void shareImage(final String urlpath, final int scene) {
		try {
			getImageInputStream(urlpath, scene);
		} catch (Exception e) {
		}
	}

	/**
	 * The download and share work runs in ShareImageTask on a new thread, so the UI thread is not
	 * blocked.
	 */
	public void getImageInputStream(final String urlpath, final int scene) {
		try {
			Thread thread = new Thread(new ShareImageTask(this, urlpath, scene));
			thread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the login code to script as the bare value of callWeiXinLogin.
	 */
	public void sendCode(String code) {
		try {
			callJsFunction("callWeiXinLogin", code);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * On a background thread: fetches the WeChat user profile with the given token and openid,
	 * then sends device fields plus openid, nickname, encoded avatar URL and sex to script's
	 * callLogin. A missing field in either JSON throws and nothing is sent.
	 */
	public void getWXUserInfo(String access_token, String openid) {
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					JSONObject json = DeviceInfo.buildReportJson(m_activity);
					String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;

					HttpClient.getInstance().get(url, new ResultCallback() {
						@Override
						public void onResult(String result) {
							try {
								JSONObject usersJson = new JSONObject(result);
								String headimgurl = usersJson.getString("headimgurl");

								String encode = URLEncoder.encode(headimgurl);

								String openid = usersJson.getString("openid");

								String imei = "imei=" + json.getString("imei");
								String ostype = "phoneSystem=" + json.getString("phoneSystem");
								String devid = "oaid=" + json.getString("oaid");
								String model = "model=" + json.getString("model");
								String appVersion = "appVersion=" + json.getString("appVersion");
								String version = "version=" + json.getString("version");
								String netmode = "netmode=" + json.getString("netmode");
								String channelid = "channelid=" + json.getString("channelid");

								String openid2 = "openid=" + openid;
								String nickname = "nickname=" + usersJson.getString("nickname");
								String headimgurl2 = "headimgurl=" + encode;
								String sex = "sex=" + usersJson.getString("sex");
								callJsFunction("callLogin", imei + "," + ostype + "," + devid + "," + model + "," + appVersion + "," + version + "," + netmode + "," + channelid + "," + openid2 + "," + nickname + "," + headimgurl2 + "," + sex);

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});

				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports a reward-ad outcome: any non-zero state goes to the server as the event code and all
	 * states go to script. For example adCallBack(3, 1) reports code 1 and calls callADVedio with
	 * "adType=3,state=1,voicetype=0" after a show with no click.
	 */
	public void adCallBack(int adType, int state) {
		if (state!=0){
			ReportManager.getInstance().report(url, userId, getChannelId(), state, key, keyTow);
		}

		String arg1 = "adType=" + adType;
		String arg2 = "state=" + state;

		String arg3 = "voicetype=" + m_activity.showVoiceType;

		callJsFunction("callADVedio", arg1 + "," + arg2 + "," + arg3);

	}

	/**
	 * States 1, -2 and 10 end the interstitial attempt: 1 and -2 are reported with code 3, 10 is
	 * not reported, and all three go to script's callScrn. Any other state is a failure that moves
	 * to the next channel and loads again.
	 */
	public void adCallBackInsertScreen(int adType, int state) {
		if (state==1 || state==-2 || state==10){
			if (state!=10){
				ReportManager.getInstance().report(url, userId, getChannelId(), 3, key, keyTow);
			}

			String arg1 = "adType=" + adType;
			String arg2 = "state=" + state;
			callJsFunction("callScrn", arg1 + "," + arg2);
		}else {
			// 加载失败，轮换到下一个渠道
			loadSCType = loadSCType + 1;
			if (loadSCType > 3){
				loadSCType = 1;
			}
			m_activity.loadSCType = loadSCType;
			try {
				m_activity.onInsertScreen(m_activity.loadSCType, m_activity.loadSCPostId);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Stores the credentials before moving to the UI thread and then loads a reward ad: type 3
	 * uses RewardVideoAD, type 1 a TT reward video, any other type a Ks reward video. cpID is not
	 * read.
	 */
	public void openad(final int type, final String cpID,String url,String userId,String key) {
		Log.i("激励广告","url:"+url+"/csk/userId:"+userId+"type:"+type);
		this.url =url;
		this.userId = userId;
		this.key = key;
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				if (type == 3) {
					Log.i("广告", "广点通");
					addVideoAD("4043080141460188");
				} else if (type == 1) {
					Log.i("广告", "穿山甲");
					loadAd("949441215");

				} else {
					Log.i("广告", "快手");
					requestRewardAd("10262000035");
				}
			}
		}) ;

	}

	/**
	 * Stores the login fields and derives keyTow = md5(loginTime + SDK level + userId); with
	 * loginTime "100", API 29 and userId "7" the input is "100297". Script gets "key=<32 hex
	 * digits>". If any field is missing, nothing is changed.
	 */
	public static void doKey(String loginJson){
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				try {

					JSONObject json = new JSONObject(loginJson);
					String loginTime =  json.getString("loginTime");
					String userId =  json.getString("userId");
					String url =  json.getString("url");
					String key =  json.getString("key");

					m_activity.userId = userId;
					m_activity.url = url;
					m_activity.key = key;

					String keyTwo = md5(loginTime+Build.VERSION.SDK_INT+userId);
					m_activity.keyTow = keyTwo;
					String keyTowStr = "key=" +keyTwo;
					callJsFunction("updateKey", keyTowStr);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}) ;
	}

	/**
	 * After 300 ms on the main looper, overwrites url, userId and key from the JSON, keeps the
	 * first "inScreen" object only, and then calls script's callInfo with an empty value.
	 */
	public static void thirdInfo(String loginJson){
		handler.postDelayed( new Runnable() {
			@Override
			public void run() {
				m_activity.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						try {

							JSONObject json = new JSONObject(loginJson);
							m_activity.url =  json.getString("url");
							m_activity.userId =  json.getString("userId");
							m_activity.key =  json.getString("key");

							if (m_activity.jsonScreen == null){
								m_activity.jsonScreen = json.getJSONObject("inScreen");

							}
							callJsFunction("callInfo", "");

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}) ;
			}
		},300);

	}

	/**
	 * Reads "url" from the JSON and hands it to ImageLoader; any exception only prints an empty
	 * line.
	 */
	public static void thirdImage(String urlJson){
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				try {

					JSONObject json = new JSONObject(urlJson);
					String url =  json.getString("url");
					loadImage(url);


				} catch (Exception e) {
					System.out.println();
				}
			}
		}) ;
	}

	public static void loadImage(String url) {
		ImageLoader imageLoader = new ImageLoader();
		imageLoader.loadImage(ShotApplication.getAppContext(), url);
	}

	/**
	 * If parsing fails the request still goes out with type 0 and an empty userId. A reply that is
	 * empty or has a null "type" is ignored; otherwise type and iCPM go to callBackVedio.
	 */
	public static void thirdShowVoiceSdk(String loginJson){
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				int adt = 0;
				String uid = "";
				try {

					JSONObject json = new JSONObject(loginJson);
					uid =  json.getString("userId");
					adt =  json.getInt("type");

				} catch (JSONException e) {
					e.printStackTrace();
				}

				VoiceAd.postLoadAd(mContext, m_activity.getChannelId(), adt, uid, new ResultCallback() {
					@Override
					public void onResult(String result) {
						JSONObject jsonObject;
						try {
							if (result == null || result.equals("")) {

							} else {
								jsonObject = new JSONObject(result);
								if (!(jsonObject.isNull("type"))) {
									callBackVedio(jsonObject.getInt("type"), jsonObject.getInt("iCPM"));
								}

							}

						} catch (JSONException e) {
							e.printStackTrace();
						}



					}
				});

			}
		}) ;
	}

	/**
	 * Lower-case hex MD5 of the string's bytes in the platform default charset, always 32
	 * characters because single-digit bytes are padded, e.g. 0x0a → "0a". Null or empty input
	 * returns "".
	 */
	public static String md5(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			byte[] byteArray = messageDigest.digest(str.getBytes());
			StringBuilder md5SB = new StringBuilder();
			for (byte b : byteArray) {
				String hex = Integer.toHexString(b & 0xFF);
				if (hex.length() == 1) {
					hex = "0" + hex;
				}
				md5SB.append(hex);
			}
			return md5SB.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Shares the given URL to a chat session (scene 1) with the name plus a fixed slogan as the
	 * title and a fixed description.
	 */
	public static void thirdShare(String loginJson){
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				try {

					JSONObject json = new JSONObject(loginJson);
					String name = json.getString("name");
					String url = json.getString("url");
					String title = name +"赚零花钱啦";
					String describe = "火爆全网，百万人都在玩，做任务提现及时到账。";
					m_activity.share(url,title,describe,1);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}) ;
	}

	/**
	 * Starts an image share of the JSON "url" to a chat session; parsing and sharing errors are
	 * only printed.
	 */
	public static void thirdShareImage (String shareJson){
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject json = new JSONObject(shareJson);
					try {
						String path =  json.getString("url");
						m_activity.shareImage(path,1);

					} catch (JSONException e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}) ;

	}

	/**
	 * Copies the JSON "url" value to the clipboard as plain text and shows a toast; on any error
	 * nothing is copied and no toast appears.
	 */
	public static void thirdCopytext(String shareJson){
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject json = new JSONObject(shareJson);

					ClipboardManager cmb = (ClipboardManager) AppActivity.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setPrimaryClip(ClipData.newPlainText("text", json.getString("url")));
					UiHelper.showToast(m_activity, "复制成功");
				} catch (Exception e) {
					System.out.println();
				}
			}
		}) ;

	}

	/**
	 * The JSON argument is not read; this only opens the support chat on the UI thread.
	 */
	public static void thirdKefu(final  String shareJson){
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				m_activity.conversation();
			}
		}) ;

	}


	/**
	 * Starts a reward ad 300 ms later on the main looper: both once-per-show guards and voicetype
	 * are reset first, then type and credentials from the JSON go to openad.
	 */
	public static void thirdShowAdv(String loginJson){
		Log.i("激励广告","前端调用");
		handler.postDelayed( new Runnable() {
			@Override
			public void run() {
				m_activity.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						try {

							m_activity.isVideo = false;
							m_activity.isInstall = false;
							JSONObject json = new JSONObject(loginJson);
							// A second parse is used for logging so the key can be removed from
							// the logged copy while json still holds it for openad.
							JSONObject logJson = new JSONObject(loginJson);
							logJson.remove("key");
							Log.i("激励广告",logJson.toString());
							int type =  json.getInt("type");
							String url = json.getString("url");
							String userId = json.getString("userId");
							String key = json.getString("key");
							m_activity.loadType = type;
							m_activity.showVoiceType = 0;
							m_activity.openad(type,"",url,userId,key);


						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}) ;
			}
		},300);

	}

	/**
	 * Opens the JSON "path" as a URI with ACTION_VIEW after 300 ms; with no app able to handle it,
	 * the ActivityNotFoundException is caught and printed.
	 */
	public static void thirdShowVer(String loginJson){

		handler.postDelayed( new Runnable() {
			@Override
			public void run() {
				m_activity.runOnUiThread( new Runnable() {
					@Override
					public void run() {
						try {


							JSONObject json = new JSONObject(loginJson);
							String url = json.getString("path");

							Uri uri = Uri.parse(url);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							m_activity.startActivity(intent);


						} catch (JSONException | ActivityNotFoundException e) {
							e.printStackTrace();
						}
					}
				}) ;
			}
		},300);
	}



	/**
	 * Sends a WeChat auth request asking for user-info scope with a fixed state value.
	 */
	public static void thirdSDKDoLogin(){
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				// 微信登录方法
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";

				req.state = "wechat_sdk_demo_test";
				// 微信登录消息发送到微信客户端程序
				api.sendReq(req);
			}
		}) ;

	}


	/**
	 * Loads and shows the TT message ad in the in-activity container; exceptions only print an
	 * empty line.
	 */
	public static void thirdMSG(String shareJson) {
		Log.i("插屏广告", "thirdMSG: ");
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					m_activity.showCSJMSG();


				} catch (Exception e) {
					System.out.println();
				}
			}
		});


	}

	/**
	 * Odds: half the time BannerActivity is opened if bannershibeiNum < 5 (CSJMSGActivity
	 * otherwise), and the other half CSJMSGActivity. So below 5 failures it is 50/50, and from 5
	 * on always CSJMSGActivity.
	 */
	public static void thirdDraw(String loginJson) {


		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {


					Random mRandom = new Random();
					int randomAdp = mRandom.nextInt(100);
					if (randomAdp < 50) {
						if (bannershibeiNum < 5) {
							m_activity.jumpBanner(m_activity.url, m_activity.userId, m_activity.key);
						} else {
							m_activity.jumpMSG(m_activity.url, m_activity.userId, m_activity.key);
						}

					} else {
						m_activity.jumpMSG(m_activity.url, m_activity.userId, m_activity.key);
					}


				} catch (Exception e) {
					System.out.println();
				}
			}
		});

	}


	public static void thirdMSGClose(String shareJson) {
		Log.i("插屏广告", "thirdMSGClose: ");
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					m_activity.closeMSG();


				} catch (Exception e) {
					System.out.println();
				}
			}
		});


	}


	/**
	 * The JSON must contain "type" and "postId", or the JSONException stops the whole call. With
	 * bannershibeiNum < 5 the odds are 25% BannerActivity, 25% CSJMSGActivity, 30% in-activity
	 * channel 1 and 20% channel 3; from 5 failures on, BannerActivity's 25% goes to
	 * CSJMSGActivity.
	 */
	public static void thirdInsertScreen(String loginJson) {


		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				try {

					JSONObject json = new JSONObject(loginJson);

					int type =  json.getInt("type");
					String postId = json.getString("postId");

					Random mRandom = new Random();
					int randomAdp = mRandom.nextInt(100);
					if (randomAdp < 50) {
						if (mRandom.nextInt(100) < 50) {
							if (bannershibeiNum < 5) {
								m_activity.jumpBanner(m_activity.url, m_activity.userId, m_activity.key);
								return;
							} else {
								m_activity.jumpMSG(m_activity.url, m_activity.userId,m_activity.key);
							}
						} else {
							m_activity.jumpMSG(m_activity.url, m_activity.userId,m_activity.key);
						}
					}else {
						// Only in this branch is an in-activity interstitial started; 60 of 100
						// draws pick channel 1, the other 40 channel 3.
						if (mRandom.nextInt(100) < 60){
							m_activity.loadSCType = 1;
						}else {
							m_activity.loadSCType = 3;
						}
						m_activity.onInsertScreen(m_activity.loadSCType, m_activity.loadSCPostId);

					}





				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}) ;

	}

	/**
	 * After 300 ms opens UnifiedInterstitialActivity with luckNum as gold and a type of 0 or 1
	 * with equal odds. It also sets ShotApplication.enabled, which stops this activity's lifecycle
	 * forwarding to SDKWrapper.
	 */
	public static void thirdMSGInfo(String userJson) {
		Log.i("结算广告","java");
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {


				m_activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						try {
							JSONObject json = new JSONObject(userJson);
							int luckNum = json.getInt("luckNum");

							Random mRandom = new Random();
							int randomAdp = mRandom.nextInt(100);
							if (randomAdp < 50){
								randomAdp = 0;
							}else {
								randomAdp = 1;

							}
							ShotApplication.enabled = true;
							Log.i("结算广告","展示: ");
							String url = json.getString("url");
							String userId = json.getString("userId");
							String key = json.getString("key");
							m_activity.jumpUnifiedInterstitial(randomAdp, luckNum,url,userId,key);

						} catch (JSONException e) {
							e.printStackTrace();
						}


					}
				});
			}

		}, 300);

	}


	/**
	 * Loads one TT native express ad with codeId; a load error is sent to script as a failed
	 * reward ad, and a result is bound and rendered, but this path never adds the view to a
	 * container.
	 */
	private void loadExpressAd(final String codeId) {
		if (mTTAd != null) {
			mTTAd.destroy();
			mTTAd = null;
		}

		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setAdCount(1)
				.setExpressViewAcceptedSize(0f, 0)
				.setOrientation(TTAdConstant.VERTICAL)
				.build();

		mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				adCallBack(loadType, 0);
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				if (ads == null || ads.size() == 0) {
					return;
				}
				mTTAd = ads.get(0);
				bindAdListener(mTTAd, codeId);
				startTime = System.currentTimeMillis();
				mTTAd.render();

			}
		});
	}

	//穿山甲  banner
	private void loadExpressAd(final String codeId, int width, int height) {

		mExpressContainer.removeAllViews();

		if (null != mTTBanner) {
			mTTBanner.destroy();
			mTTBanner = null;
		}

		//step4:创建广告请求参数AdSlot
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setExpressViewAcceptedSize(width, height)
				.setAdLoadType(TTAdLoadType.PRELOAD)
				.setOrientation(TTAdConstant.VERTICAL).build();


		//step5:请求广告，对请求回调的广告作渲染处理
		mTTBannerAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {

				Log.i("穿山甲 ban", "load error : " + code + ", " + message);
				mExpressContainer.removeAllViews();
				isBanner = false;
				showBannerClose(false);
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				if (ads == null || ads.size() == 0) {
					showBannerClose(false);
					return;
				}
				mTTBanner = ads.get(0);
				mTTBanner.setSlideIntervalTime(30 * 1000);
				bindBanAdListener(mTTBanner);
				startTime = System.currentTimeMillis();
				mTTBanner.render();
			}
		});

	}

	/**
	 * 显示或隐藏 banner 关闭按钮
	 *
	 * @param isSpread
	 */
	public void showBannerClose(final boolean isSpread) {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isSpread) {
					if (adclose == null)
						return;
					adclose.setVisibility(View.VISIBLE);
				} else {
					if (adclose == null)
						return;
					adclose.setVisibility(View.GONE);
				}
			}
		});

	}

	/**
	 * Same pattern as showBannerClose for the draw ad's close control.
	 */
	public void showDrawClose(final boolean isSpread) {

		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isSpread) {
					if (addrawclose == null)
						return;
					addrawclose.setVisibility(View.VISIBLE);
				} else {
					if (addrawclose == null)
						return;
					addrawclose.setVisibility(View.GONE);
				}
			}
		});

	}

	/**
	 * After 300 ms, destroys the draw ad and empties draw_container on the UI thread.
	 */
	public void closeDraw() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				m_activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (null != ttDraw) {
							ttDraw.destroy();
							ttDraw = null;
						}
						draw_container.removeAllViews();
					}
				});
			}
		}, 300);
	}

	/**
	 * After 300 ms, destroys the message ad and empties msg_container on the UI thread.
	 */
	public void closeMSG() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				m_activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (null != mMSGTTAd) {
							mMSGTTAd.destroy();
							mMSGTTAd = null;
						}
						msg_container.removeAllViews();
					}
				});
			}
		}, 300);
	}

	/**
	 * 加载穿山甲激励视频广告
	 */
	private void loadAd(final String codeId) {
		// Holding the lock means a reward ad is already loading or showing, so this request is
		// dropped without a callback to script.
		if (isLimit) {
			return;
		}

		if (null != mttRewardVideoAd) {//每次加载广告之前，先置空广告
			mttRewardVideoAd = null;
		}

		if (null != mRewardAdvancedInfo) {//每次加载广告之前，置空进阶信息对象
			mRewardAdvancedInfo = null;
		}
		isLimit = true;
		//step4:创建广告请求参数AdSlot
		float expressViewWidth = DisplayUtils.getScreenWidthDp(this);
		float expressViewHeight = DisplayUtils.px2dp(this, DisplayUtils.getScreenHeight(this));
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
				.setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
				.setAdLoadType(TTAdLoadType.LOAD)
				.build();
		//step5:请求广告
		mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.i("广告 穿山甲", "Callback --> onError: " + code + ", " + message);
				isLimit = false;
				adCallBack(loadType, 0);
			}

			/**
			 * 视频广告加载后，视频资源缓存到本地的回调。
			 */
			@Override
			public void onRewardVideoCached() {

			}

			/**
			 * 视频广告的素材加载完毕。
			 */
			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
				mttRewardVideoAd = ad;
				mRewardAdvancedInfo = new RewardAdvancedInfo();
				mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

					@Override
					public void onAdShow() {

					}

					@Override
					public void onAdVideoBarClick() {
						// The click is handled on a new thread, so the report call and the event
						// logging run off the UI thread.
						new Thread(new Runnable() {
							@Override
							public void run() {
								m_activity.showVoiceType = 1;


								if (!m_activity.isVideo) {
									m_activity.isVideo = true;
									ReportManager.getInstance().report(url, userId, getChannelId(), 2, key, keyTow);
									umEvent(0, 0, 1);

								}
							}
						}).start();


					}

					@Override
					public void onAdClose() {
						// Closing the ad is what counts as success: script gets state 1 and the
						// lock is released so the next reward ad may load.
						adCallBack(loadType, 1);
						isLimit = false;
						umEvent(0, 0, 0);
					}

					@Override
					public void onVideoComplete() {
					}

					@Override
					public void onVideoError() {

					}

					@Override
					public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
						RewardInfo rewardInfo = new RewardInfo(extraInfo);
						// An invalid reward stops here; only valid rewards reach
						// RewardAdvancedInfo, marked false for the first play.
						if (!isRewardValid) {
							return;
						}
						if (isEnableAdvancedReward && null != mRewardAdvancedInfo) {
							mRewardAdvancedInfo.handleRewardArrived(rewardInfo, false);
						}
					}

					@Override
					public void onSkippedVideo() {

					}

					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
						String verify = "verify:" + rewardVerify + " amount:" + rewardAmount
								+ " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
					}
				});

				mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
					@Override
					public void onAdShow() {
					}

					@Override
					public void onAdVideoBarClick() {

					}

					@Override
					public void onAdClose() {

					}

					@Override
					public void onVideoComplete() {
					}

					@Override
					public void onVideoError() {
					}

					@Override
					public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
						RewardInfo rewardInfo = new RewardInfo(extraInfo);
						// Rewards from a replay go to RewardAdvancedInfo marked true; this path
						// does not check isRewardValid.
						if (isEnableAdvancedReward && null != mRewardAdvancedInfo) {
							mRewardAdvancedInfo.handleRewardArrived(rewardInfo, true);
						}
					}

					@Override
					public void onSkippedVideo() {

					}

					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

						String verify = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount
								+ " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
					}
				});
				mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
					@Override
					public void onIdle() {
						// Going back to idle clears the flag so a later download counts as new.
						mHasShowDownloadActive = false;
					}

					@Override
					public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
						Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
						if (!mHasShowDownloadActive) {
							mHasShowDownloadActive = true;
							Log.i("穿山甲","下载中，点击下载区域暂停");
						}
					}

					@Override
					public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
						Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
						Log.i("穿山甲",  "下载暂停");
					}

					@Override
					public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
						Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
						Log.i("穿山甲",  "下载失败");
					}

					@Override
					public void onDownloadFinished(long totalBytes, String fileName, String appName) {
						Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
						Log.i("穿山甲",  "下载完成");
					}

					@Override
					public void onInstalled(String fileName, String appName) {
						Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
						Log.i("穿山甲",  "安装完成");

						// An install from this ad sets voicetype to 3 and sends report code 10
						// once per ad, guarded by isInstall.
						m_activity.showVoiceType = 3;

						if (!m_activity.isInstall) {
							m_activity.isInstall = true;
							ReportManager.getInstance().report(url, userId, getChannelId(), 10, key, keyTow);

						}
					}
				});
			}

			@Override
			public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
				// The ad is shown as soon as its video is cached, so no separate show call is
				// needed.
				ttRewardVideoAd.showRewardVideoAd(m_activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes");
			}
		});
	}

	/**
	 * Fills a slot builder with codeId, a 1080×1920 image size, the user id and media extra
	 * "serverIndex-sceneType", e.g. "2-a" for serverIndex "2" and sceneType "a".
	 */
	protected AdSlot.Builder setAdSlotParams(String codeId, AdSlot.Builder builder) {
		return builder.setCodeId(codeId)
				.setImageAcceptedSize(1080, 1920)
				.setUserID(m_activity.userId)
				.setMediaExtra(m_activity.serverIndex + "-" + m_activity.sceneType)
				.setOrientation(TTAdConstant.VERTICAL);
	}

	/**
	 * Loads a TT full-screen video for interstitial channel 1 and shows it once cached. A load
	 * error rotates to the next channel, a close sends state 1, and a bar click sends report code
	 * 4 and "csjshowType2click".
	 */
	private void loadCSJCPAd(final String codeId) {
		if (null != mttFullVideoAd) {//每次加载广告之前，先置空广告
			mttFullVideoAd = null;
		}
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setAdLoadType(TTAdLoadType.LOAD)
				.setExpressViewAcceptedSize(500, 500)
				.setOrientation(TTAdConstant.VERTICAL)
				.build();
		//step6:加载全屏视频广告
		mTTCPAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.e("广告 穿山甲", "Callback --> onError: " + code + ", " + message);
				adCallBackInsertScreen(loadSCType, -1);
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				mttFullVideoAd = ad;
				mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
					@Override
					public void onAdShow() {
					}

					@Override
					public void onAdVideoBarClick() {
						ReportManager.getInstance().report(url, userId, getChannelId(), 4, key, keyTow);
						umEvent(0, 1 , 1);

					}

					@Override
					public void onAdClose() {
						adCallBackInsertScreen(loadSCType, 1);
						umEvent(0, 1, 0);
					}

					@Override
					public void onVideoComplete() {
					}

					@Override
					public void onSkippedVideo() {

					}
				});
				ad.setDownloadListener(new TTAppDownloadListener() {
					@Override
					public void onIdle() {
						mHasShowDownloadActive = false;
					}

					@Override
					public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
						Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

						if (!mHasShowDownloadActive) {
							mHasShowDownloadActive = true;
						}
					}

					@Override
					public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
						Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
					}

					@Override
					public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
						Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
					}

					@Override
					public void onDownloadFinished(long totalBytes, String fileName, String appName) {
						Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
					}

					@Override
					public void onInstalled(String fileName, String appName) {
						Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
					}
				});
			}

			@Override
			public void onFullScreenVideoCached() {
			}

			@Override
			public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
				ttFullScreenVideoAd.showFullScreenVideoAd(AppActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
			}
		});
	}

	private String apkUrl;
	/**
	 * Built at field initialisation on the main thread, so both messages are handled there: 5
	 * resets the notification, opens the progress dialog and starts the download; 6 moves the
	 * dialog to mProgress.
	 */
	public Handler mUpdateProgressHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case 5:
					initNotification();
					progressDialog = new ProgressDialog(mContext);
					progressDialog.show();
					progressDialog.getWindow().getDecorView().setBackground(null);
					//开始下载
					downloadAPKNotificatio();

					break;
				case 6:
					if (progressDialog != null) {
						progressDialog.updateProgress(mProgress);
					}
					break;
			}
		}
	};

	private NotificationManager notificationManager;
	private NotificationCompat.Builder builder;
	private Notification notification;
	private boolean mIsCancel = false;
	private int mProgress;
	private int fileLenght, curLenght;
	private ProgressDialog progressDialog;

	/**
	 * Resets progress state and sends message 5 so the dialog and notification are made on the
	 * main thread, whatever thread this is called from.
	 */
	public void downloadAPK(String apkUrl) {
		mProgress = 0;
		mIsCancel = false;
		fileLenght = 0;
		curLenght = 0;
		this.apkUrl = apkUrl;
		mUpdateProgressHandler.sendEmptyMessage(5);
	}

	@SuppressWarnings("deprecation")
	public void downloadProgress(int progress) {
		mProgress = progress;
		builder.setProgress(100, progress, false);
		builder.setContentText("下载进度:" + progress + "%");
		notification = builder.build();
		notificationManager.notify(1, notification);
		mUpdateProgressHandler.sendEmptyMessage(6);
	}

	/**
	 * 每次点击下载需要清除原来的状态，重建
	 */
	private void initNotification() {
		if (notificationManager != null) {
			notificationManager.cancel(1);
			notificationManager = null;
		}
		if (builder != null) {
			builder = null;
		}
		if (notification != null) {
			notification = null;
		}
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		builder = new NotificationCompat.Builder(this);
		builder.setContentTitle("正在更新...").setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)).setDefaults(Notification.DEFAULT_LIGHTS).setPriority(Notification.PRIORITY_MAX).setAutoCancel(false).setContentText("下载进度:" + 0 + "%").setProgress(100, 0, false);
		notification = builder.build();
	}

	/**
	 * Saves under external storage in AppConstants.downloadPackage, named after the URL's last
	 * path segment: a URL ending in /x/game.apk gives <storage>/<downloadPackage>/game.apk. mkdir
	 * makes only that last folder.
	 */
	private void downloadAPKNotificatio() {

		String[] strs = apkUrl.split("/");
		String sdPath = Environment.getExternalStorageDirectory() + "/";
		mSavePath = sdPath + AppConstants.downloadPackage + "/" + strs[strs.length - 1];

		File file = new File(sdPath + AppConstants.downloadPackage);
		if (!file.exists()) {
			file.mkdir();
		}

		ApkDownloadTask task = new ApkDownloadTask();
		task.execute(apkUrl);
	}


	/**
	 * Opens the package installer for mSavePath on a new thread. On Android N and later the file
	 * is shared through the "<package>.fileprovider" FileProvider with read permission granted,
	 * since plain file URIs are not allowed there; older versions use a file URI.
	 */
	public void installAPK() {
		try {
			Thread thread = new Thread(new Runnable() {
				public void run() {
					// The progress dialog is dismissed only when isSelfApk is false, so a self
					// update keeps it on screen.
					if (isSelfApk == false && progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
					File apkfile = new File(mSavePath);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					Uri apkUri;

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						apkUri = FileProvider.getUriForFile(mContext, m_activity.getPackageName() + ".fileprovider", apkfile);
					} else {
						apkUri = Uri.fromFile(apkfile);
					}
					intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
					AppActivity.m_activity.startActivity(intent);
				}
			});
			thread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isSelfApk = false;
	/**
	 * Derived in doKey and sent with every report and to each ad activity this class launches.
	 */
	private String keyTow;


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		handleNavigationBar();
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Makes a RewardVideoAD with this activity as listener and loads it; onADLoad shows it. The
	 * same isLimit lock as the other reward loaders applies.
	 */
	public void addVideoAD(String posId) {

		if (null == rewardVideoAD) {
			rewardVideoAD = null;
		}
		if (isLimit) {
			return;
		}
		isLimit = true;
		rewardVideoAD = new RewardVideoAD(AppActivity.this, posId, AppActivity.this, true);
		rewardVideoAD.loadAD();
	}


	/**
	 * Reward video loaded: shown at once; if the object is gone, the lock is released and script
	 * gets a failure.
	 */
	@Override
	public void onADLoad() {
		if (rewardVideoAD != null) {
			rewardVideoAD.showAD();
		} else {
			isLimit = false;
			adCallBack(loadType, 0);
		}
	}

	/**
	 * Reward video closed: script gets state 1, a "gdtshowType1exposure" event is logged and the
	 * lock is released.
	 */
	@Override
	public void onADClose() {

		adCallBack(loadType, 1);
		umEvent(2, 0, 0);
		isLimit = false;
    }

    /**
     * Ks reward request in portrait with an empty reward map; the posId string must hold a number,
     * as it is parsed with Long.parseLong. Results arrive in onRewardVideoResult and are shown
     * straight away.
     */
    public void requestRewardAd(String posId) {
        if (isLimit) {
            return;
        }
        isLimit = true;
        adLoaded = false;
        videoCached = false;
        final HashMap<String, String> rewardMap = new HashMap<>();
        KsScene scene = (new KsScene.Builder(Long.parseLong(posId)))
                .setBackUrl("ksad://returnback")
                .screenOrientation(Configuration.ORIENTATION_PORTRAIT)
                .rewardCallbackExtraData(rewardMap).build();

        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                Log.i("广告 快手", "激励视频广告请求失败" + code + msg);
                adCallBack(loadType, 0);
				isLimit = false;
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                showRewardVideoAd(list);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ad) {

            }
        });

    }

	/**
	 * Wires a Ks reward ad: the first click per ad sends report code 2 and "ksshowType1click", and
	 * closing the page sends state 1 and releases the lock. The play-again and inner-ad listeners
	 * do nothing.
	 */
	private void setRewardListener(KsRewardVideoAd videoAd) {
		videoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
			@Override
			public void onAdClicked(KsInnerAd ksInnerAd) {
			}

			@Override
			public void onAdShow(KsInnerAd ksInnerAd) {
			}
		});

		videoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
			@Override
			public void onAdClicked() {

				m_activity.showVoiceType = 1;


				if (!m_activity.isVideo) {
					m_activity.isVideo = true;
					ReportManager.getInstance().report(url, userId, getChannelId(), 2, key, keyTow);
					umEvent(1, 0, 1);

				}
			}

			@Override
			public void onPageDismiss() {
				adCallBack(loadType, 1);
				umEvent(1, 0, 0);
				isLimit = false;

			}

			@Override
			public void onVideoPlayError(int errorCode, int extra) {

			}

			@Override
			public void onVideoPlayEnd() {

			}

			@Override
			public void onVideoPlayStart() {
			}

			@Override
			public void onVideoSkipToEnd(long playDuration) {
			}

			@Override
			public void onRewardVerify() {
			}

			@Override
			public void onRewardStepVerify(int taskType, int currentTaskStatus) {
			}

			@Override
			public void onExtraRewardVerify(int extraRewardType) {

			}
		});
		videoAd.setRewardPlayAgainInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
			@Override
			public void onAdClicked() {

			}

			@Override
			public void onPageDismiss() {

			}

			@Override
			public void onVideoPlayError(int errorCode, int extra) {
			}

			@Override
			public void onVideoPlayEnd() {
			}

			@Override
			public void onVideoPlayStart() {
			}

			@Override
			public void onVideoSkipToEnd(long playDuration) {
			}

			@Override
			public void onRewardVerify() {
			}

			@Override
			public void onRewardStepVerify(int taskType, int currentTaskStatus) {
			}

			@Override
			public void onExtraRewardVerify(int extraRewardType) {

			}
		});
	}

	/**
	 * Shows the first Ks ad, in landscape only when the activity's requested orientation is
	 * landscape. A finishing activity or an empty list counts as a failure and releases the lock.
	 */
	private void showRewardVideoAd(List<KsRewardVideoAd> adList) {
		if (isFinishing()) {
			adCallBack(loadType, 0);
			isLimit = false;

			return;
		}
		if (adList != null && !adList.isEmpty()) {
			KsRewardVideoAd rewardVideoAd = adList.get(0);
			AppActivity.this.setRewardListener(rewardVideoAd);
			KsVideoPlayConfig videoPlayConfig = (new KsVideoPlayConfig.Builder()).showLandscape(AppActivity.this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).build();
			rewardVideoAd.showRewardVideoAd(AppActivity.this, videoPlayConfig);
		} else {
			adCallBack(loadType, 0);
			isLimit = false;

		}
	}
	@Override
	public void onADShow() {
		// 广告已曝光
	}

	@Override
	public void onVideoComplete() {
		// 视频素材播放完毕
	}

	@Override
	public void onVideoInit() {
		// 视频初始化完成
	}

	@Override
	public void onVideoLoading() {
		// 视频开始加载
	}

	@Override
	public void onVideoReady(long videoDuration) {
		// 视频加载完成
	}

	@Override
	public void onVideoStart() {
		// 视频开始播放
	}

	@Override
	public void onVideoPause() {
		// 视频暂停播放
	}

	@Override
	public void onVideoPageOpen() {
		// 视频页开启
	}

	@Override
	public void onVideoPageClose() {
		// 视频页关闭
	}

	//插屏
	public void onInsertScreen(int type, String url) {


		isError = false;
		isShowAd = false;
		this.isRenderFail = false;
		mLoadSuccess = false;

		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (type == 3) {

					if (iad != null) {
						iad.destroy();
						iad = null;
					}

					Log.i("广告插屏", "广点通");
					iad = getIAD("6003389131869337");//插屏
					// setVideoOption configures the iad just made by getIAD, so it must come after
					// that call and before loadAD.
					setVideoOption();
					iad.loadAD();

				} else if (type == 1) {


					Log.i("广告插屏", "穿山甲");


					if (null != mTTAd1) {//每次加载广告之前，先置空广告
						mTTAd1.destroy();
						mTTAd1 = null;
					}

					showCSJ("949441210");
				} else {
					Log.i("广告插屏", "快手");
					requestInterstitialAd("10262000040");
				}


			}
		});

	}

	/**
	 * Clears the previous Ks interstitial, scene and play config, then loads one ad. It is shown
	 * with sound on as soon as it loads, and an error or empty result rotates to the next channel.
	 */
	public void requestInterstitialAd(String posId){

		if (mKsInterstitialAd != null) {
			mKsInterstitialAd = null;
		}

		if (scene != null) {
			scene = null;
		}

		if (videoPlayConfig != null) {
			videoPlayConfig = null;
		}

		scene = new KsScene.Builder(Long.parseLong(posId)).build();

		KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
			@Override
			public void onError(int code, String msg) {
				adCallBackInsertScreen(loadSCType, -1);

			}

			@Override
			public void onRequestResult(int adNumber) {

			}

			@Override
			public void onInterstitialAdLoad(List<KsInterstitialAd> ksInterstitialAds) {

				if (ksInterstitialAds != null && ksInterstitialAds.size() > 0) {
					isShowAd = true;
					mKsInterstitialAd = ksInterstitialAds.get(0);

					videoPlayConfig = new KsVideoPlayConfig.Builder()
							.videoSoundEnable(true)
							.showLandscape(AppActivity.this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
							.build();

					showInterstitialAd(videoPlayConfig);
				} else {
					adCallBackInsertScreen(loadSCType, -1);

				}
			}
		});
		}

	/**
	 * A click sends report code 4 and "ksshowType2click"; closing sends state 1. With no loaded ad
	 * it counts as a failure and rotates.
	 */
	private void showInterstitialAd(KsVideoPlayConfig playConfig) {


		if (mKsInterstitialAd != null) {
			mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
				@Override
				public void onAdClicked() {

					ReportManager.getInstance().report(url, userId, getChannelId(), 4, key, keyTow);
					umEvent(1, 1 ,1);

				}

				@Override
				public void onPageDismiss() {

				}

				@Override
				public void onVideoPlayError(int errorCode, int extra) {

				}

				@Override
				public void onSkippedAd() {

				}

				@Override
				public void onVideoPlayEnd() {

				}

				@Override
				public void onVideoPlayStart() {

				}

				@Override
				public void onAdClosed() {
					adCallBackInsertScreen(loadSCType, 1);
					umEvent(1, 1 , 0);


				}

				@Override
				public void onAdShow() {

				}
			});
			mKsInterstitialAd.showInterstitialAd(this, playConfig);
		}else {
			adCallBackInsertScreen(loadSCType, -1);

		}
	}


	/**
	 * Native express click: sends report code 2 on each click, with no once-per-show guard.
	 */
	@Override
	public void onADClicked(NativeExpressADView nativeExpressADView) {
		ReportManager.getInstance().report(url, userId, getChannelId(), 2, key, keyTow);
	}

	/**
	 * Native express close is reported to script as a successful reward-ad close for the current
	 * loadType.
	 */
	@Override
	public void onADClosed(NativeExpressADView nativeExpressADView) {
		adCallBack(loadType, 1);
	}

	@Override
	public void onADExposure(NativeExpressADView nativeExpressADView) {

	}

	@Override
	public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

	}

	@Override
	public void onADLoaded(List<NativeExpressADView> list) {
		// Destroys the view held from an earlier load before this load's results are handled.
		if (nativeExpressADView != null) {
			nativeExpressADView.destroy();
		}

	}

	@Override
	public void onRenderFail(NativeExpressADView nativeExpressADView) {

	}

	@Override
	public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

	}

	/**
	 * Text summary of a native ad, e.g. "title:T,desc:D,patternType:2, video info:
	 * {state:..,duration:..,position:..}"; video info is added only for pattern type 2, and null
	 * is returned when no data is bound.
	 */
	private String getAdInfo(NativeExpressADView nativeExpressADView) {
		AdData adData = nativeExpressADView.getBoundData();
		if (adData != null) {
			StringBuilder infoBuilder = new StringBuilder();
			infoBuilder.append("title:").append(adData.getTitle()).append(",")
					.append("desc:").append(adData.getDesc()).append(",")
					.append("patternType:").append(adData.getAdPatternType());
			// 2 为视频类广告
			if (adData.getAdPatternType() == 2) {
				infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
			}
			return infoBuilder.toString();
		}
		return null;
	}

	private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
		if (videoPlayer != null) {
			return "{"
					+ "state:" + videoPlayer.getVideoState()
					+ ",duration:" + videoPlayer.getDuration()
					+ ",position:" + videoPlayer.getCurrentPosition()
					+ '}';
		}
		return null;
	}

	/**
	 * Media listener for native express videos; every callback is empty.
	 */
	private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
		@Override
		public void onVideoInit(NativeExpressADView nativeExpressADView) {

		}

		@Override
		public void onVideoLoading(NativeExpressADView nativeExpressADView) {
		}

		@Override
		public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
		}

		@Override
		public void onVideoStart(NativeExpressADView nativeExpressADView) {
		}

		@Override
		public void onVideoPause(NativeExpressADView nativeExpressADView) {
		}

		@Override
		public void onVideoComplete(NativeExpressADView nativeExpressADView) {
		}

		@Override
		public void onVideoError(NativeExpressADView nativeExpressADView, AdError error) {
		}

		@Override
		public void onVideoCached(NativeExpressADView nativeExpressADView) {
		}

		@Override
		public void onVideoPageOpen(NativeExpressADView view) {
		}

		@Override
		public void onVideoPageClose(NativeExpressADView view) {
		}
	};

	/**
	 * Hides the keyboard, then loads one native express ad of w×h for posId with video options and
	 * duration limits taken from the intent; a NumberFormatException is swallowed.
	 */
	private void refreshAd(int w, int h, String posId) {

		try {
			hideSoftInput();

			nativeExpressAD = new NativeExpressAD(this, new ADSize(w, h), posId, this);
			option = getVideoOption(getIntent());
			if (option != null) {
				nativeExpressAD.setVideoOption(option);
			}
			nativeExpressAD.setMinVideoDuration(getMinVideoDuration());
			nativeExpressAD.setMaxVideoDuration(getMaxVideoDuration());

			nativeExpressAD.loadAD(1);
		} catch (NumberFormatException e) {
		}
	}

	/**
	 * Builds video options from intent extras with defaults: network policy 1, muted autoplay,
	 * unmuted detail page. "none_option" set to true, or a null intent, gives null, so the caller
	 * skips setVideoOption.
	 */
	public static VideoOption getVideoOption(Intent intent) {
		if (intent == null) {
			return null;
		}
		if (intent.getBooleanExtra("none_option", false)) {
			return null;
		}
		VideoOption.Builder builder = new VideoOption.Builder();

		builder.setAutoPlayPolicy(intent.getIntExtra("network", 1));
		builder.setAutoPlayMuted(intent.getBooleanExtra("mute", true));
		builder.setDetailPageMuted(intent.getBooleanExtra("detail_page_muted", false));

		return builder.build();
	}

	/**
	 * Resolves the app label resource to a string; any failure, such as a label with no resource
	 * id, is printed and gives null.
	 */
	public static synchronized String getAppName(Context context) {

		try
		{
			//第一步：获取ApplicationInfo对象
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			ApplicationInfo applicationInfo = packInfo.applicationInfo;
			//第二步：通过ApplicationInfo对象获取对应应用程序的lable,得到的是lable的id值
			int labelId = applicationInfo.labelRes;
			//第三步：根据id值获取对应的字符串
			return context.getResources().getString(labelId); // 返回lable值，即应用的名字
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}


	/**
	 * Loads a TT express ad 450 wide with height 0 into the message slot; the view is added only
	 * when bindMSGAdListener's render callback succeeds, and an error or empty result empties the
	 * container.
	 */
	private void loadMSGExpressAd(final String codeId) {

		if (null != mMSGTTAd) {
			mMSGTTAd.destroy();
			mMSGTTAd = null;
		}

		//step4:创建广告请求参数AdSlot
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setAdCount(1)
				.setExpressViewAcceptedSize(450f, 0)
				.setOrientation(TTAdConstant.VERTICAL)
				.build();

		//step5:请求广告，加载广告后，会回调广告列表
		mTTMSGAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {

				msg_container.removeAllViews();
				Log.i("插屏广告", code+"err"+message);
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				if (ads == null || ads.size() == 0) {
					msg_container.removeAllViews();
					return;
				}
				mMSGTTAd = ads.get(0);
				bindMSGAdListener(mMSGTTAd);
				startTime = System.currentTimeMillis();
				mMSGTTAd.render();
			}
		});
	}

	/**
	 * Loads one TT draw-feed express ad at 500×500. It is added to draw_container and the close
	 * control is shown only after a successful render; an error or empty result empties the
	 * container and hides the close control.
	 */
	public void CSJDraw() {
		if (null != ttDraw) {
			ttDraw.destroy();
			ttDraw = null;
		}
		draw_container.removeAllViews();
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId("949441220")
				.setExpressViewAcceptedSize(500f, 500f)
				.setAdCount(1)
				.setOrientation(TTAdConstant.VERTICAL)
				.build();
		//step5:请求广告，加载到广告后，拿到广告列表
		mTTDRAWAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				draw_container.removeAllViews();
				showDrawClose(false);

			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				if (ads == null || ads.isEmpty()) {
					draw_container.removeAllViews();
					showDrawClose(false);
					return;
				}
				ttDraw = ads.get(0);
				if (ttDraw != null) {
					ttDraw.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {


						@Override
						public void onClickRetry() {

						}

						@Override
						public void onProgressUpdate(long current, long duration) {

						}

						@Override
						public void onVideoAdContinuePlay() {

						}

						@Override
						public void onVideoAdPaused() {

						}

						@Override
						public void onVideoLoad() {

						}

						@Override
						public void onVideoError(int errorCode, int extraCode) {

						}

						@Override
						public void onVideoAdStartPlay() {

						}

						@Override
						public void onVideoAdComplete() {

						}

					});
					ttDraw.setCanInterruptVideoPlay(true);
					ttDraw.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
						@Override
						public void onAdClicked(View view, int type) {
							// A draw-ad click sends report code 31 on each click.
							ReportManager.getInstance().report(url, userId, getChannelId(), 31, key, keyTow);

						}

						@Override
						public void onAdShow(View view, int type) {
						}

						@Override
						public void onRenderFail(View view, String msg, int code) {
						}

						@Override
						public void onRenderSuccess(View view, float width, float height) {
							View expressAdView = ttDraw.getExpressAdView();
							draw_container.addView(expressAdView);
							showDrawClose(true);

						}
					});
					ttDraw.render();
				}
			}
		});
	}


	/**
	 * Inflates the message-ad overlay into the Cocos frame and looks up msg_container; this must
	 * run before loadMSGExpressAd or showCSJMSG, or the container is null.
	 */
	public void creatrMSGView() {

		View activityLayoutContainer = LayoutInflater.from(this).inflate(R.layout.activity_native_msg, null);

		mFrameLayout.addView(activityLayoutContainer);


		// The GL surface is made translucent, and this call is repeated in each creatr* method.
		getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
		msg_container = findViewById(R.id.expressmsg_container);

	}
	/**
	 * Inflates the draw-ad overlay and looks up its container and close control, which starts
	 * hidden.
	 */
	public void creatrDrawView() {

		View activityLayoutContainer = LayoutInflater.from(this).inflate(R.layout.activity_native_draw, null);

		mFrameLayout.addView(activityLayoutContainer);


		getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
		draw_container = findViewById(R.id.draw_container);
		addrawclose =  findViewById(R.id.addrawclose);
		addrawclose.setVisibility(View.GONE);

		addrawclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 点击关闭只有一半概率生效
				Random mRandom = new Random();
				int randomAdp = mRandom.nextInt(100);
				// The parity of a draw in 0..99 decides it: 42 is even, so the control hides and
				// the ad closes; 17 is odd, so nothing happens.
				int  a = randomAdp%2;
				if (a==0){
					addrawclose.setVisibility(View.GONE);
					closeDraw();
				}
			}
		});

	}

	/**
	 * Empties msg_container if it exists, then loads a fresh message ad into it.
	 */
	public void showCSJMSG() {
		if (msg_container != null) {
			msg_container.removeAllViews();
		}
		loadMSGExpressAd("949441157");
	}




	/**
	 * Makes mTTAdNative again (and requests permissions) only if it is null, then loads a native
	 * express ad with the given code id.
	 */
	public void showCSJInfo(String csjNew) {
		if (mTTAdNative == null) {
			TTAdManager ttAdManager = AdManager.get();
			mTTAdNative = ttAdManager.createAdNative(this);
			AdManager.get().requestPermissionIfNecessary(this);
		}
		loadExpressAd(csjNew);
	}

	public void showCSJ(String idCSJ) {
		loadCSJCPAd(idCSJ);
	}




	/**
	 * Schedules a new banner after a random delay, unless one is showing; any pending reload is
	 * cancelled first, so at most one timer is waiting.
	 */
	public void restartBanner(){

		if (isBanner){
			return;
		}
		if (timerBanner != null) {
			timerBanner.cancel();
			timerBanner = null;
		}
		// 60 到 109 秒后重新加载 banner
		Random mRandom = new Random();
		// nextInt(50) gives 0..49, so the delay is 60..109 s; a draw of 17 waits 77 s.
		int randomadTime = mRandom.nextInt(50) + 60;
		timerBannerTask = new TimerTask() {
			@Override
			public void run() {
				m_activity.runOnUiThread(new Runnable() {
					public void run() {
						// The timer is cancelled from inside its own task so its thread ends after
						// this single run.
						if (timerBanner != null) {
							timerBanner.cancel();
							timerBanner = null;
						}
						// The reload asks for a 600×70 banner, while onCreate's first load asks
						// for 300×70.
						loadExpressAd("949441182",600,70);

					}
				});

			}
		};
		timerBanner = new Timer();
		timerBanner.schedule(timerBannerTask, randomadTime * 1000);

	}

	private Timer timerBanner;
	private TimerTask timerBannerTask;

	/**
	 * Opens BannerActivity with the reporting credentials and keyTow as extras; jumpMSG does the
	 * same for CSJMSGActivity.
	 */
	public void jumpBanner(String url, String userId, String key) {
		Intent intent_ = new Intent(AppActivity.this, BannerActivity.class);
		intent_.putExtra("url", url);
		intent_.putExtra("userId", userId);
		intent_.putExtra("key", key);
		intent_.putExtra("keyTow", this.keyTow);
		this.startActivity(intent_);
	}

	public void jumpMSG(String url, String userId, String key) {
		Intent intent_ = new Intent(this, CSJMSGActivity.class);
		intent_.putExtra("url", url);
		intent_.putExtra("userId", userId);
		intent_.putExtra("key", key);
		intent_.putExtra("keyTow", this.keyTow);
		this.startActivity(intent_);
	}

	/**
	 * Opens UnifiedInterstitialActivity with gold, type, the reporting credentials and keyTow as
	 * extras.
	 */
	public void jumpUnifiedInterstitial(int type, int gold, String url, String userId, String key) {
		Intent intent = new Intent(this, UnifiedInterstitialActivity.class);
		intent.putExtra("gold", gold);
		intent.putExtra("type", type);
		intent.putExtra("url", url);
		intent.putExtra("userId", userId);
		intent.putExtra("key", key);
		intent.putExtra("keyTow", this.keyTow);
		Log.i("结算广告","show: ");

		startActivity(intent);


	}

	/**
	 * Loads a WindRewardVideoAd for a fixed placement and shows it with scene options as soon as
	 * it loads and is ready. A close sends state 1 and a preload failure state 0; this path does
	 * not use the isLimit lock.
	 */
	public void sigmobVideo() {
		if (this.windRewardedVideoAd != null) {
			this.windRewardedVideoAd = null;
		}
		WindRewardAdRequest request = new WindRewardAdRequest("f028642c4dd", null, null);
		this.windRewardedVideoAd = new WindRewardVideoAd(request);
		this.windRewardedVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
			@Override
			public void onRewardAdClicked(String placementId) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						ReportManager.getInstance().report(url, userId, getChannelId(), 2, key, keyTow);
					}
				}).start();
			}

			@Override
			public void onRewardAdClosed(String placementId) {
				adCallBack(loadType, 1);
			}

			@Override
			public void onRewardAdLoadError(WindAdError error, String placementId) {
			}

			@Override
			public void onRewardAdLoadSuccess(String placementId) {
				try {
					if (windRewardedVideoAd != null && windRewardedVideoAd.isReady()) {
						HashMap<String, String> options = new HashMap<>();
						options.put("scene_id", "1001");
						options.put("scene_desc", "过关奖励");
						windRewardedVideoAd.show(options);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onRewardAdPlayEnd(String placementId) {
			}

			@Override
			public void onRewardAdPlayError(WindAdError error, String placementId) {
			}

			@Override
			public void onRewardAdPlayStart(String placementId) {
			}

			@Override
			public void onRewardAdPreLoadFail(String placementId) {
				adCallBack(loadType, 0);
			}

			@Override
			public void onRewardAdPreLoadSuccess(String placementId) {
			}

			@Override
			public void onRewardAdRewarded(WindRewardInfo rewardInfo, String placementId) {
				rewardInfo.isReward();
			}
		});
		if (this.windRewardedVideoAd != null) {
			this.windRewardedVideoAd.loadAd();
		}
	}

	/**
	 * Inflates the banner overlay into the Cocos frame and looks up mExpressContainer and the
	 * hidden close control; both banner loaders need this to have run.
	 */
	public void creatrView() {

		View activityLayoutContainer = LayoutInflater.from(this).inflate(R.layout.activity_native_express, null);

		mFrameLayout.addView(activityLayoutContainer);


		getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);

		mExpressContainer = findViewById(R.id.express_container);
		adclose =  findViewById(R.id.adclose);
		adclose.setVisibility(View.GONE);


	}
	/**
	 * Builds the event name as channel + show type + action, e.g. (0, 3, 1) gives
	 * "csjshowType4click" and (2, 0, 0) gives "gdtshowType1exposure"; values outside the known
	 * codes add nothing to the name.
	 */
	public void umEvent(int channel, int showType , int action) {
		String adChannel = "";

		Map<String, String> map = new HashMap<String, String>();
		if (channel==0){
			adChannel += "csj";
		}else if (channel == 1){
			adChannel += "ks";
		}else if (channel == 2){
			adChannel += "gdt";


		}

		String adType = adChannel;
		if (showType==0){
			adType += "showType1";
		}else if (showType == 1){
			adType += "showType2";
		}else if (showType == 2){
			adType += "showType3";
		}else if (showType == 3){
			adType += "showType4";
		}


		String adAction = adType;
		if (action==0){
			adAction += "exposure";
		}else if (action == 1){
			adAction += "click";
		}


		map.put(adAction, "事件");
		MobclickAgent.onEvent(this, adAction);
	}
	/**
	 * Opens AgreementActivity with the JSON "index"; a parse error is logged with its message and
	 * nothing opens.
	 */
	public static void jumpAgreement(String loginJson) {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {


					JSONObject json = new JSONObject(loginJson);

					Intent intent_ = new Intent(m_activity, AgreementActivity.class);
					intent_.putExtra("index", json.getInt("index"));
					m_activity.startActivity(intent_);

				} catch (Exception e) {
					Log.i("异常",e.getMessage());
				}
			}
		});

	}

}
