/*
 * Links an IndexFragment to its layout. The constructor looks up the banner, list and button by
 * id, casts them and stores them in the fragment's fields. It also routes button clicks through
 * IndexViewClickListener. unbind reverses this by clearing the fields and the click listener, and
 * a second call throws.
 */
package com.renvefen.wxkeyboad.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.custom.NoScrollListView;

/**
 * IndexFragment的面板绑定器
 */
public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
    protected T target;

    private View addKeyboardButtonView;

    public IndexFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.modelListView = Utils.findRequiredViewAsType(source, R.id.modelListView, "field 'modelListView'", NoScrollListView.class);
        // The button is fetched as a plain View first so the same reference serves both the field
        // cast and the click listener.
        View view = Utils.findRequiredView(source, R.id.btnAddKeyboard, "field 'btnAddKeyboard' and method 'onViewClicked'");
        target.btnAddKeyboard = Utils.castView(view, R.id.btnAddKeyboard, "field 'btnAddKeyboard'", Button.class);

        // This reference is kept separately so unbind can still detach the listener after the
        // target's button field is cleared.
        addKeyboardButtonView = view;
        view.setOnClickListener(new IndexViewClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so repeated calls fail instead of silently
        // passing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.convenientBanner = null;
        target.modelListView = null;
        target.btnAddKeyboard = null;

        addKeyboardButtonView.setOnClickListener(null);
        addKeyboardButtonView = null;

        this.target = null;
    }
}
