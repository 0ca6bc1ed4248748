/*
 * Feeds banner pages from ImageVideoEntity items. An item whose type is 1 gets a full-page video
 * player, and any other type gets an image page. getItemViewType reports each item's type, and
 * onCreateHolder turns that type into a holder. onBindView then dispatches on the holder's class,
 * so the type check and the holder kind must stay in step.
 */
package app.client.core.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.ImageVideoEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.widget.VideoPlayer;

import java.util.List;

import app.client.core.widget.video.VideoViewHolder;
import app.widget.holder.ImageViewHolder;

/**
 * 商品详情轮播：type 1 为视频页（绑定后即播放），其他为图片页
 */
public class GameBannerAdapter extends BannerAdapter<ImageVideoEntity, RecyclerView.ViewHolder> {

    public final Context context;

    public GameBannerAdapter(Context context, List<ImageVideoEntity> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The raw position counts the banner's extra loop pages, so the item is looked up through
        // getRealData.
        return getRealData(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Only type 1 is video. Type 0, 2 or any unknown value falls through to an image page.
        if (viewType == 1) {
            return new VideoViewHolder(new VideoPlayer(context));
        }
        return new ImageViewHolder(BannerUtils.getView(parent, R.layout.item_gallery_image));
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, ImageVideoEntity data, int position, int size) {
        if (holder instanceof VideoViewHolder) {
            VideoPlayer player = ((VideoViewHolder) holder).player;
            player.setVideoURI(Uri.parse(data.getUrlStr()));
            // Playback starts as soon as the page is bound, not when it scrolls into view.
            player.start();
        } else {
            // The item's URL string is handed straight to the image loader for this page's view.
            CoilHelper.Companion.get().loadImage(((ImageViewHolder) holder).imageView, data.getUrlStr());
        }
    }
}
