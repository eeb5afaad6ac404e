/*
 * Passes each click that survives DebouncingOnClickListener's debounce to
 * MineFragment.onViewClicked, and the fragment chooses the action from the clicked view.
 */
package com.renvefen.wxkeyboad.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineViewClickListener2 extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineViewClickListener2(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
