/*
 * Delivers a transport failure, such as a timeout or refused connection, on the main thread by
 * passing the exception's localized message to the ResultCallback that MainThreadCallback holds.
 */
package com.renvefen.wxkeyboad.base;

import com.renvefen.wxkeyboad.util.StringUtils;

import java.io.IOException;

class FailureNotifier implements Runnable {
    final MainThreadCallback callback;
    final IOException exception;

    FailureNotifier(MainThreadCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (!StringUtils.isEmpty(exception)) {
            callback.callback.onFailure(exception.getLocalizedMessage());
        }
    }
}
