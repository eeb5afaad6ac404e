/*
 * Process-wide singleton that holds the current screen width and the soft keyboard height. The
 * width stays 0 until onConfigurationChanged reads the default display. The keyboard height is
 * only what a caller stored with setSkbHeight.
 */
package com.renvefen.wxkeyboad.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕信息
 */
public class ScreenInfo {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static ScreenInfo instance = new ScreenInfo();
	
	//屏幕尺寸属性
	private int screenWidth;
	
	//软键盘高度
	private int skbHeight;
	
	
	private ScreenInfo() {
		
	}
	
	public static ScreenInfo getInstance() {
		return instance;
	}
	
	@SuppressWarnings("deprecation")
	public void onConfigurationChanged(Configuration config, Context context) {
		WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display screen = window.getDefaultDisplay();

		// The width in pixels of the default display in its current orientation.
		screenWidth = screen.getWidth();
	}
	
	public int getScreenWidth() {
		return screenWidth;
	}
	
	public int getSkbHeight() {
		return skbHeight;
	}

	public void setSkbHeight(int skbHeight) {
		this.skbHeight = skbHeight;
	}
}
