/*
 * Builds the home screen on first lazy load. onLazyInit inflates the layout and sizes the banner
 * from the screen width. It fills the banner with three images and builds one JSONObject per mode
 * from the parallel title and content arrays, flagging the index stored under "user_model". Each
 * onLazyResume re-checks the input method state to relabel the button, shows a prompt at most once
 * per instance, and re-syncs the selected flags. It dereferences modelAdapter, which is only
 * assigned in onLazyInit. The button opens the input method settings or the system picker,
 * depending on the same enabled check.
 */
package com.renvefen.wxkeyboad.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.actionsheet.MessageDialog;
import com.renvefen.wxkeyboad.adapter.MainListAdapter;
import com.renvefen.wxkeyboad.base.LazyFragment;
import com.renvefen.wxkeyboad.custom.NoScrollListView;
import com.renvefen.wxkeyboad.util.KeyboardUtils;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends LazyFragment {
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.modelListView)
    NoScrollListView modelListView;
    @BindView(R.id.btnAddKeyboard)
    Button btnAddKeyboard;
    private SVProgressHUD progressHud;

    private int[] bannerImageResIds = new int[]{
            R.mipmap.img_banner_1,
            R.mipmap.img_banner_2,
            R.mipmap.img_banner_3
    };
    private List<Integer> bannerImageIdList = new ArrayList<>();
    MainListAdapter modelAdapter;
    List<JSONObject> modelList = new ArrayList<>();
    private String[] modelTitles = new String[]{"原文模式", "随机表情模式", "专属签名模式"};
    private String[] modelContents = new String[]{"不添加任何文字防折叠", "结尾添加随机表情防折叠", "添加自定义签名防折叠"};
    private boolean hasShownInstallDialog;

    /**
     * The flag goes into the argument bundle under a fixed key, and Android keeps fragment
     * arguments across recreation.
     */
    public static IndexFragment newInstance(boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        // Three outcomes: not enabled gives the install label; enabled but not the default gives
        // the switch label plus the prompt; enabled and default gives the switch label only.
        if (!KeyboardUtils.isOpenAccentInputMethod(getContext())) {
            btnAddKeyboard.setText("安装键盘");
        } else if (!KeyboardUtils.isSetDefaultInputMethod(getActivity(), getContext())) {
            btnAddKeyboard.setText("切换键盘");
            // hasShownInstallDialog is a plain field that is not saved to the bundle, so a
            // recreated fragment may show the prompt again.
            if (!hasShownInstallDialog) {
                MessageDialog dialog = new MessageDialog("提示", "安装键盘成功，马上切换到输入法", "取消", null, new String[]{"确定"}, getContext(),
                        MessageDialog.DialogStyle.Alert, new KeyboardDialogListener(IndexFragment.this));
                dialog.show();
                hasShownInstallDialog = true;
            }
        } else {
            btnAddKeyboard.setText("切换键盘");
        }
        // The cast assumes the preference holds an Integer. A stored value of 2 marks only the
        // third mode, and a value outside 0 to 2 leaves every entry unselected.
        int selectedModel = (int) PrefsUtils.get(getContext(), "user_model", 0);
        for (int i = 0; i < modelList.size(); i++) {
            modelList.get(i).put("isSelected", selectedModel == i);
        }
        // The JSONObjects are changed in place, so the adapter must be told to redraw the new
        // flags.
        modelAdapter.notifyDataSetChanged();
    }

    public void handleAddKeyboard() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
        startActivity(intent);
    }

    public void handleSelectKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showInputMethodPicker();
    }

    @OnClick(R.id.btnAddKeyboard)
    public void onViewClicked() {
        // Both the not-default and the default states open the picker; only a keyboard that is not
        // enabled at all goes to the settings screen.
        if (!KeyboardUtils.isOpenAccentInputMethod(getContext())) {
            handleAddKeyboard();
        } else {
            handleSelectKeyboard();
        }
    }

    @Override
    protected void onLazyInit(Bundle savedInstanceState) {
        super.onLazyInit(savedInstanceState);

        setContentView(R.layout.fragment_main_index);

        progressHud = new SVProgressHUD(getContext());

        int width = ScreenUtils.getScreenWidth(getContext());
        // Height is width / 1.5, truncated by the cast: a 1080 px wide screen gives a 720 px tall
        // banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width / 1.5));
        convenientBanner.setLayoutParams(layoutParams);
        // The indicator array holds the normal image first and the focused image second.
        convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new BannerItemClickListener(this));
        convenientBanner.getViewPager().setOnTouchListener(new IndexTouchListener(this));
        // The resource ids are copied into a List because setPages takes a list, not an int array.
        for (int i = 0; i < bannerImageResIds.length; i++) {
            bannerImageIdList.add(bannerImageResIds[i]);
        }
        convenientBanner.setPages(new BannerHolderCreator(this), bannerImageIdList);

        // The adapter holds modelList itself. The entries are added after setAdapter, so the
        // notifyDataSetChanged call below is what makes them appear.
        modelAdapter = new MainListAdapter(modelList, getContext(), new SignEditListener(IndexFragment.this));
        modelListView.setOnItemClickListener(new IndexItemClickListener(this));
        modelListView.setAdapter(modelAdapter);
        int selectedModel = (int) PrefsUtils.get(getContext(), "user_model", 0);
        // The loop runs over modelTitles, so modelContents must be at least as long or indexing it
        // throws.
        for (int i = 0; i < modelTitles.length; i++) {
            JSONObject object = new JSONObject();
            object.put("title", modelTitles[i]);
            object.put("content", modelContents[i]);
            object.put("isSelected", selectedModel == i);
            modelList.add(object);
        }
        modelAdapter.notifyDataSetChanged();
    }
}
