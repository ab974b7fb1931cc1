/* Stand-in for the NIM SDK's ResponseCode: the result codes this stand-in reports. */
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUIDPASS = 302;      // 帐号或密码错误
    int RES_ENONEXIST = 404;     // 对象不存在
    int RES_EXCEPTION = 1000;    // 未登录等本地错误
}
