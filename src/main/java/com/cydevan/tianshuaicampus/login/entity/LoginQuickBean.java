package com.cydevan.tianshuaicampus.login.entity;

/**
 * Gson model of the LoginApi/actionQuickLogin response: the same shape as the password login's.
 */
public class LoginQuickBean extends LoginBean {
}
