/* Stand-in for NIM UIKit's OnlineStateContentProvider: the online-state text shown for an account. */
package com.netease.nim.uikit.api.model.main;

public interface OnlineStateContentProvider {
    String getSimpleDisplay(String account);

    String getDetailDisplay(String account);
}
