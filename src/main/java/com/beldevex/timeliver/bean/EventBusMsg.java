/*
 * Immutable event message that pairs a name with an arbitrary payload, created only through
 * getInstance.
 */
package com.beldevex.timeliver.bean;

/**
 * EventBus 消息：消息名与附带数据
 */
public class EventBusMsg {

    private final String msg;
    private final Object data;

    private EventBusMsg(String msg, Object data) {
        this.msg = msg;
        this.data = data;
    }

    /**
     * Returns a new instance on each call; data may be any object or null and is handed back as
     * Object, so a receiver must cast it.
     */
    public static EventBusMsg getInstance(String msg, Object data) {
        return new EventBusMsg(msg, data);
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
