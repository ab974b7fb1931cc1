package com.cydevan.tianshuaicampus.mine.entity;

/**
 *  安全校验手机验证码请求获取数据类
 */
public class SafeVerificationRequestCodeBean {
}
