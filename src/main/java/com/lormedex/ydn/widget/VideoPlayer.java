/*
 * VideoView that pauses and resumes with its page. onVideoPause records the position,
 * onVideoResume seeks back to it and plays, and release stops playback.
 */
package com.lormedex.ydn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频播放控件：页面暂停时记下进度并暂停，恢复时从该处继续，销毁时释放
 */
public class VideoPlayer extends VideoView {

    /** 暂停时的播放进度，-1 表示不是由 onVideoPause 暂停的 */
    private int mPausePosition = -1;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onVideoPause() {
        // Only records a position while actually playing, so a video that was already paused stays
        // paused after onVideoResume.
        if (isPlaying()) {
            mPausePosition = getCurrentPosition();
            pause();
        }
    }

    public void onVideoResume() {
        if (mPausePosition >= 0) {
            seekTo(mPausePosition);
            start();
            // Reset so that a second resume without a new pause does nothing.
            mPausePosition = -1;
        }
    }

    public void release() {
        stopPlayback();
        mPausePosition = -1;
    }
}
