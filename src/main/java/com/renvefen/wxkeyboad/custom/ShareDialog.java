/*
 * Shows a share prompt as an overlay inside the activity's content frame, with the same life cycle
 * as ProtocolDialog. The constructor inflates alert_share, wires the mask, close and two share
 * buttons, sizes the card and cover image to the screen, and loads the animations. show attaches
 * the view through ShowShareRunnable. dismiss runs the out animation, whose ShareDismissListener
 * posts HideShareRunnable to detach the view and notify the dismiss listener. The package-private
 * fields are the state those helpers share, and the context must be an Activity.
 */
package com.renvefen.wxkeyboad.custom;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.actionsheet.DismissListener;
import com.renvefen.wxkeyboad.util.ScreenUtils;

public class ShareDialog implements View.OnClickListener {
    Animation inAnimation;
    ViewGroup contentContainer;
    ViewGroup contentView;
    /**
     * Guards dismiss from the start of the out animation until HideShareRunnable removes the
     * overlay.
     */
    boolean dismissing;
    DismissListener dismissListener;//用于回调
    ViewGroup dialogView;//整个是一个ViewGroup
    private Context context;
    private Animation outAnimation;
    private int gravity = Gravity.CENTER;//相对于在窗口的位置
    private ShareCallback callback;
    public ShareDialog(Context context, ShareCallback callback) {
        this.context = context;
        this.callback = callback;
        initViews();
        initAnimations();
    }

    public void cleanView() {
        //获取的ViewGroup
        View view = contentView.findViewById(R.id.outmost_container);
        if (view != null) {
            //移除掉view，给外层的layout
            contentView.removeView(view);
        }
    }

    public void dismiss() {
        if (dismissing) {
            return;
        }
        // A new listener is set on the shared out animation for each dismissal.
        outAnimation.setAnimationListener(new ShareDismissListener(this));
        contentContainer.startAnimation(outAnimation);
        dismissing = true;
    }
    public Animation getInAnimation() {
        int res = getAnimationRes(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }
    public Animation getOutAnimation() {
        int res = getAnimationRes(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mask:

                break;
            case R.id.btnClose:
                dismiss();
                break;
            // The friend button notifies the callback and then closes the overlay.
            case R.id.btnShareFriend:
                callback.friendClick();
                dismiss();
                break;
            // The wechatClick button only notifies the callback; the overlay stays open.
            case R.id.btnShareWechat:
                callback.wechatClick();
                break;
        }
    }
    public ShareDialog setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
        return this;
    }
    public void show() {
        cleanView();
        showView(dialogView);
    }
    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = ((Activity) context).
                getWindow().getDecorView().findViewById(android.R.id.content);
        // The content frame is used only for layout params here; ShowShareRunnable does the
        // attaching.
        dialogView = (ViewGroup) inflater.inflate(R.layout.alert_share, contentView, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogView.setLayoutParams(layoutParams);

        contentContainer = dialogView.findViewById(R.id.content_container);
        dialogView.findViewById(R.id.mask).setOnClickListener(this);
        dialogView.findViewById(R.id.btnClose).setOnClickListener(this);
        dialogView.findViewById(R.id.btnShareWechat).setOnClickListener(this);
        dialogView.findViewById(R.id.btnShareFriend).setOnClickListener(this);
        RelativeLayout layoutContainer = dialogView.findViewById(R.id.layoutContainer);
        // These params are edited in place before the overlay is attached, so its first layout
        // uses the new sizes.
        RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)layoutContainer.getLayoutParams();
        // The card width is 80% of the screen width, truncated to an int.
        lp.width= ((int) (ScreenUtils.getScreenWidth(context)*0.8));//第一个比例
        ImageView ivCover = dialogView.findViewById(R.id.ivCover);
        LinearLayout.LayoutParams coverParams=(LinearLayout.LayoutParams)ivCover.getLayoutParams();
        coverParams.width= ((int) (ScreenUtils.getScreenWidth(context)*0.8));
        // The cover keeps a 556:756 width-to-height ratio. For example, a screen width of 1080
        // gives a width of 864 and a height of 864*756/556 = 1174.79, truncated to 1174.
        coverParams.height=(int)(coverParams.width*756.0/556.0);
    }
    protected void initAnimations() {
        inAnimation = getInAnimation();
        outAnimation = getOutAnimation();
    }
    private void showView(View view) {
        Activity act = (Activity)context;
        // Queued on the UI thread, or run at once if already there.
        act.runOnUiThread(new ShowShareRunnable(this, view));

    }
    private int getAnimationRes(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.CENTER:
                return isInAnimation ? R.anim.fade_in_center : R.anim.fade_out_center;
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
            default:
                return -1;
        }
    }
    public interface ShareCallback {
        public void wechatClick();
        public void friendClick();
    }
}
