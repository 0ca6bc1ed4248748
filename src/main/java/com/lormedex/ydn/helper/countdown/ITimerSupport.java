/*
 * Declares lifecycle controls a timer exposes: reset, start, pause, resume, stop.
 */
package com.lormedex.ydn.helper.countdown;

/**
 * 计时支持
 *
 */
public interface ITimerSupport {

    void reset();

    void start();

    void pause();

    void resume();

    void stop();
}
