/*
 * Lets the user edit a custom signature made of a divider line and a signature text, stored
 * together as one JSON object under the "customSign" preference. onCreate fills both fields from
 * that JSON. The divider and signature buttons open SysDivideAc and AddSignAC for a result, and
 * onActivityResult copies the picked value back into the matching field. Saving checks that both
 * fields are filled and asks for confirmation through a dialog when the signature is under 40
 * characters. saveCustomSign then writes the JSON back.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;
import com.renvefen.wxkeyboad.actionsheet.MessageDialog;
import com.renvefen.wxkeyboad.base.BaseActivity;
import com.renvefen.wxkeyboad.util.KeyboardUtils;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.ToastUtils;

public class AddCustomSignAC extends BaseActivity {

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.btnDivide)
    TextView btnDivide;
    @BindView(R.id.etDivide)
    EditText etDivide;
    @BindView(R.id.btnSign)
    TextView btnSign;
    @BindView(R.id.etSign)
    EditText etSign;
    @BindView(R.id.tvSignCount)
    TextView tvSignCount;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Read from the "isSet" intent extra; when true, a save also sets the "user_model" preference
     * to 1.
     */
    boolean isSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_suffix);
        ButterKnife.bind(this);
        setStatusBarColor(Color.WHITE);
        isSet = getIntent().getBooleanExtra("isSet", false);
        // The stored value is turned into a String by concatenation, and JSON is parsed only when
        // that string is not empty, so with nothing stored both fields start blank.
        String json = PrefsUtils.get(getContext(), "customSign", "") + "";
        if (!StringUtils.isEmpty(json)) {
            JSONObject jsonObject = JSON.parseObject(json);
            if (!StringUtils.isEmpty(jsonObject)) {
                etDivide.setText(jsonObject.getString("divide"));
                etSign.setText(jsonObject.getString("sign"));
                // The counter shows the signature length. For example, a stored 35-character
                // signature shows 35 in the short-signature colour, while 40 or more characters
                // uses the other colour.
                tvSignCount.setText(etSign.getText().toString().length() + "");
                // Signatures shorter than 40 characters are shown in red
                if (etSign.getText().toString().length() < 40) {
                    tvSignCount.setTextColor(Color.parseColor("#ff3b30"));
                } else {
                    tvSignCount.setTextColor(Color.parseColor("#0bb955"));
                }
            }
        }
        // The watcher is added after the stored text is set, so filling the fields above does not
        // go through it.
        etSign.addTextChangedListener(new SignTextWatcher(this));
    }

    @OnClick({R.id.btnClose, R.id.btnDivide, R.id.btnSign, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                finish();
                break;
            case R.id.btnDivide:
                // Request code 777 is matched in onActivityResult, which copies the returned
                // "divide" extra into etDivide.
                startActivityForResult(new Intent(getContext(), SysDivideAc.class), 777);

                break;
            case R.id.btnSign:
                // Request code 888 pairs with the branch of onActivityResult that copies the
                // returned "sign" extra into etSign.
                startActivityForResult(new Intent(getContext(), AddSignAC.class), 888);
                break;
            case R.id.btnSave:
                // Both fields must be non-empty before anything is saved; each failing check shows
                // its own toast and returns.
                if (StringUtils.isEmpty(etDivide.getText().toString())) {
                    ToastUtils.showShort(getContext(), "请选择分割线");
                    return;
                }
                if (StringUtils.isEmpty(etSign.getText().toString())) {
                    ToastUtils.showShort(getContext(), "请填写您的自定义签名");
                    return;
                }
                // The soft keyboard is closed for both fields before either the confirmation
                // dialog or the direct save.
                KeyboardUtils.closeKeyboard(etDivide, getContext());
                KeyboardUtils.closeKeyboard(etSign, getContext());

                // A 39-character signature opens the confirmation dialog, while a 40-character one
                // is saved straight away.
                if (etSign.getText().toString().length() < 40) {
                    MessageDialog dialog = new MessageDialog("提示", "您添加的自定义签名字数少于40，确定要保存吗？（建议40字以上不折叠效果更明显）", "取消", null,
                            new String[]{"保存"},
                            getContext(), MessageDialog.DialogStyle.Alert, new ItemSelectListener() {
                        @Override
                        public void onItemClick(Object object, int position) {
                            // Only a non-negative position saves; the single listed item, the save
                            // button, is position 0.
                            if (position >= 0) {
                                saveCustomSign();
                            }
                        }
                    });
                    dialog.show();
                } else {
                    saveCustomSign();
                }
                break;
        }
    }

    /**
     * Re-reads the stored JSON rather than starting from an empty object, so keys other than
     * "divide" and "sign" are kept. It then overwrites those two keys with the current field text
     * and writes the whole object back.
     */
    final void saveCustomSign() {
        String json = PrefsUtils.get(getContext(), "customSign", "") + "";
        JSONObject jsonObject = null;
        if (!StringUtils.isEmpty(json)) {
            jsonObject = JSON.parseObject(json);
        } else {
            jsonObject = new JSONObject();
        }
        jsonObject.put("divide", etDivide.getText().toString());
        jsonObject.put("sign", etSign.getText().toString());
        PrefsUtils.put(getContext(), "customSign", jsonObject.toJSONString());
        if (isSet) {
            // Only runs when the screen was opened with isSet; otherwise "user_model" is left as
            // it was.
            PrefsUtils.put(getContext(), "user_model", 1);
        }
        ToastUtils.showShort(getContext(), "保存成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK leaves both fields unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 777:
                    etDivide.setText(data.getStringExtra("divide"));
                    break;
                case 888:
                    etSign.setText(data.getStringExtra("sign"));
                    ToastUtils.showShort(getContext(), "系统签名可供参考，建议自己写一段");
                    break;
            }
        }
    }
}
