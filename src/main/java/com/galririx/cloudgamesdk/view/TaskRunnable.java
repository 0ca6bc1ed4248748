/*
 * Runnable that keeps one SrtAudioStream and, when run, passes it to SrtAudioStream.triggerDrain.
 */
package com.galririx.cloudgamesdk.view;

/**
 * 任务执行
 */
public class TaskRunnable implements Runnable {

    /* 目标流 */
    public final SrtAudioStream stream;

    public TaskRunnable(SrtAudioStream srtStream)
    {
        this.stream = srtStream;
    }

    @Override
    public void run() {
        SrtAudioStream.triggerDrain(stream);
    }
}
