/*
 * Feeds a looping banner with a mix of video and image slides, picking each row's layout from the
 * entity's type. Binding a video slide stores its player and cover in the adapter-wide videoView
 * and coverView fields. Those fields therefore point at the most recently bound video holder.
 * handlePlaybackEvent later drives that one player: it can apply the autoplay rules, pause it, or
 * release it. Each bound holder is also recorded in holders under its position.
 */
package app.ui.adapter.item;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.holder.ImageViewHolder;
import app.widget.holder.VideoViewHolder;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.ImageVideoEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.helper.Utils;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class BannerVideoAdapter extends BannerAdapter<ImageVideoEntity, RecyclerView.ViewHolder> {

    public VideoView videoView;
    public ImageView coverView;
    public VideoBannerListener listener;

    // 按位置存储 ViewHolder
    public SparseArray<RecyclerView.ViewHolder> holders;
    public Context context;

    public BannerVideoAdapter(Context context, List<ImageVideoEntity> list) {
        super(list);
        holders = new SparseArray<>();
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // mDatas is read at the real position because the banner can report a larger, looping
        // adapter position. The entity's type becomes the view type used by onCreateHolder and
        // onBindView.
        final ImageVideoEntity entity = mDatas.get(getRealPosition(position));
        return entity.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the video layout; every other type, 2 included, gets the image layout.
        if (1 == viewType) {
            return new VideoViewHolder(BannerUtils.getView(parent, R.layout.item_video_banner));
        }
        return new ImageViewHolder(BannerUtils.getView(parent, R.layout.item_gallery_image));
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, ImageVideoEntity data, final int position, int size) {
        // Only types 1 and 2 are bound, so a holder of any other type is created as an image
        // holder and left empty.
        switch (holder.getItemViewType()) {
            case 1:
                VideoViewHolder videoHolder = (VideoViewHolder) holder;

                // Overwrites the shared fields, so with several video slides only the last one
                // bound is reached by handlePlaybackEvent.
                videoView = ((VideoViewHolder) holder).videoView;
                coverView = ((VideoViewHolder) holder).coverView;

                // SparseArray.append replaces the entry when the position is already present.
                holders.append(position, videoHolder);
                videoView.setUrl(data.getUrlStr());
                videoView.setLooping(true);

                // 检查网络状态和设置
                handlePlaybackEvent(1);

                // 添加点击事件监听
                coverView.setOnClickListener(new PlayStateClickListener(this));

                videoView.setOnClickListener(new PlayToggleClickListener(this));
                break;

            case 2:
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                holders.append(position, imageHolder);
                CoilHelper.Companion.get().loadImage(((ImageViewHolder) holder).imageView, data.getUrlStr());
                ((ImageViewHolder) holder).imageView.setOnClickListener(new ImagePreviewClickListener(this, position));

                break;
        }
    }

    /**
     * Event 1 applies the autoplay rules, 2 pauses the player and 3 releases it; both 2 and 3
     * leave the cover visible, and any other value does nothing.
     */
    public void handlePlaybackEvent(int event) {
        switch (event) {
            case 1:
                int playSet = MMKVUtils.get().getInt("videoPlaySet", 1);
                int apnType = Utils.getAPNType(context);
                // The setting and network type are read first, but nothing changes until a video
                // slide has been bound.
                if (videoView == null) return;
                // Example: a saved videoPlaySet of 2 or 3 pauses the player whatever the network.
                // With the default 1, only an APN type of 0 pauses it; any other type starts
                // playback and hides the cover.
                if (playSet == 3 || apnType == 0 || playSet == 2) {
                    // 按播放设置和网络类型暂停播放
                    videoView.pause();
                    coverView.setVisibility(View.VISIBLE);
                } else {
                    videoView.start();
                    coverView.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (videoView == null) return;
                videoView.pause();
                coverView.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (videoView == null) return;
                videoView.release();
                coverView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public interface VideoBannerListener {
    }
}
