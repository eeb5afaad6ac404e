/*
 * Stand-in for the SVProgressHUD Android library (com.bigkoo.svprogresshud), which is not served
 * by Maven Central. Written from how the app calls it: a plain centred text overlay in the
 * activity's content view.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows a status text over the activity; the info variant hides itself after INFO_MS. */
public class SVProgressHUD {
    private static final long INFO_MS = 1500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView overlay;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    /**
     * Only text is shown here, while the library's showWithStatus also shows a spinning progress
     * indicator.
     */
    public void showWithStatus(String status) {
        show(status);
    }

    /**
     * The library also draws an info icon above the text, but none is drawn here.
     */
    public void showInfoWithStatus(String status) {
        if (show(status)) {
            handler.postDelayed(hide, INFO_MS);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(hide);
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    /** Replaces any shown text; false when there is no activity content to show it in. */
    private boolean show(String status) {
        dismiss();
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0xCC, 0, 0, 0));
        background.setCornerRadius(8 * density);
        overlay = new TextView(activity);
        overlay.setText(status);
        overlay.setTextColor(Color.WHITE);
        overlay.setGravity(Gravity.CENTER);
        overlay.setPadding(pad, pad, pad, pad);
        overlay.setBackground(background);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
