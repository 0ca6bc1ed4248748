// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (not on Maven Central).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onVideoPause();

    void onVideoResume();
}
