/* Stand-in for NIM UIKit's PinYin: the contact-search pinyin module's setup (kept context). */
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static boolean validate() {
        return context != null;
    }
}
