/*
 * Builds a modal view from layout_alertview, fills its header, button list and cancel row from the
 * constructor's arguments, and adds it over the activity's content frame when show is called.
 * Button taps reach itemSelectListener through ItemClickListener, and cancel taps come through
 * onClick. Dismissal plays the out animation first; DismissAnimationListener then removes the view
 * through dismissImmediately, and the dismissing flag blocks overlapping dismissals in between.
 */
package com.renvefen.wxkeyboad.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvefen.wxkeyboad.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Alert in the middle of the screen or action sheet at the bottom, added as an overlay to the
 * activity's content frame like custom/ShareDialog. The buttons report the destructive titles and
 * then the others at 0..n-1, and the cancel button reports -1. The context must be an Activity.
 */
public class MessageDialog implements View.OnClickListener {
    /**
     * May be null; onClick checks for that before reporting.
     */
    ItemSelectListener itemSelectListener;
    private ViewGroup contentView;
    private ViewGroup dialogView;
    private ViewGroup contentContainer;
    private Animation inAnimation;
    private Animation outAnimation;
    private boolean dismissing;

    public MessageDialog(String title, String msg, String cancel, String[] destructive, String[] others,
                         Context context, DialogStyle style, ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
        // The cast throws unless the context is an Activity; android.R.id.content is the frame
        // that holds the activity's layout.
        contentView = ((Activity) context).
                getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated against the content frame so it gets frame layout params, but not added until
        // show.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_alertview, contentView, false);
        contentContainer = dialogView.findViewById(R.id.content_container);

        TextView tvTitle = dialogView.findViewById(R.id.tvAlertTitle);
        TextView tvMsg = dialogView.findViewById(R.id.tvAlertMsg);
        tvTitle.setText(title);
        // A null title or message hides its view, and the header below is hidden only when both
        // are null.
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        tvMsg.setText(msg);
        tvMsg.setVisibility(msg == null ? View.GONE : View.VISIBLE);
        dialogView.findViewById(R.id.layoutAlertHeader).setVisibility(title == null && msg == null ? View.GONE : View.VISIBLE);
        // The first button row draws its own top line only when there is a cancel button.
        dialogView.findViewById(R.id.headerDivider).setVisibility(cancel == null ? View.VISIBLE : View.GONE);

        List<String> titles = new ArrayList<>();
        // Stays null when there are no destructive titles; the adapter receives it so it can tell
        // destructive rows apart from the others.
        List<String> destructiveTitles = null;
        if (destructive != null) {
            destructiveTitles = Arrays.asList(destructive);
            // Destructive titles come first: destructive ["Delete"] and others ["A", "B"] give
            // positions 0 Delete, 1 A, 2 B.
            titles.addAll(destructiveTitles);
        }
        if (others != null) {
            titles.addAll(Arrays.asList(others));
        }
        ListView listView = dialogView.findViewById(R.id.alertButtonListView);
        listView.setAdapter(new ActionButtonAdapter(titles, destructiveTitles, cancel));
        listView.setOnItemClickListener(new ItemClickListener(this));

        TextView tvCancel = dialogView.findViewById(R.id.tvAlertCancel);
        tvCancel.setText(cancel);
        tvCancel.setOnClickListener(this);
        // With a null cancel label the cancel row is hidden, so the -1 report can only come from a
        // mask touch handled elsewhere.
        dialogView.findViewById(R.id.layoutAlertCancel).setVisibility(cancel == null ? View.GONE : View.VISIBLE);

        if (style == DialogStyle.ActionSheet) {
            // Changes the container's existing params in place: full width and anchored to the
            // bottom of the overlay.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
            outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom);
        } else {
            inAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_center);
            outAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out_center);
        }
    }

    /**
     * A cancelable dialog is also dismissed by a press on the mask around it.
     */
    public MessageDialog setCancelable(boolean cancelable) {
        // Passing null removes any earlier listener, so mask touches are then ignored.
        dialogView.setOnTouchListener(cancelable ? new OutsideTouchListener(this) : null);
        return this;
    }

    public void show() {
        // Added as the content frame's last child, so it is drawn above the activity's views.
        contentView.addView(dialogView);
        // Only the container is animated; the mask around it appears at once.
        contentContainer.startAnimation(inAnimation);
    }

    /**
     * Repeat calls while the out animation runs are ignored; the view goes when it ends.
     */
    public void dismiss() {
        if (dismissing) {
            return;
        }
        // The listener is attached on each dismiss, so it removes the view only after this run of
        // the out animation.
        outAnimation.setAnimationListener(new DismissAnimationListener(this));
        contentContainer.startAnimation(outAnimation);
        // Stays true until the posted removal in dismissImmediately runs.
        dismissing = true;
    }

    /**
     * Removal is posted, so the view is not removed while its own animation is drawn.
     */
    public void dismissImmediately() {
        contentView.post(new Runnable() {
            @Override
            public void run() {
                contentView.removeView(dialogView);
                // Cleared after removal, so the same dialog can be shown and dismissed again.
                dismissing = false;
            }
        });
    }

    /**
     * The cancel button.
     */
    @Override
    public void onClick(View v) {
        if (itemSelectListener != null) {
            // The cancel button reports -1 before the dismiss animation starts.
            itemSelectListener.onItemClick(this, -1);
        }
        dismiss();
    }

    public enum DialogStyle {
        ActionSheet, Alert
    }
}
