// Stand-in for the voice-ad SDK (not served): the goods an ad offers on the reading page.
package com.xlx.speech.voicereadsdk.bean.resp;

import java.io.Serializable;
import java.util.List;

public class AdvertGoods implements Serializable {
    private String videoPath;
    private String goodPic;
    private String goodsName;
    private String tip;
    private String rewardTip;
    private List<GoodsReward> rewardList;

    public AdvertGoods(String videoPath, String goodPic, String goodsName, String tip, String rewardTip, List<GoodsReward> rewardList) {
        this.videoPath = videoPath;
        this.goodPic = goodPic;
        this.goodsName = goodsName;
        this.tip = tip;
        this.rewardTip = rewardTip;
        this.rewardList = rewardList;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getGoodPic() {
        return goodPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getTip() {
        return tip;
    }

    public String getRewardTip() {
        return rewardTip;
    }

    public List<GoodsReward> getRewardList() {
        return rewardList;
    }
}
