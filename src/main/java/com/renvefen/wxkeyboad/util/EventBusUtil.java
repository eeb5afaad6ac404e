/*
 * Guards the default EventBus's register and unregister with isRegistered.
 */
package com.renvefen.wxkeyboad.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册工具: registering twice or unregistering an unknown subscriber does nothing.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            // EventBus.register throws when the subscriber is already registered or has no
            // @Subscribe method; this guard covers only the first case.
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
