/*
 * Binds AddSignAC's title, list and close button to their layout views and sends close-button
 * clicks to onViewClicked. Only the close button gets a listener. unbind, which may run only once,
 * nulls the three fields and detaches that listener.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvefen.wxkeyboad.R;

public class AddSignAC_ViewBinding<T extends AddSignAC> implements Unbinder {
  protected T target;

  private View btnCloseView;

  public AddSignAC_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvTitle and listView are looked up and cast in one step because neither needs a click
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, since the close button is the only clickable
        // view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.listView = null;
    target.btnClose = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
