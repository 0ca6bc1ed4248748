/*
 * Contract for screens that report whether swipe-back is allowed.
 */
package app.status;

public interface SwipeableHost {

    //是否可以侧滑退出
    boolean isSwipeEnable();
}
