/*
 * Lists GameRankingEntity items vertically as a ranked table: each row shows a 1-based rank, a
 * rounded cover, the name, the group VIP price, the struck-through source price, a percent-saved
 * label and the tags joined with slashes. Rank styling depends only on the row's position, so
 * positions 0 to 2 each get their own drawable and color and every later row shares a fourth
 * style. Rows are created by newHolder for every view type and filled by onBindView from the item
 * at the given position. RankingCallback declares onRankingClick taking an entity, while each
 * row's click goes to GameRankingClickListener with the holder and entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.GameRankingEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import java.util.List;

import app.ui.adapter.item.GameRankingClickListener;

public class GameRankingAdapter extends MAdapter {
    public RankingCallback callback;

    public GameRankingAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newHolder() {
        return new RankingViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // The context parameter is ignored; the adapter's own context is used.
        return new WLinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newHolder();
    }

    public final class RankingViewHolder extends ViewHolder {
        public final GameRankingAdapter adapter = GameRankingAdapter.this;
        public LinearLayout containerLayout;
        public TextView rankText, titleText, priceText, discountText, originalPriceText, tagText;
        public ImageView coverImage;

        public RankingViewHolder() {
            super(2131427547);
            coverImage = (ImageView) findViewById(2131231171);
            rankText = (TextView) findViewById(2131232057);
            titleText = (TextView) findViewById(2131232004);
            priceText = (TextView) findViewById(2131231996);
            discountText = (TextView) findViewById(2131232011);
            originalPriceText = (TextView) findViewById(2131231900);
            tagText = (TextView) findViewById(2131232094);
            containerLayout = (LinearLayout) findViewById(2131231276);
        }

        @Override
        public void onBindView(int position) {
            GameRankingEntity rankBean = (GameRankingEntity) getItem(position);
            // Position 0 shows as 1; the empty-string prefix turns the int into text, because
            // setText with an int would be read as a string resource id.
            rankText.setText("" + (position + 1));

            // The first three ranks get their own badge and color
            if (position == 0) {
                rankText.setBackground(ContextCompat.getDrawable(GameRankingAdapter.this.getContext(), 2131165679));
                rankText.setTextColor(ContextCompat.getColor(GameRankingAdapter.this.getContext(), R.color.CEB3230));
            } else if (1 == position) {
                rankText.setBackground(ContextCompat.getDrawable(GameRankingAdapter.this.getContext(), 2131165680));
                rankText.setTextColor(ContextCompat.getColor(GameRankingAdapter.this.getContext(), R.color.CFFA182));
            } else if (2 == position) {
                rankText.setBackground(ContextCompat.getDrawable(GameRankingAdapter.this.getContext(), 2131165681));
                rankText.setTextColor(ContextCompat.getColor(GameRankingAdapter.this.getContext(), R.color.C58A6DC));
            } else {
                // Rows past the third need this branch too, or a recycled top-three holder would
                // keep its badge and color.
                rankText.setBackground(ContextCompat.getDrawable(GameRankingAdapter.this.getContext(), 2131165682));
                rankText.setTextColor(ContextCompat.getColor(GameRankingAdapter.this.getContext(), R.color.C707070));
            }

            String gameName = rankBean.getGame_name();
            String listImg = rankBean.getList_img();

            // The covers here use a corner radius of 8 on all four corners.
            CoilHelper.Companion.get().loadImageRounded(coverImage, listImg, 8f, 8f, 8f, 8f);

            titleText.setText(gameName);
            double vipPrice = rankBean.getGroup_vip_price();
            priceText.setText("¥ " + vipPrice);
            double oldPrice = rankBean.getSource_price();
            originalPriceText.setText("¥ " + oldPrice);
            // setFlags replaces the paint's whole flag set, so anti-aliasing is set again next to
            // strike-through.
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // For example, a vip price of 30 against a source price of 100 shows 70. The cast
            // truncates, and a zero source price shows 0.
            long discount = oldPrice > 0 ? (long) ((oldPrice - vipPrice) * 100 / oldPrice) : 0;
            discountText.setText("省" + discount + "%");

            List<GameRankingEntity.Tag> tagList = rankBean.getTag();
            // Null and empty tag lists both hide the label, and size can't be negative, so the
            // second test only catches an empty list.
            if (tagList == null || tagList.size() <= 0) {
                tagText.setVisibility(View.GONE);
            } else {
                tagText.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < tagList.size(); i++) {
                    // Each name is followed by a slash, so tags A and B build A/B/ before
                    // trimming.
                    sb.append(tagList.get(i).getName()).append("/");
                }
                // Drop the trailing separator
                StringBuilder tmp = sb;
                // A non-empty list always appends at least one slash, so lastIndexOf finds the
                // trailing one, and the cut turns A/B/ into A/B while leaving any slashes inside
                // names intact.
                if (sb.length() > 0) {
                    tmp = new StringBuilder(sb.substring(0, sb.lastIndexOf("/")));
                }
                tagText.setText(tmp.toString());
            }

            // The listener receives the entity rather than the position.
            containerLayout.setOnClickListener(new GameRankingClickListener(this, rankBean));
        }
    }

    public interface RankingCallback {
        void onRankingClick(GameRankingEntity rankBean);
    }
}
