/*
 * Reacts to taps on the index fragment's mode list by marking the tapped row as the single
 * selected one and saving its position under "user_model". Row 2 with no saved custom signature is
 * the exception: it shows a prompt instead, whose confirm button opens the signature editor
 * through CustomSignDialogListener.
 */
package com.renvefen.wxkeyboad.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.renvefen.wxkeyboad.actionsheet.MessageDialog;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.StringUtils;

class IndexItemClickListener implements AdapterView.OnItemClickListener {
	final IndexFragment fragment;

	IndexItemClickListener(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Appending an empty string turns whatever the prefs hold into a string before the
		// emptiness check.
		String customSignJson = PrefsUtils.get(fragment.getApplicationContext(), "customSign", "") + "";
		if (position == 2 && StringUtils.isEmpty(customSignJson)) {
			//没有设置自定义签名时，弹出提示框
			new MessageDialog("提示", "签名模式需要您先设置签名", "取消", null,
					new String[]{"确定"}, fragment.getContext(), MessageDialog.DialogStyle.Alert, new CustomSignDialogListener(this))
					.show();
		} else {
			// Every row's flag is cleared first so exactly one row ends up selected; when the
			// prompt is shown instead, the previous selection and saved mode stay as they were.
			for (int i = 0; i < fragment.modelList.size(); i++) {
				fragment.modelList.get(i).put("isSelected", false);
			}
			fragment.modelList.get(position).put("isSelected", true);
			// Refresh the list so the changed flags are drawn.
			fragment.modelAdapter.notifyDataSetChanged();
			PrefsUtils.put(fragment.getContext(), "user_model", position);
		}
	}
}
