/*
 * Dispatches messages to a listener held only through a WeakReference, so queued messages do not
 * keep the listener reachable. Callers must hold the listener strongly elsewhere. Once it is
 * collected, handleMessage drops messages without notice.
 */
package com.renvefen.wxkeyboad.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用Handler ，解决Handler潜在的内存泄露
 */
public class WeakHandler extends Handler {

    private final WeakReference<MessageListener> listenerRef;

    public WeakHandler(MessageListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }


    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        // A collected listener or a null message is skipped rather than raising an error.
        if (listener != null && msg != null) {
            listener.handleMsg(msg);
        }
    }

    public interface MessageListener {
        void handleMsg(Message msg);
    }
}
