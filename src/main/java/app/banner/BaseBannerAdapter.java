/*
 * Supplies banner pages to a ViewPager2 from a list of items, each of which must be a
 * VipBannerEntity when it is bound. With infiniteLoop on and more than one item, it reports 1000
 * positions and folds each one back onto the data with BannerUtils.getRealPosition. Every page
 * inflates the same layout and gets a click listener. Binding loads the round head image through
 * CoilHelper and fills in the tag image, background, name, description and membership label from
 * the entity.
 */
package app.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.util.BannerUtils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.VipBannerEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter {

    /**
     * When true and there are at least two items, getItemCount returns 1000 instead of the data
     * size.
     */
    public boolean infiniteLoop;

    /**
     * BannerDataUpdater refills this instance in place, so the adapter and the updater share one
     * list.
     */
    public List<T> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View relativeLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_banner_item_item1, viewGroup, false);
        BannerViewHolder viewHolder = new BannerViewHolder(relativeLayout);
        // The listener keeps the holder rather than a fixed index, so the position it reads is the
        // one current at click time.
        relativeLayout.setOnClickListener(new BannerItemClickListener(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position2) {

        BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
        // Example: with 3 items, adapter position 4 maps to (4+3)%3 = 1.
        int realPosition = BannerUtils.getRealPosition(position2, getDataCount());
        T t = items.get(realPosition);
        getDataCount();
        // Unchecked cast: an item that is not a VipBannerEntity throws ClassCastException here.
        VipBannerEntity vipBannerEntity = (VipBannerEntity) t;
        ImageView ivHeadImg=  (ImageView) bannerViewHolder.itemView.findViewById(R.id.iv_head_img);
        ImageView ivMemberTag=  (ImageView) bannerViewHolder.itemView.findViewById(R.id.iv_member_tag);
        RelativeLayout rootBg=  (RelativeLayout) bannerViewHolder.itemView.findViewById(R.id.root_bg);
        TextView tvMemberType=  (TextView) bannerViewHolder.itemView.findViewById(R.id.tv_member_type);
        TextView tvName=  (LastLineSpaceTextView) bannerViewHolder.itemView.findViewById(R.id.tv_name);
        TextView tvDesc=  (LastLineSpaceTextView) bannerViewHolder.itemView.findViewById(R.id.tv_desc);

        Drawable bgUrl = vipBannerEntity.getBgDrawable();
        String name = vipBannerEntity.getName();
        String desc = vipBannerEntity.getSubInfo();
        Drawable typeResId = vipBannerEntity.getTagDrawable();
        int type = vipBannerEntity.getType();
        String headImgUrl =vipBannerEntity.getUserUrl();

        CoilHelper companion = CoilHelper.Companion.get();
        ImageView imageView = ivHeadImg;
        Context context = bannerViewHolder.itemView.getContext();
        companion.loadImageCircle(imageView, headImgUrl,
                ContextCompat.getDrawable(context, R.drawable.comm_user_icon),
                ContextCompat.getDrawable(bannerViewHolder.itemView.getContext(), 2131165737));
        ivMemberTag.setImageDrawable(typeResId);
        rootBg.setBackground(bgUrl);
        tvName.setText(name);
        tvDesc.setText(desc);
        // Types 1, 2 and 3 select the ordinary-member, play-pass-member and diamond-top-up labels;
        // any other type leaves whatever text the view already had.
        if(1 == type){
            tvMemberType.setText("普通会员");
        }else if(2 == type){
            tvMemberType.setText("畅玩会员");
        }else if(3 == type){
            tvMemberType.setText("钻石充值");
        }
    }

    public int getDataCount() {
        return this.items.size();
    }

    @Override
    public final int getItemCount() {
        // Example: infiniteLoop true with 4 items gives 1000; with 1 item, or with infiniteLoop
        // false, it gives the real count.
        return (!this.infiniteLoop || getDataCount() <= 1) ? getDataCount() : 1000;
    }

    @Override
    public final int getItemViewType(int position) {
        BannerUtils.getRealPosition(position, getDataCount());
        // Always 0, so every page shares one view type and one layout.
        return 0;
    }
}
