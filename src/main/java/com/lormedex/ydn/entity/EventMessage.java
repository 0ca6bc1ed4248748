/*
 * Generic message that is assembled through its nested Builder, which fills code, flag and event
 * on one instance.
 */
package com.lormedex.ydn.entity;

/**
 * EventBus 事件:code 为 Constant 中的回调码,event 为附带的数据
 */
public class EventMessage<T> {

    private int code;
    private Object flag;
    private T event;

    public int getCode() {
        return code;
    }

    public T getEvent() {
        return event;
    }

    public static class Builder<T> {

        private final EventMessage<T> message = new EventMessage<>();

        public Builder<T> setCode(int code) {
            message.code = code;
            return this;
        }

        public Builder<T> setFlag(Object flag) {
            message.flag = flag;
            return this;
        }

        public Builder<T> setEvent(T event) {
            message.event = event;
            return this;
        }

        /**
         * Returns the same instance the builder has been filling, not a copy, so further setter
         * calls on this builder also change the returned message; unset fields stay 0 or null.
         */
        public EventMessage<T> create() {
            return message;
        }
    }
}
