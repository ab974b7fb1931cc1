package com.cydevan.tianshuaicampus.discovery.richEditorConfig;

/**
 * Told by KeyboardHeightProvider when the soft keyboard's height changes.
 */
public interface KeyboardHeightObserver {

    /**
     * @param height      keyboard height in px, 0 when hidden
     * @param orientation Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
