/*
 * Checks IndexFragment's lazy loading and its controls inside a bare FragmentActivity: nothing is
 * built while the page is hidden, and turning it visible fills the banner, the mode list and the
 * keyboard button. It then walks the mode rows, whose choice is kept under user_model in
 * preferences, the custom-sign row's dialog and edit button, which both open AddCustomSignAC but
 * with different isSet values, and the keyboard button, which opens the input method settings.
 */
package com.renvefen.wxkeyboad.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.renvefen.wxkeyboad.AppHost;
import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.activity.AddCustomSignAC;
import com.renvefen.wxkeyboad.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    @Test
    public void lazyTabShowsBannerModesSignAndKeyboard() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Mode 1 is stored first, so the second row must show as checked.
        PrefsUtils.put(host, "user_model", 1);
        IndexFragment fragment = IndexFragment.newInstance(true);
        fragment.setUserVisibleHint(false); // as a pager does for a page off screen
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // While the page is hidden the list view was never inflated.
        assertNull(host.findViewById(R.id.modelListView));

        fragment.setUserVisibleHint(true);
        AppHost.run(100);
        ViewPager pager = fragment.convenientBanner.getViewPager();
        assertEquals(3, pager.getAdapter().getCount());
        // getCreatedFromResId gives the resource id Robolectric recorded when the drawable was
        // loaded, so the first page must come from img_banner_1.
        assertEquals(R.mipmap.img_banner_1, shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId());
        ListView rows = host.findViewById(R.id.modelListView);
        assertEquals(3, rows.getChildCount());
        assertTrue(rows.getChildAt(1).findViewById(R.id.ivModelCheck).isSelected());

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals(0, PrefsUtils.get(host, "user_model", -1));
        // Row 2 is the custom sign: its click opens a dialog whose first button starts the sign
        // editor with isSet true, while the stored mode stays 0.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        AppHost.run(100);
        ((ListView) host.findViewById(R.id.alertButtonListView)).performItemClick(null, 0, 0);
        Intent editor = AppHost.nextStarted();
        assertEquals(AddCustomSignAC.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("isSet", false));
        assertEquals(0, PrefsUtils.get(host, "user_model", -1));
        AppHost.run(100);
        // The row's edit button opens the same editor, but with isSet false.
        rows.getChildAt(2).findViewById(R.id.btnEditSign).performClick();
        editor = AppHost.nextStarted();
        assertEquals(AddCustomSignAC.class.getName(), editor.getComponent().getClassName());
        assertFalse(editor.getBooleanExtra("isSet", true));

        Button keyboard = host.findViewById(R.id.btnAddKeyboard);
        assertEquals("安装键盘", keyboard.getText().toString());
        keyboard.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, AppHost.nextStarted().getAction());
    }
}
