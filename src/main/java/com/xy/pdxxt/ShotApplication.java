/*
 * Sets up the app process: onCreate publishes this object through static fields, then starts
 * device-ID lookup, the ad manager, the chat SDK, several ad SDKs and analytics in a fixed order.
 * Other code reaches the running app through getInstance and getAppContext, which return null
 * until onCreate has run. saveOaid is the DeviceIdListener callback that DemoHelper is given, and
 * it stores the OAID in the "Constant" preferences file.
 */
package com.xy.pdxxt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebView;

import c.e.a.q;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.meiqia.core.g.i;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.umeng.commonsdk.UMConfigure;
import com.xy.ads.display.PreferenceHelper;
import com.xy.pdxxt.tools.AdManager;
import com.xy.pdxxt.tools.CrashHandler;
import com.xy.pdxxt.tools.DemoHelper;
import com.xy.pdxxt.tools.DemoHelper.DeviceIdListener;
import com.xy.pdxxt.tools.KsControllerProvider;

import java.util.HashMap;
import java.util.Map;

public class ShotApplication extends Application implements DeviceIdListener {
    /**
     * Name of the private SharedPreferences file that saveOaid writes the "oaid" key into.
     */
    private String prefsName = "Constant";
    private int result = 0;

    private void afterMeiqiaInit() {
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static ShotApplication getInstance() {
        return instance;
    }

    private void initMeiqia(String key) {
        MQConfig.d(this, key, new i() {

            @Override
            public void c(int code, String message) {
            }

            @Override
            public void onSuccess(String clientId) {
            }
        });
        MQConfig.e = true;
        MQConfig.c = true;

        afterMeiqiaInit();
    }

    public static boolean enabled;
    public static boolean started;
    /**
     * Reset to 0 in onCreate, alongside started being set to true.
     */
    public static int status;
    public static ShotApplication instance;
    private static Context sContext;

    public static void logSdkVersion() {
        // Registers the integrated GDT SDK version tag
        c.c.d.a_2.d0("GDTMobSDK-AQuery-" + SDKStatus.getIntegrationSDKVersion());
    }

    @Override
    public void saveOaid(String oaid) {
        // Null or empty IDs are dropped, so an earlier stored OAID is never overwritten with a
        // blank value.
        if (oaid != null && !oaid.equals("")) {
            // Goes through the static instance, so it depends on onCreate having set instance
            // before the device-ID lookup starts.
            SharedPreferences prefs = ShotApplication.getInstance().getSharedPreferences(prefsName, MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("oaid", oaid);
            // commit writes synchronously on the calling thread and its boolean result is ignored.
            editor.commit();
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);

    }

    public void initGdt(Context appContext) {
        try {
            GDTAdSdk.init(appContext, "YOUR_GDT_APP_ID");
            GlobalSetting.setChannel(1);
            GlobalSetting.setEnableMediationTool(true);
            // Registers AdManager's class name under the "TT" key as an adapter for GDT to
            // preload.
            Map adapterCachedClasses = new HashMap();
            adapterCachedClasses.put("TT", AdManager.class.getName());
            GlobalSetting.setPreloadAdapters(adapterCachedClasses);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void killApp() {
        // Ends the process at once, without any further lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public String getChannel() {
        String channel = "";
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString gives null when the MTA_CHANNEL key is absent, so the empty default
            // survives only a failed package lookup.
            channel = appInfo.metaData.getString("MTA_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public void initExtras() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics must be set first: saveOaid and the privacy lookup below read them.
        ShotApplication.sContext = this;
        ShotApplication.instance = this;
        status = 0;
        started = true;
        DemoHelper demoHelper = new DemoHelper(this);
        demoHelper.getDeviceIds(this);
        AdManager.init(this);
        String appkey = "YOUR_MEIQIA_APP_KEY";
        initMeiqia(appkey);
        com.meiqia.core.a_2.c0(false);
        initExtras();
        initGdt(this);
        q.h(this);
        // Defaults to false when the user has never answered, so the Kuaishou controller is built
        // for a user who has not agreed.
        boolean isUserAgreePrivacy = PreferenceHelper.getBoolean(ShotApplication.getAppContext(), "user_agree_privacy", false);
        KsAdSDK.init(
                ShotApplication.getAppContext(),
                new SdkConfig.Builder()
                        .appId("YOUR_KS_APP_ID")
                        .showNotification(true) // 是否展示下载通知开关，true为展示，false为不展示
                        .customController(KsControllerProvider.getInstance().buildController(isUserAgreePrivacy))
                        .debug(false) // 是否开启sdk调试模式，true为开启，false为关闭
                        .setInitCallback(new KsInitCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFail(int code, String msg) {
                            }
                        }).build()
        );
        // Installed after the SDK inits, so an exception thrown earlier in onCreate goes to the
        // previous default handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        WindAds windAds = WindAds.sharedAds();
        String appId = "YOUR_SIGMOB_APP_ID";
        String appKey = "YOUR_SIGMOB_APP_KEY";
        WindAdOptions windAdOptions =
                new WindAdOptions(appId, appKey);
        windAds.startWithOptions(this, windAdOptions);
        String UMAppKey = "YOUR_UMENG_APP_KEY";
        // The channel passed here is the MTA_CHANNEL manifest value read by getChannel.
        UMConfigure.init(this, UMAppKey, getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, processes of one app cannot share a WebView data directory, so each
            // non-main process gets a suffix named after itself before any WebView is used there.
            String processName = Application.getProcessName();
            if (getPackageName().equals(processName) == false)
                WebView.setDataDirectorySuffix(processName);
        }
        logSdkVersion();
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void setResult(int result) {
        this.result = result;
    }
}
