/*
 * Connects MineFragment's layout to its fields and click handler. The constructor looks up each
 * required view by ID, casts it into the matching field, and gives the seven clickable views a
 * debounced listener that calls onViewClicked. It keeps those seven views so unbind can remove
 * their listeners. unbind then nulls every field it set and the stored target, so a second unbind
 * throws instead of running on cleared state.
 */
package com.renvefen.wxkeyboad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvefen.wxkeyboad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    protected T target;

    private View avatarView;
    private View kefuView;
    private View protocolView;
    private View rewardView;
    private View agreementView;
    private View buyVipView;
    private View shareView;

    /**
     * Lookups throw if a required view is missing or has the wrong type, so a layout lacking any
     * of these IDs fails at bind time rather than on first use. target is final because the
     * anonymous listeners capture this parameter.
     */
    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and is used in the error if the view
        // is absent.
        view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        // Kept so unbind can detach this listener.
        avatarView = view;
        // Debounced so a quick double tap does not run the action twice; the clicked view is
        // forwarded so onViewClicked can switch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are assigned without listeners.
        target.ivVIPBg = Utils.findRequiredViewAsType(source, R.id.ivVIPBg, "field 'ivVIPBg'", ImageView.class);
        target.ivVIPTag = Utils.findRequiredViewAsType(source, R.id.ivVIPTag, "field 'ivVIPTag'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
        target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tvUseCount, "field 'tvUseCount'", TextView.class);
        // ivIcon is bound but gets no click listener.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layoutReward, "field 'layoutReward' and method 'onViewClicked'");
        target.layoutReward = Utils.castView(view, R.id.layoutReward, "field 'layoutReward'", RelativeLayout.class);
        rewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnKefu, "field 'btnKefu' and method 'onViewClicked'");
        target.btnKefu = Utils.castView(view, R.id.btnKefu, "field 'btnKefu'", LinearLayout.class);
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // initView later reads this field to set the scroll view's top margin.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btnBuyVIP, "field 'btnBuyVIP' and method 'onViewClicked'");
        target.btnBuyVIP = Utils.castView(view, R.id.btnBuyVIP, "field 'btnBuyVIP'", ImageView.class);
        buyVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnProtocol, "field 'btnProtocol' and method 'onViewClicked'");
        target.btnProtocol = Utils.castView(view, R.id.btnProtocol, "field 'btnProtocol'", Button.class);
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAgreement, "field 'btnAgreement' and method 'onViewClicked'");
        target.btnAgreement = Utils.castView(view, R.id.btnAgreement, "field 'btnAgreement'", Button.class);
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Null every bound field so the fragment no longer holds views of a discarded layout.
        target.ivAvatar = null;
        target.ivVIPBg = null;
        target.ivVIPTag = null;
        target.tvNickname = null;
        target.tvID = null;
        target.tvUseCount = null;
        target.ivIcon = null;
        target.layoutReward = null;
        target.btnKefu = null;
        target.btnShare = null;
        target.scrollView = null;
        target.btnBuyVIP = null;
        target.btnProtocol = null;
        target.btnAgreement = null;
        target.tvVersion = null;

        // The listeners capture the constructor's target parameter rather than the field, so they
        // must be removed to stop clicks from reaching the fragment after unbind.
        avatarView.setOnClickListener(null);
        avatarView = null;
        rewardView.setOnClickListener(null);
        rewardView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        buyVipView.setOnClickListener(null);
        buyVipView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;

        // Clearing the target last is what makes the check above reject any later call.
        this.target = null;
    }
}
