// Stand-in for the voice-ad SDK (not served): one voice ad's details, handed to the reading page as the "data" extra.
package com.xlx.speech.voicereadsdk.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.xlx.speech.voicereadsdk.bean.ReadingPageExit;

public class SingleAdDetailResult implements Parcelable {
    public int adId;
    public String logId;
    public String tagId;
    public String adName;
    public String adNameSuffix;
    public String adContent;
    public String iconUrl;
    public String packageName;
    public String downloadUrl;
    public String audio;
    public boolean showClose;
    public int delaySecondClose;
    public int adType;
    public float rewardCount;
    public float icpm;
    public String verifyStr;
    public ReadingTips readingTips;
    public AdvertGoods advertGoods;
    public ReadingPageExit readingPageExit;

    public SingleAdDetailResult() {
    }

    protected SingleAdDetailResult(Parcel in) {
        adId = in.readInt();
        logId = in.readString();
        tagId = in.readString();
        adName = in.readString();
        adNameSuffix = in.readString();
        adContent = in.readString();
        iconUrl = in.readString();
        packageName = in.readString();
        downloadUrl = in.readString();
        audio = in.readString();
        showClose = in.readInt() != 0;
        delaySecondClose = in.readInt();
        adType = in.readInt();
        rewardCount = in.readFloat();
        icpm = in.readFloat();
        verifyStr = in.readString();
        readingTips = (ReadingTips) in.readSerializable();
        advertGoods = (AdvertGoods) in.readSerializable();
        if (in.readInt() != 0) {
            readingPageExit = new ReadingPageExit();
            readingPageExit.title = in.readString();
            readingPageExit.defaultReward = in.readInt();
            readingPageExit.tip = in.readString();
            readingPageExit.content = in.readString();
            readingPageExit.button = in.readString();
            readingPageExit.cancelButton = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adId);
        dest.writeString(logId);
        dest.writeString(tagId);
        dest.writeString(adName);
        dest.writeString(adNameSuffix);
        dest.writeString(adContent);
        dest.writeString(iconUrl);
        dest.writeString(packageName);
        dest.writeString(downloadUrl);
        dest.writeString(audio);
        dest.writeInt(showClose ? 1 : 0);
        dest.writeInt(delaySecondClose);
        dest.writeInt(adType);
        dest.writeFloat(rewardCount);
        dest.writeFloat(icpm);
        dest.writeString(verifyStr);
        dest.writeSerializable(readingTips);
        dest.writeSerializable(advertGoods);
        dest.writeInt(readingPageExit != null ? 1 : 0);
        if (readingPageExit != null) {
            dest.writeString(readingPageExit.title);
            dest.writeInt(readingPageExit.defaultReward);
            dest.writeString(readingPageExit.tip);
            dest.writeString(readingPageExit.content);
            dest.writeString(readingPageExit.button);
            dest.writeString(readingPageExit.cancelButton);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SingleAdDetailResult> CREATOR = new Creator<SingleAdDetailResult>() {
        @Override
        public SingleAdDetailResult createFromParcel(Parcel in) {
            return new SingleAdDetailResult(in);
        }

        @Override
        public SingleAdDetailResult[] newArray(int size) {
            return new SingleAdDetailResult[size];
        }
    };
}
