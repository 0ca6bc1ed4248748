/*
 * Java side of an audio player implemented in a native library, driven through play, start and
 * stop, with progress reported back through an optional callback.
 */
package com.galririx.cloudgamesdk.view;

public class AudioPaly
{
    /**
     * Runs once when the class initializes, so the library is loaded before any native method can
     * be called.
     */
    static
    {
        System.loadLibrary("audioPlay"); // audioPlay为原生库
    }

    public interface PlayerCallBack
    {
        void onPlayProgress(int pts);
    }

    private PlayerCallBack audioPalyCallBack = null;

    public AudioPaly(PlayerCallBack audioPalyCallBack)
    {
        this.audioPalyCallBack = audioPalyCallBack;
    }

    // 为native函数提供Java层的做调回调函数
    public void onBqPlayerCallback(int pts)
    {
        // The callback may be null from the constructor or setter, and then progress reports are
        // dropped.
        if (audioPalyCallBack != null)
        {
            audioPalyCallBack.onPlayProgress(pts);
        }
    }

    public native void play(byte[] bytes,int length);

    public native void start();

    public native void stop();

    public void setAudioPalyCallBack(PlayerCallBack audioPalyCallBack)
    {
        this.audioPalyCallBack = audioPalyCallBack;
    }


}
