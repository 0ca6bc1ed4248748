/*
 * A main-thread countdown built on one Handler and one Runnable that reposts itself. run() fixes
 * the end time on the elapsed-realtime clock and fires the first tick at once, and each tick
 * recomputes the remainder from that end time instead of counting intervals, so Handler delays do
 * not add up. mTimerState gates the public calls: start is ignored only while running (from PAUSE
 * it restarts from the full duration), pause acts only while running, resume only while paused,
 * and stop skips a finished timer. Pause stores the remainder and resume rebuilds the end time
 * from it.
 */
package com.lormedex.ydn.helper.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 可暂停、恢复的倒计时，回调在主线程。开始时先回调一次 onTick，此后每隔 interval 回调一次，到时回调 onFinish
 */
public class CountDownTimerSupport implements ITimerSupport {

    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OnCountDownTimerListener mListener;
    /**
     * Starts as FINISH, so a new timer accepts start() but ignores pause(), resume() and stop().
     */
    private TimerState mTimerState = TimerState.FINISH;
    /** 剩余毫秒数，暂停时保存 */
    private long mMillisUntilFinished;
    /** 按开机时钟计算的结束时刻 */
    private long mStopTimeInFuture;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            // The remainder comes from the fixed end time: with the end at 10000 ms of uptime and
            // now at 7400 ms, 2600 ms are left.
            mMillisUntilFinished = mStopTimeInFuture - SystemClock.elapsedRealtime();
            // Zero or less ends the chain: no tick is posted after onFinish, and the state is set
            // before the listener runs so it reads FINISH.
            if (mMillisUntilFinished <= 0) {
                mMillisUntilFinished = 0;
                mTimerState = TimerState.FINISH;
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            if (mListener != null) {
                mListener.onTick(mMillisUntilFinished);
            }
            // 剩余不足一个间隔时，到点直接结束
            mHandler.postDelayed(this, Math.min(mCountDownInterval, mMillisUntilFinished));
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
        mMillisUntilFinished = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    public TimerState getTimerState() {
        return mTimerState;
    }

    /**
     * 从头开始计时；正在计时时不做处理
     */
    @Override
    public void start() {
        if (mTimerState == TimerState.START) {
            return;
        }
        mMillisUntilFinished = mMillisInFuture;
        run();
    }

    @Override
    public void pause() {
        if (mTimerState != TimerState.START) {
            return;
        }
        mHandler.removeCallbacks(mTickRunnable);
        // Saved so resume() can rebuild the end time; 2600 ms left stays 2600 however long the
        // pause lasts.
        mMillisUntilFinished = mStopTimeInFuture - SystemClock.elapsedRealtime();
        mTimerState = TimerState.PAUSE;
    }

    /**
     * 从暂停处继续
     */
    @Override
    public void resume() {
        if (mTimerState != TimerState.PAUSE) {
            return;
        }
        run();
    }

    /**
     * 停止计时并回调 onCancel
     */
    @Override
    public void stop() {
        if (mTimerState == TimerState.FINISH) {
            return;
        }
        mHandler.removeCallbacks(mTickRunnable);
        mTimerState = TimerState.FINISH;
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    /**
     * 停止计时（不回调）并恢复到初始时长
     */
    @Override
    public void reset() {
        mHandler.removeCallbacks(mTickRunnable);
        mTimerState = TimerState.FINISH;
        // Unlike stop(), no onCancel is sent even when the timer was running.
        mMillisUntilFinished = mMillisInFuture;
    }

    private void run() {
        mTimerState = TimerState.START;
        // Uses mMillisUntilFinished, which start() resets to the full duration and pause() sets to
        // the saved remainder.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisUntilFinished;
        // Keeps at most one tick pending before the immediate first tick.
        mHandler.removeCallbacks(mTickRunnable);
        mTickRunnable.run();
    }
}
