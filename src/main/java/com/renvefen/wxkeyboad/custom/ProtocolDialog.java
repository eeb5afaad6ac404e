/*
 * Shows a privacy agreement page as an overlay inside the activity's content frame rather than as
 * a system dialog. The constructor inflates alert_protocal, wires the buttons, loads the agreement
 * URL into a WebView, then loads the in and out animations. show attaches the overlay on the UI
 * thread through ShowDialogRunnable and plays the in animation. dismiss plays the out animation,
 * whose ProtocolDismissListener posts HideDialogRunnable to detach the view and notify the dismiss
 * listener. The package-private fields are the state those helper classes read and write, and the
 * context must be an Activity because it is cast for the window and the UI thread.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.activity.JsBridge;
import com.renvefen.wxkeyboad.actionsheet.DismissListener;
import com.renvefen.wxkeyboad.base.ServerConfig;

public class ProtocolDialog implements View.OnClickListener {
    Animation inAnimation;
    ViewGroup contentContainer;
    ViewGroup contentView;
    /**
     * True from the start of the out animation until HideDialogRunnable removes the overlay, so
     * extra dismiss calls in between do nothing.
     */
    boolean dismissing;
    DismissListener dismissListener;//用于回调
    ViewGroup dialogView;//整个是一个ViewGroup
    private Context context;
    private Animation outAnimation;
    private int gravity = Gravity.CENTER;//相对于在窗口的位置
    private ProtocolCallback callback;

    public ProtocolDialog(Context context, ProtocolCallback callback) {
        this.context = context;
        this.callback = callback;
        initViews();
        initAnimations();
    }

    /**
     * Removes the first view with id outmost_container found under the content frame, if there is
     * one; show calls this before attaching the overlay.
     */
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
        // Each dismiss sets a fresh listener on the shared out animation, replacing any earlier
        // one.
        outAnimation.setAnimationListener(new ProtocolDismissListener(this));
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
            // Cancel only reports the click; the overlay stays until dismiss is called.
            case R.id.btnCancel:
                callback.cancelClick();
                break;
            case R.id.mask:

                break;
            case R.id.btnClose:
                dismiss();
                break;
            // OK notifies the callback first, then starts the dismissal.
            case R.id.btnOK:
                callback.okClick();
                dismiss();
                break;
        }
    }
    public ProtocolDialog setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
        return this;
    }
    public void show() {
        cleanView();
        showView(dialogView);
    }
    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The overlay's parent is the activity's android.R.id.content frame, so it draws above the
        // activity's own views.
        contentView = ((Activity) context).
                getWindow().getDecorView().findViewById(android.R.id.content);
        // The content frame is passed only for layout params; attachToRoot is false, and
        // ShowDialogRunnable adds the view later.
        dialogView = (ViewGroup) inflater.inflate(R.layout.alert_protocal, contentView, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogView.setLayoutParams(layoutParams);

        contentContainer = dialogView.findViewById(R.id.content_container);
        dialogView.findViewById(R.id.mask).setOnClickListener(this);
        dialogView.findViewById(R.id.btnClose).setOnClickListener(this);
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(this);
        dialogView.findViewById(R.id.btnOK).setOnClickListener(this);

        RelativeLayout layoutContainer = dialogView.findViewById(R.id.layoutContainer);

        //设置webView属性
        WebView webView = dialogView.findViewById(R.id.webView);
        WebSettings webSet = webView.getSettings();
        webSet.setJavaScriptEnabled(true);// 设置支持js
        webSet.setDomStorageEnabled(true);// 设置支持DOM storage
        //定义JS接口
        webView.addJavascriptInterface(new JsBridge(context), "JSObj");
        // 添加Client 监听网页状态变化
        webView.setWebViewClient(new WebPageClient(this));
        String url= ServerConfig.getServerHost() + "/ycindex/privacy_agreement?app=" + context.getResources().getString(R.string.app_name);
        webView.loadUrl(url);
    }
    protected void initAnimations() {
        inAnimation = getInAnimation();
        outAnimation = getOutAnimation();
    }
    private void showView(View view) {
        Activity act = (Activity)context;
        // runOnUiThread runs the runnable at once on the UI thread, or queues it there when show
        // is called from another thread.
        act.runOnUiThread(new ShowDialogRunnable(this, view));

    }
    /**
     * Only Gravity.CENTER and Gravity.BOTTOM have animation resources.
     */
    private int getAnimationRes(int gravity, boolean isInAnimation) {
        // Example: CENTER with isInAnimation true gives fade_in_center, BOTTOM with false gives
        // slide_out_bottom, and any other gravity gives -1.
        switch (gravity) {
            case Gravity.CENTER:
                return isInAnimation ? R.anim.fade_in_center : R.anim.fade_out_center;
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
            default:
                return -1;
        }
    }
    public interface ProtocolCallback {
        public void okClick();
        public void cancelClick();
    }
}
