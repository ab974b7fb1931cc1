package com.cydevan.tianshuaicampus.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 下的 json 文件并解析
 */
public class LocalJsonResolutionUtils {

    /**
     * Reads the whole asset as UTF-8 text; a missing or unreadable asset gives an empty string.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.e(e, e.getMessage(), "LocalJsonResolutionUtils");
            return "";
        }
    }

    /**
     * Parses json into an object of type; an empty string gives null.
     */
    public static <T> T onJsonToObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
