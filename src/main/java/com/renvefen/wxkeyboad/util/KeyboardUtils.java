/*
 * Helpers around the platform input-method services: showing and hiding the soft keyboard for an
 * EditText, making the window pan instead of resize, and checking whether this app's own input
 * method is enabled or set as the default. Each call fetches InputMethodManager or the secure
 * settings afresh, so no state is shared between them.
 */
package com.renvefen.wxkeyboad.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 键盘工具
 */
public class KeyboardUtils
{

    /**
     * 开启当前输入法
     * @param et
     * @param context
     */
    public static void openKeyboard(EditText et, Context context)
    {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard for et, then toggles the soft input with SHOW_FORCED; a toggle
        // flips the current state, so the combined effect depends on whether the first request
        // already showed it.
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    
    /**
     * 关闭当前输入法
     * @param et
     * @param context
     */
    public static void closeKeyboard(EditText et, Context context)
    {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was shown, as long as et is attached to a window.
        imm.hideSoftInputFromWindow(et.getWindowToken(),0);
    }
    
    /**
     * 设置输入法键盘输入模式
     * @param activity
     */
    public static void setSoftInputMode(Activity activity)
    {
        // ADJUST_PAN makes the window shift so that the focused view stays visible, rather than
        // resizing the layout.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    
    /**
     * 设置是否设置了默认输入法
     * @param activity
     * @param context
     * @return
     */
    public static boolean isSetDefaultInputMethod(Activity activity, Context context)
    {
        String defaultInputMethod = android.provider.Settings.Secure.getString(
                activity.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
        // The setting holds a component name of the form "package/class", so this is true only
        // when the default is the class .IMEService in this app's own package.
        return defaultInputMethod.equals(context.getPackageName() + "/.IMEService");
    }
    
    /**
     * 检查是否开启了输入法
     * @param context
     * @return
     */
    public static boolean isOpenAccentInputMethod(Context context)
    {
        Logger.d("当前：" + context.getPackageName());
        boolean isOpen = false;
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> inputMethods = imm.getEnabledInputMethodList();
        for (int i = 0; i < inputMethods.size(); i++)
        {
            InputMethodInfo inputMethod = inputMethods.get(i);
            Logger.d("全部：" + inputMethod.getPackageName());
            // Matches on package only, so any enabled input method from this app counts; the scan
            // stops at the first match.
            if (inputMethod.getPackageName().equals(context.getPackageName()))
            {
                isOpen = true;
                break;
            }
        }
        
        Logger.d(isOpen);
        return isOpen;
    }
}
