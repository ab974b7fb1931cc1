/* Stand-in for NIM UIKit's UIKitOptions: the UI kit's init options. */
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
}
