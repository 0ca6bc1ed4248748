/*
 * Banner page holder whose root view is the given VideoPlayer. The player is kept in a field so
 * the adapter can set a URI and start it.
 */
package app.client.core.widget.video;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.widget.VideoPlayer;

/**
 * 轮播的视频页：整页就是播放器
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoPlayer player;

    public VideoViewHolder(VideoPlayer player) {
        super(player);
        // 轮播的页面必须铺满
        player.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The same player object serves as both the root view and the field.
        this.player = player;
    }
}
