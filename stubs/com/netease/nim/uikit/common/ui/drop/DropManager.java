/* Stand-in for NIM UIKit's DropManager: the drag-to-clear unread bubble state, a singleton. */
package com.netease.nim.uikit.common.ui.drop;

public class DropManager {
    private static DropManager instance;

    public static synchronized DropManager getInstance() {
        if (instance == null) {
            instance = new DropManager();
        }
        return instance;
    }

    public synchronized void destroy() {
        instance = null;
    }
}
