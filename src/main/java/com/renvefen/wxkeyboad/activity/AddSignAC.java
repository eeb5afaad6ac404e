/*
 * Shows the built-in signature texts from the R.array.sign resource in a list for the user to pick
 * from. AddCustomSignAC opens this screen with request code 888 and reads a "sign" extra from its
 * result. Item clicks go to SignItemClickListener, and the close button just finishes.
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

public class AddSignAC extends BaseActivity {

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private DivideListAdapter adapter;
    /**
     * Backing list handed to the adapter; it starts empty and is filled in onCreate.
     */
    List<String> signs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_list);
        ButterKnife.bind(this);
        setStatusBarColor(Color.WHITE);
        adapter = new DivideListAdapter(signs, getContext());
        listView.setAdapter(adapter);
        String[] strings = getResources().getStringArray(R.array.sign);
        for (int i = 0; i < strings.length; i++) {
            signs.add(strings[i]);
        }
        // Items are added after the adapter is attached, so the ListView is told to refresh here.
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new SignItemClickListener(this));
    }

    @OnClick(R.id.btnClose)
    public void onViewClicked() {
        finish();
    }
}
