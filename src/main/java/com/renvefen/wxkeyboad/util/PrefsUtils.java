/*
 * Typed read, write and delete access to the private SharedPreferences file "WEM". Every method
 * opens that file by name, so all callers share one store. Writes go through EditorApplier, which
 * prefers the asynchronous apply and falls back to a synchronous commit.
 */
package com.renvefen.wxkeyboad.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * SharePreferences文件存储工具
 */
public class PrefsUtils {

	public static void clear(Context context) {
		SharedPreferences sp = context.getSharedPreferences("WEM", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		EditorApplier.apply(editor);
	}

	public static boolean contains(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("WEM", Context.MODE_PRIVATE);
		return sp.contains(key);
	}

	public static Object get(Context context, String key, Object def) {
		SharedPreferences sp = context.getSharedPreferences("WEM", Context.MODE_PRIVATE);
		// The runtime type of def picks the getter, so it must match how the key was stored; a
		// null def or an unlisted type such as Double returns null without reading.
		if (def instanceof String) {
			return sp.getString(key, (String) def);
		} else if (def instanceof Integer) {
			return sp.getInt(key, (Integer) def);
		} else if (def instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) def);
		} else if (def instanceof Float) {
			return sp.getFloat(key, (Float) def);
		} else if (def instanceof Long) {
			return sp.getLong(key, (Long) def);
		} else {
			return null;
		}
	}

	public static Map<String, ?> getAll(Context context) {
		SharedPreferences sp = context.getSharedPreferences("WEM", Context.MODE_PRIVATE);
		return sp.getAll();
	}
	
	public static String getString(Context context, String key) {
		// Appending "" turns a null result into the text "null", so the result is never a null
		// reference.
		return get(context, key, "") + "";
	}
	
	public static String getString(Context context, String key, String def) {
		return context.getSharedPreferences("WEM", Context.MODE_PRIVATE).getString(key, def);
	}

	public static void put(Context context, String key, Object value) {
		SharedPreferences sp = context.getSharedPreferences("WEM", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			// Other types are stored as their toString text, so a Double 1.5 is saved as the
			// String "1.5" and must be read back with a String default; a null value fails here
			// with NullPointerException.
			editor.putString(key, value.toString());
		}
		EditorApplier.apply(editor);
	}

	public static void remove(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("WEM", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		EditorApplier.apply(editor);
	}

	/**
	 * 映射SharedPreferences.Editor.apply()方法
	 */
	private static class EditorApplier {
		/**
		 * Looked up once, when the class is first used, and reused for every write.
		 */
		private static final java.lang.reflect.Method applyMethod = lookupApplyMethod();

		private static java.lang.reflect.Method lookupApplyMethod() {
			try {
				return SharedPreferences.Editor.class.getMethod("apply", new Class[0]);
			} catch (NoSuchMethodException ex) {
				return null;
			}
		}

		public static void apply(SharedPreferences.Editor editor) {
			if (applyMethod != null) {
				try {
					// apply updates memory at once and writes to disk in the background, so the
					// caller does not wait.
					applyMethod.invoke(editor);
					return;
				} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
					
				}
			}
			// Reached when apply is missing or invoking it failed, so the edit is still saved,
			// synchronously.
			editor.commit();
		}
	}
}
