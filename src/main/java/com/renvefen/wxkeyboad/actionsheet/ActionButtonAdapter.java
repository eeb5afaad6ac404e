/*
 * Supplies the rows of an action-sheet style button list, with each title in items becoming one
 * inflated item_alertbutton row. A ButtonViewHolder stored in the row's tag sets the title,
 * colours it as destructive when it appears in destructiveTitles, and shows or hides the divider.
 * getView reuses recycled rows by reading the holder back from the tag instead of looking the
 * views up again.
 */
package com.renvefen.wxkeyboad.actionsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvefen.wxkeyboad.R;

import java.util.List;

public class ActionButtonAdapter extends BaseAdapter {
    private List<String> items;
    private List<String> destructiveTitles;
    private String cancelTitle;

    public ActionButtonAdapter(List<String> titles, List<String> destructiveTitles, String cancelTitle) {
        this.items = titles;
        this.destructiveTitles = destructiveTitles;
        this.cancelTitle = cancelTitle;
    }

    public ButtonViewHolder createHolder(View itemView) {
        return new ButtonViewHolder(itemView);
    }

    class ButtonViewHolder {
        private TextView titleView;
        private View divider;

        public ButtonViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.tvAlert);
            divider = itemView.findViewById(R.id.divideView);
        }

        public void UpdateUI(final Context context, final String title, final int position) {
            titleView.setText(title);
            // Matching compares title text with contains, so every item whose text equals a
            // destructive title gets the destructive colour; a null list means none do.
            if (destructiveTitles != null && destructiveTitles.contains(title)) {
                titleView.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_destructive));
            } else {
                titleView.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_others));
            }
            // The divider is hidden only on the first row when there is no cancel title; every
            // other row shows it.
            if (position == 0 && cancelTitle == null) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final String itemTitle = items.get(position);
        ButtonViewHolder holder;
        // A new row is inflated and its holder stored as the tag; a recycled row must already
        // carry a ButtonViewHolder tag set by this branch.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alertbutton, null);
            holder = createHolder(view);
            view.setTag(holder);
        } else {
            holder = (ButtonViewHolder) view.getTag();
        }
        // UpdateUI runs on both paths, so a recycled row loses its previous title, colour and
        // divider state.
        holder.UpdateUI(parent.getContext(), itemTitle, position);
        return view;
    }
}
