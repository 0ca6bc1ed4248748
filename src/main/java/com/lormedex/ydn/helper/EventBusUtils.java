/*
 * Wraps the default EventBus in static helpers, so callers register, unregister and post
 * EventMessage objects without handling the bus themselves.
 */
package com.lormedex.ydn.helper;

import com.lormedex.ydn.entity.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    /**
     * 判断是否已注册
     *
     * @return 已注册返回{@code true}
     */
    public static boolean isRegist(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        // Locks on the default bus instance itself, the same object that every helper here uses.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(subscriber);
        }
        return registered;
    }

    /**
     * 发布事件
     *
     * @param event 需要发布的事件
     */
    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 发布Sticky事件
     */
    public static void postSticky(EventMessage event) {
        // EventBus keeps the last sticky event of each type and delivers it to subscribers that
        // register later.
        EventBus.getDefault().postSticky(event);
    }

    /**
     * 注册事件
     */
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /**
     * 解注册事件
     */
    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
