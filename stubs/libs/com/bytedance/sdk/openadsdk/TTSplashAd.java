/*
 * Stand-in for the ByteDance open ad SDK (com.bytedance.sdk.openadsdk), which is not served by
 * Maven Central. Written from how the app calls it: it serves one plain local "AD" and reports
 * the usual callbacks on the main looper, so the app runs without the ad service.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A splash ad: a plain full-size "AD" view. It stays up for FALLBACK_MS after the view is attached
 * to a window (or after FALLBACK_MS from its creation if it never is); then the ad reports onAdShow
 * and onAdTimeOver, once.
 */
public class TTSplashAd {
    private static final long FALLBACK_MS = 3000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private TextView view;
    private boolean endDue;
    private boolean ended;

    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            endDue = true;
            if (listener == null || ended) {
                return;
            }
            ended = true;
            // Here onAdShow comes only just before onAdTimeOver, while the SDK reports it when the
            // splash appears and also shows a skip button whose press reports onAdSkip, which is
            // never called here.
            listener.onAdShow(view, getInteractionType());
            listener.onAdTimeOver();
        }
    };

    TTSplashAd(Context context) {
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        if (view == null) {
            view = new TextView(context);
            view.setText("AD");
            view.setTextSize(32);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    handler.removeCallbacks(end);
                    handler.postDelayed(end, FALLBACK_MS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(v, getInteractionType());
                    }
                }
            });
            handler.postDelayed(end, FALLBACK_MS);
        }
        return view;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** The listener may come after the view is shown; a due end is then reported to it. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        if (endDue) {
            handler.post(end);
        }
    }

    /** The local ad downloads no app, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
