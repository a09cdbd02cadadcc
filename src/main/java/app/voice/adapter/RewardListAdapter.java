/*
 * Binds a list of GoodsReward to a RecyclerView, one TextView row per entry. The constructor keeps
 * the list it is given, not a copy, so the list's owner changes its contents and then calls a
 * notify method to refresh the rows.
 */
package app.voice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.GoodsReward;

import java.util.List;

/**
 * One line of text a reward: its name and count.
 */
public class RewardListAdapter extends RecyclerView.Adapter<RewardListAdapter.Holder> {

    private final List<GoodsReward> rewards;

    public RewardListAdapter(List<GoodsReward> rewards) {
        this.rewards = rewards;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is built in code with no layout file; its LayoutParams make it as wide as the
        // list and as tall as its text.
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GoodsReward reward = rewards.get(position);
        // Name and count are joined by one space, so a name "Coins" with count 5 shows "Coins 5".
        holder.text.setText(reward.getRewardName() + " " + reward.getRewardCount());
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, so an empty list shows no rows.
        return rewards.size();
    }

    /**
     * Keeps the row's TextView so binding can set its text directly.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
