/*
 * showGoods writes the goods' picture, name, tip and reward tip into the view's fields, then
 * refills the view's rewardList in place and notifies rewardAdapter. view must be set before an
 * answer arrives.
 */
package app.voice.presenter;

import com.xlx.speech.util.ImageLoaderHolder;
import com.xlx.speech.voicereadsdk.bean.resp.AdvertGoods;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallActivity;

/**
 * Fills the page's goods views and reward list from the goods the model fetched.
 */
public class MallPresenter {

    public SpeechVoiceMallActivity view;
    public MallModel model;
    public SingleAdDetailResult adDetail;

    public void showGoods(SingleAdDetailResult result) {
        AdvertGoods goods = result.advertGoods;
        // An answer without goods leaves every view, and the reward list, as it was.
        if (goods == null) {
            return;
        }
        ImageLoaderHolder.get().loadImage(view, goods.getGoodPic(), view.mallIconView);
        view.mallTitleText.setText(goods.getGoodsName());
        view.mallSubtitleText.setText(goods.getTip());
        view.mallRewardTipText.setText(goods.getRewardTip());
        // Cleared first so that a second answer replaces the rows rather than adding to them; a
        // null reward list leaves the list empty.
        view.rewardList.clear();
        if (goods.getRewardList() != null) {
            view.rewardList.addAll(goods.getRewardList());
        }
        // Without this, the RecyclerView keeps showing the old rows.
        view.rewardAdapter.notifyDataSetChanged();
    }

    public void destroy() {
        // call is null until bind has run, so destroy before bind cancels nothing.
        if (model.call != null) {
            model.call.cancel();
        }
    }
}
