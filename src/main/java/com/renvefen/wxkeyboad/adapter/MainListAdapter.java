/*
 * Adapter for the list of input modes. Each item is a JSONObject read by key; the adapter only
 * draws what the items say. The caller updates the "isSelected" flags and calls
 * notifyDataSetChanged to move the highlight. The edit button calls EditSignListener.onEditSign,
 * which carries no position, and is shown only on the row at index 2, so the sign mode must stay
 * third in the list.
 */
package com.renvefen.wxkeyboad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.R;

import java.util.List;

/**
 * The input modes of IndexFragment. Each item holds "title", "content" and "isSelected"; the
 * selected one is drawn in the accent frame with its check mark set. The sign mode row (position
 * 2) also has an edit button for the custom sign. Row taps go to the list's item click listener.
 */
public class MainListAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes the caller makes to the items show after notifyDataSetChanged.
     */
    private List<JSONObject> items;
    private Context context;
    private EditSignListener editSignListener;

    public MainListAdapter(List<JSONObject> items, Context context, EditSignListener editSignListener) {
        this.items = items;
        this.context = context;
        this.editSignListener = editSignListener;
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // The edit listener is attached once, when the row is inflated, because it does not
            // depend on the position and recycled rows keep it.
            view = LayoutInflater.from(context).inflate(R.layout.item_main_model, parent, false);
            // A TextView is not focusable, so the row keeps its item clicks beside this one.
            view.findViewById(R.id.btnEditSign).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editSignListener.onEditSign();
                }
            });
        }
        JSONObject item = items.get(position);
        // getBooleanValue gives false when the key is missing, so such an item is drawn
        // unselected.
        boolean selected = item.getBooleanValue("isSelected");
        ((TextView) view.findViewById(R.id.tvModelTitle)).setText(item.getString("title"));
        ((TextView) view.findViewById(R.id.tvModelContent)).setText(item.getString("content"));
        // The selected mode gets the accent frame and every other mode the gray frame, e.g. with
        // only item 1 selected, rows 0 and 2 are gray.
        view.findViewById(R.id.layoutModel).setBackgroundResource(selected ? R.drawable.frame_accent_radius : R.drawable.frame_gray_radius);
        // The check mark's selected state follows the same flag.
        view.findViewById(R.id.ivModelCheck).setSelected(selected);
        // Visibility is set on every bind, so a recycled row that was at position 2 loses the
        // button elsewhere.
        view.findViewById(R.id.btnEditSign).setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        return view;
    }

    public interface EditSignListener {
        void onEditSign();
    }
}
