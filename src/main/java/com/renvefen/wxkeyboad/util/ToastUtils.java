/*
 * Thin wrappers around Toast.makeText that show short, long or custom-duration messages from text
 * or a string resource. The shared enabled flag silences all of them except showSuccess and
 * showFailure, which always show.
 */
package com.renvefen.wxkeyboad.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastUtils {

	/**
	 * A global switch, public and mutable, read on every call; setting it false suppresses the
	 * guarded methods across the app.
	 */
	public static boolean enabled = true;

	/**
	 * Toast needs a thread with a Looper, normally the main thread.
	 */
	public static void show(Context context, CharSequence text, int duration) {
		if (enabled)
			Toast.makeText(context, text, duration).show();
	}

	public static void show(Context context, int resId, int duration) {
		if (enabled)
			Toast.makeText(context, resId, duration).show();
	}

	public static void showLong(Context context, CharSequence text) {
		if (enabled)
			Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	public static void showLong(Context context, int resId) {
		if (enabled)
			Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	public static void showShort(Context context, CharSequence text) {
		if (enabled)
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showShort(Context context, int resId) {
		if (enabled)
			Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
	public static void showSuccess(Context context) {
		Toast.makeText(context,  "操作成功", Toast.LENGTH_SHORT).show();
	}
	public static void showFailure(Context context, String msg) {
		Toast.makeText(context, msg,Toast.LENGTH_SHORT).show();
	}
}
