/*
 * Adapter over a plain list of strings for the preset divider and signature lists. Each row is one
 * TextView showing the string at its position, and the row index serves as its id. The activity's
 * item click listener maps taps back to the same list by position.
 */
package com.renvefen.wxkeyboad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvefen.wxkeyboad.R;

import java.util.List;

/**
 * One text row per preset divider (SysDivideAc) or signature (AddSignAC). Taps go to the list's
 * item click listener.
 */
public class DivideListAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;

    public DivideListAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is; only its text changes.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_divide, parent, false);
        }
        ((TextView) view).setText(items.get(position));
        return view;
    }
}
