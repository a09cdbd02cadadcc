/*
 * Collects device and app attributes into static fields and turns them into one JSON report.
 * buildReportJson is the entry point: it clears imei and oaid, calls the readers that fill the
 * static fields, blanks identifiers that carry no digits other than zero, derives usertype, adds
 * SIM, adb and su checks, and tags the object with cmd 1001. The fields are shared by every call
 * and are not synchronized, so a value from an earlier call stays in place if a reader fails.
 */
package com.xy.ads.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.xy.pdxxt.ShotApplication;

import java.io.File;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Only imei and oaid are reset per report, so imsi, phoneSystem, model and appVersionCode keep
     * whatever an earlier call stored.
     */
    private static String imei;
    private static String imsi;
    private static int phoneSystem;
    private static String model;
    private static int appVersionCode;
    private static String versionName;
    private static String oaid;

    public static void loadVersionName(Activity activity) {
        try {
            String pkgName = activity.getPackageName();
            versionName = activity.getPackageManager().getPackageInfo(pkgName, 0).versionName;
        } catch (Exception e) {
        }
    }

    public static String getChannelId() {
        try {
            // Any exception, including a null metaData bundle when the manifest has no meta-data,
            // falls back to the fixed default channel.
            return AppActivity.m_activity.getPackageManager().getApplicationInfo(Cocos2dxActivity.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("MTA_CHANNEL");
        } catch (Exception e) {
            return "maoying_1";
        }
    }

    public static JSONObject buildReportJson(Activity activity) {
        try {
            imei = "";
            oaid = "";
            readImei(activity);
            readBuildInfo(activity);
            loadVersionName(activity);
            // This overwrites what loadVersionName stored, so the reported version comes from
            // getVersionName, which leaves an empty name when the package lookup fails.
            versionName = getVersionName(activity);
            byte netmode = getNetworkType(activity);
            String oaid_str = readOaid();
            // Removing every dash and zero leaves nothing for an all-zero identifier, so
            // "0000-0000" is treated as absent and cleared.
            if (imei == null || imei.replaceAll("-", "").replaceAll("0", "").trim().equals("")) {
                imei = "";
            }
            if (oaid_str == null || oaid_str.replaceAll("-", "").replaceAll("0", "").trim().equals("")) {
                oaid_str = "";
            }
            if (imsi == null) {
                imsi = "";
            }
            int usertype = 0;
            // usertype is 1 only when neither identifier survived the clearing above.
            if (imei.trim().equals("") && oaid_str.trim().equals("")) {
                usertype = 1;
            }
            int simState = hasSimCard(activity);
            int adbEnabled = getAdbEnabled(activity);
            int rootType = getRootType();
            JSONObject info = new JSONObject();
            info.put("channelid", getChannelId());
            info.put("imei", imei);
            info.put("imsi", imsi);
            info.put("phoneSystem", phoneSystem);
            info.put("oaid", oaid_str);
            info.put("model", model);
            info.put("appVersion", appVersionCode);
            info.put("version", versionName);
            info.put("netmode", netmode);
            info.put("simState", simState);
            info.put("kaiType", adbEnabled);
            info.put("rootType", rootType);
            info.put("usertype", usertype);
            info.put("cmd", 1001);
            Log.i("action", info.toString());
            return info;
        } catch (JSONException e) {
            // Only JSONException is caught here, and it gives null, so callers must check for a
            // null report.
            return null;
        }
    }

    public static void readBuildInfo(Context context) {
        phoneSystem = Build.VERSION.SDK_INT;
        model = Build.MODEL;
    }

    @SuppressLint({"MissingPermission"})
    public static void readImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Above API 28, imei is filled from the stored oaid preference and imsi is not read,
            // so it keeps its old value or becomes "" in buildReportJson.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                imei = ShotApplication.getInstance().getSharedPreferences("Constant", Context.MODE_PRIVATE).getString("oaid", "");
                return;
            }
            // A failure here, such as a SecurityException without the phone permission, is
            // swallowed and leaves imei as cleared by the caller.
            imei = tm.getDeviceId();
            imsi = tm.getSubscriberId();
        } catch (Exception e) {
        }
    }

    public static String readOaid() {
        String oaid_str;
        try {
            oaid_str = ShotApplication.getInstance().getSharedPreferences("Constant", Context.MODE_PRIVATE).getString("oaid", "");
            oaid = oaid_str;
        } catch (Exception e) {
            oaid_str = "";
        }
        return oaid_str;
    }

    public static byte getNetworkType(Context context) {
        ConnectivityManager cmanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cmanager.getActiveNetworkInfo();
        if (info == null) {
            return 0;
        }
        String netTypeName = info.getTypeName();
        int subType = info.getSubtype();
        Log.i("getNetWorkType", "------subType" + subType);
        Log.i("getNetWorkType", "------typeName" + netTypeName);
        byte networkType = 2;
        // No active network gives 0, Wi-Fi gives 1, mobile subtypes 1, 2 and 4 give 2, and any
        // other subtype gives 4, including non-mobile types with subtype 0.
        if (netTypeName.toUpperCase().equals("WIFI")) {
            networkType = 1;
        } else if (!(subType == 4 || subType == 2 || subType == 1)) {
            networkType = 4;
        }
        return networkType;
    }

    public static int hasSimCard(Context context) {
        try {
            String simSerialNumber = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
            // A missing serial and any exception both report 0.
            if (simSerialNumber == null || simSerialNumber.equals("")) {
                return 0;
            }
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionName(Activity activity) {
        String versionName = "";
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getAdbEnabled(Context context) {
        // A missing setting counts as 0, so only a positive value reports 1.
        return Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0) > 0 ? 1 : 0;
    }

    public static int getRootType() {
        int result = 0;
        try {
            // Each directory is checked without breaking early, and an executable su in any of
            // them makes the result 1.
            for (String path : new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"}) {
                File file = new File(path + "su");
                if (file.exists() && file.canExecute()) {
                    result = 1;
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
