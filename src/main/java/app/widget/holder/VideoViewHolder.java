/*
 * Holds a banner video page: the player view and the cover image are looked up once when the
 * holder is created.
 */
package app.widget.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.R;

import xyz.doikki.videoplayer.player.VideoView;

/** Banner 视频页（item_video_banner）：播放器和封面 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public VideoView videoView;
    public ImageView coverView;

    public VideoViewHolder(@NonNull View view) {
        super(view);
        // Both lookups return null if the layout lacks these ids, and the fields then stay null.
        this.videoView = (VideoView) view.findViewById(R.id.video_view);
        this.coverView = (ImageView) view.findViewById(R.id.iv_cover);
    }
}
