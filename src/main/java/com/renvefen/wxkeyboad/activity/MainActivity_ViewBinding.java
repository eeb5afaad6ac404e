/*
 * Binds MainActivity's layout views into the activity's fields, attaches a click listener to each
 * clickable control, and undoes both in unbind. The constructor looks up every id under the source
 * view, and ButterKnife's required lookups throw when an id is absent or the view has another
 * class. A layout change that removes or retypes a view therefore fails here, at bind time. Each
 * clickable view is also kept in a private field, so unbind can detach its listener after the
 * target's fields are cleared. unbind may run once per binding, because a second call finds target
 * null and throws.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvefen.wxkeyboad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here apart from the target's fields, so their listeners can still be
   * removed in unbind after those fields are nulled.
   */
  private View viewIvAvatar;

  private View viewIvADCover;

  private View viewBtnHelp;

  private View viewBtnKefu;

  private View viewBtnShare;

  private View viewLayoutNormalModel;

  private View viewBtnSetSign;

  private View viewLayoutSignModel;

  private View viewBtnAddKeyboard;

  private View viewBtnBuyVIP;

  private View viewLayoutSpeedModel;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    // A clickable control is fetched once as a plain View, then cast into the target field, kept
    // for unbind and given its own listener. The error text names both the field and the method,
    // so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    viewIvAvatar = view;
    // The listeners shown for these controls all pass the clicked view to the activity's single
    // onViewClicked(View), so the activity must tell controls apart by the view it receives.
    view.setOnClickListener(new AvatarClickListener(this, target));
    // Views without click handling are looked up and cast in one call, and unbind only has to null
    // their fields.
    target.ivVIPTag = Utils.findRequiredViewAsType(source, R.id.ivVIPTag, "field 'ivVIPTag'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.layoutVIPTag = Utils.findRequiredViewAsType(source, R.id.layoutVIPTag, "field 'layoutVIPTag'", LinearLayout.class);
    target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tvUseCount, "field 'tvUseCount'", TextView.class);
    target.layoutReward = Utils.findRequiredViewAsType(source, R.id.layoutReward, "field 'layoutReward'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivADCover, "field 'ivADCover' and method 'onViewClicked'");
    target.ivADCover = Utils.castView(view, R.id.ivADCover, "field 'ivADCover'", ImageView.class);
    viewIvADCover = view;
    view.setOnClickListener(new AdCoverClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", LinearLayout.class);
    viewBtnHelp = view;
    view.setOnClickListener(new HelpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnKefu, "field 'btnKefu' and method 'onViewClicked'");
    target.btnKefu = Utils.castView(view, R.id.btnKefu, "field 'btnKefu'", LinearLayout.class);
    viewBtnKefu = view;
    view.setOnClickListener(new KefuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
    viewBtnShare = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    target.ivNormalCheck = Utils.findRequiredViewAsType(source, R.id.ivNormalCheck, "field 'ivNormalCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutNormalModel, "field 'layoutNormalModel' and method 'onViewClicked'");
    target.layoutNormalModel = Utils.castView(view, R.id.layoutNormalModel, "field 'layoutNormalModel'", RelativeLayout.class);
    viewLayoutNormalModel = view;
    view.setOnClickListener(new NormalModelClickListener(this, target));
    target.ivSignCheck = Utils.findRequiredViewAsType(source, R.id.ivSignCheck, "field 'ivSignCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSetSign, "field 'btnSetSign' and method 'onViewClicked'");
    target.btnSetSign = Utils.castView(view, R.id.btnSetSign, "field 'btnSetSign'", Button.class);
    viewBtnSetSign = view;
    view.setOnClickListener(new SetSignClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layoutSignModel, "field 'layoutSignModel' and method 'onViewClicked'");
    target.layoutSignModel = Utils.castView(view, R.id.layoutSignModel, "field 'layoutSignModel'", RelativeLayout.class);
    viewLayoutSignModel = view;
    view.setOnClickListener(new SignModelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnAddKeyboard, "field 'btnAddKeyboard' and method 'onViewClicked'");
    target.btnAddKeyboard = Utils.castView(view, R.id.btnAddKeyboard, "field 'btnAddKeyboard'", Button.class);
    viewBtnAddKeyboard = view;
    view.setOnClickListener(new AddKeyboardClickListener(this, target));
    target.layoutNav = Utils.findRequiredViewAsType(source, R.id.layoutNav, "field 'layoutNav'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btnBuyVIP, "field 'btnBuyVIP' and method 'onViewClicked'");
    // The class given must match the view in the layout; for example, the cast throws if btnBuyVIP
    // is not an ImageView there.
    target.btnBuyVIP = Utils.castView(view, R.id.btnBuyVIP, "field 'btnBuyVIP'", ImageView.class);
    viewBtnBuyVIP = view;
    view.setOnClickListener(new BuyVipClickListener(this, target));
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutSpeedModel, "field 'layoutSpeedModel' and method 'onViewClicked'");
    target.layoutSpeedModel = Utils.castView(view, R.id.layoutSpeedModel, "field 'layoutSpeedModel'", RelativeLayout.class);
    viewLayoutSpeedModel = view;
    view.setOnClickListener(new SpeedModelClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target's view fields drops the activity's references to the view tree; any later
    // read of these fields sees null.
    target.ivCover = null;
    target.ivAvatar = null;
    target.ivVIPTag = null;
    target.tvNickname = null;
    target.tvID = null;
    target.layoutVIPTag = null;
    target.tvUseCount = null;
    target.layoutReward = null;
    target.ivADCover = null;
    target.btnHelp = null;
    target.btnKefu = null;
    target.btnShare = null;
    target.ivNormalCheck = null;
    target.layoutNormalModel = null;
    target.ivSignCheck = null;
    target.btnSetSign = null;
    target.layoutSignModel = null;
    target.btnAddKeyboard = null;
    target.layoutNav = null;
    target.scrollView = null;
    target.btnBuyVIP = null;
    target.tvVersion = null;
    target.bannerView = null;
    target.layoutSpeedModel = null;

    // Removing each listener drops the view's reference to a listener object that in turn holds
    // the activity.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIvADCover.setOnClickListener(null);
    viewIvADCover = null;
    viewBtnHelp.setOnClickListener(null);
    viewBtnHelp = null;
    viewBtnKefu.setOnClickListener(null);
    viewBtnKefu = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewLayoutNormalModel.setOnClickListener(null);
    viewLayoutNormalModel = null;
    viewBtnSetSign.setOnClickListener(null);
    viewBtnSetSign = null;
    viewLayoutSignModel.setOnClickListener(null);
    viewLayoutSignModel = null;
    viewBtnAddKeyboard.setOnClickListener(null);
    viewBtnAddKeyboard = null;
    viewBtnBuyVIP.setOnClickListener(null);
    viewBtnBuyVIP = null;
    viewLayoutSpeedModel.setOnClickListener(null);
    viewLayoutSpeedModel = null;

    // Marks the binding as cleared, so any further unbind throws.
    this.target = null;
  }
}
