/* Stand-in for the NIM SDK's StatusCode: the client's login state. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED
}
