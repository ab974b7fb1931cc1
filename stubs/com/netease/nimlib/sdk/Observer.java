/* Stand-in for the NIM SDK's Observer: receives events from the observe* calls. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
