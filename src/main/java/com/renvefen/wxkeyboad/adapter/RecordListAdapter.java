/*
 * Adapter over the keyboard's clipboard history list. Every bind sets the row text and two
 * listeners that report the position to RecordClickListener, which handles the tap or the delete.
 * It reads the list owned by IMEService, so the service must call notifyDataSetChanged after each
 * change.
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
 * The keyboard's clipboard history, newest first. A tap on a row or on its delete button is
 * reported to the RecordClickListener with the row's position.
 */
public class RecordListAdapter extends BaseAdapter {
    /**
     * The same list object that IMEService changes; the adapter never changes it.
     */
    private List<String> records;
    private Context context;
    private RecordClickListener recordClickListener;

    public RecordListAdapter(List<String> records, Context context, RecordClickListener recordClickListener) {
        this.records = records;
        this.context = context;
        this.recordClickListener = recordClickListener;
    }

    @Override
    public int getCount() {
        // The row count follows the shared list as it is when the list view asks, after each
        // notify.
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
        }
        ((TextView) view.findViewById(R.id.tvRecord)).setText(records.get(position));
        // Recycled rows get new listeners, so each reports its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the position; the listener reads the text from its own reference to
                // the list.
                recordClickListener.onItemClick(position);
            }
        });
        view.findViewById(R.id.btnDeleteRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delete reports the same position, and the listener is expected to remove that
                // entry.
                recordClickListener.onDeleteClick(position);
            }
        });
        return view;
    }

    public interface RecordClickListener {
        void onDeleteClick(int position);

        void onItemClick(int position);
    }
}
