package com.lormedex.ydn.helper;

import com.lormedex.ydn.entity.EventMessage;

import x.b.a.c;

public class EventBusUtils {
    /**
     * 判断是否已注册
     *
     * @return 已注册返回{@code true}
     */
    public static boolean isRegist(Object subscriber) {
        c eventBus = c.b();
        boolean registered;
        // The lookup holds the lock of the shared instance, so it is ordered with other code
        // synchronizing on that same object.
        synchronized (eventBus) {
            registered = eventBus.b.containsKey(subscriber);
        }
        return registered;
    }

    /**
     * 发布事件
     *
     * @param event 需要发布的事件
     */
    public static void post(EventMessage event) {
        c.b().f(event);
    }

    /**
     * 发布Sticky事件
     */
    public static void postSticky(EventMessage event) {
        c eventBus = c.b();
        synchronized (eventBus.c) {
            // The event is stored under its runtime class, inside that holder's lock, before it is
            // posted.
            eventBus.c.put(event.getClass(), event);
        }
        eventBus.f(event);
    }

    /**
     * 注册事件
     */
    public static void register(Object subscriber) {
        c.b().j(subscriber);
    }

    /**
     * 解注册事件
     */
    public static void unregister(Object subscriber) {
        c.b().l(subscriber);
    }
}
