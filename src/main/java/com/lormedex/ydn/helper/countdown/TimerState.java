/*
 * Names the three states of the countdown timer: started, paused, finished.
 */
package com.lormedex.ydn.helper.countdown;

/**
 * 倒计时器状态
 */
public enum TimerState {

    START,

    PAUSE,

    FINISH
}
