/*
 * Shows the string array R.array.divide as a list, with a close button that finishes the activity.
 * The adapter is attached to the initially empty divideItems and the array is then copied in. The
 * adapter is told to refresh, and item taps go to DivideItemClickListener.
 */
package com.renvefen.wxkeyboad.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.adapter.DivideListAdapter;
import com.renvefen.wxkeyboad.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SysDivideAc extends BaseActivity {

  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.listView)
  ListView listView;
  @BindView(R.id.btnClose)
  ImageButton btnClose;
  List<String> divideItems = new ArrayList<>();
  private DivideListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_divide_list);
    // Must follow setContentView so the @BindView fields are found in the inflated layout.
    ButterKnife.bind(this);
    setStatusBarColor(Color.WHITE);

    // Receives divideItems while it is still empty; the items are added only after the adapter is
    // set on the list.
    adapter = new DivideListAdapter(divideItems, getContext());
    listView.setAdapter(adapter);
    String[] items = getResources().getStringArray(R.array.divide);
    for (int i = 0; i < items.length; i++) {
      divideItems.add(items[i]);
    }
    // Signals the adapter after the items are added, since the list was empty when the adapter was
    // attached.
    adapter.notifyDataSetChanged();
    listView.setOnItemClickListener(new DivideItemClickListener(this));
  }

  @OnClick(R.id.btnClose)
  public void onViewClicked() {
    finish();
  }
}
