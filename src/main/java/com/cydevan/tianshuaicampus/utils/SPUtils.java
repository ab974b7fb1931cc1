/*
 * Static helpers over a single private SharedPreferences file named config. put and get pick the
 * typed accessor from the runtime type of the value or the default, and every write goes through
 * apply. With apply the change is visible in memory at once and reaches disk asynchronously. The
 * remaining methods read single keys, read or remove everything, and read fixed keys for the user
 * and campus, each with an empty default.
 */
package com.cydevan.tianshuaicampus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.SharedPreferencesCompat;

import io.reactivex.annotations.NonNull;

import java.util.Map;

/**
 * 工具类 SP存储
 */
public class SPUtils {
    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "config";

    /**
     * 存储数据
     *
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A value of any other type, including null, matches no branch, so the editor is applied
        // without any change.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // apply returns without waiting for the disk write; a get made right after still sees the
        // new value.
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * 得到存储的数据
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // The type of the default chooses the getter. For example, a default of 0 reads with
        // getInt. If the key was stored as a different type, the SharedPreferences getter throws
        // ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Reached when the default is null or has an unsupported type; the stored value is then
        // never read.
        return null;
    }

    public static String getString(@NonNull Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static boolean getBoolean(@NonNull Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * 获取全部键值对
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns every key in the config file, whatever was stored under it.
        return sp.getAll();
    }

    /**
     * 移除指定的键值对
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only the given key is removed; a missing key leaves the file unchanged.
        editor.remove(key);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * 清除所有数据
     *
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Wipes every key in the config file, including uid, nickName, sid and campusName read
        // below.
        editor.clear();
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static String getUid(Context context) {
        // Reads the key "uid"; a caller must have stored it as a String through put, or getString
        // throws ClassCastException.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("uid", "");
    }

    public static String getNickName(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("nickName", "");
    }

    public static String getCampusId(Context context) {
        // The campus id is kept under the key "sid", not under a key named after the campus.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("sid", "");
    }

    public static String getCampusName(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("campusName", "");
    }
}
