package com.lormedex.ydn.helper.countdown;

/**
 * 倒计时回调
 */
public interface OnCountDownTimerListener {

    /**
     * 每次到达一个间隔时间触发一次
     * @param millisUntilFinished 距离结束剩余的时间
     */
    void onTick(long millisUntilFinished);

    /**
     * 倒计时完成
     */
    void onFinish();

    /**
     * 倒计时取消
     */
    void onCancel();
}
