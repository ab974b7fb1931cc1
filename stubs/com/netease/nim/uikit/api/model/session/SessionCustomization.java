/* Stand-in for NIM UIKit's SessionCustomization: extra actions shown in a session screen's title bar. */
package com.netease.nim.uikit.api.model.session;

import android.content.Context;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    public ArrayList<OptionsButton> buttons;

    public abstract static class OptionsButton implements Serializable {
        public String title;

        public abstract void onClick(Context context, View view, String sessionId);
    }
}
