/*
 * Callback pair that receives either a parsed ThemeGetIdBean reply or the Throwable from a failed
 * request.
 */
package com.cydevan.tianshuaicampus.utils;

import com.cydevan.tianshuaicampus.moments.entity.ThemeGetIdBean;

public interface RequestThemeCodeViewImpl {

     void getTidSuccess(ThemeGetIdBean bean);

     void getTidError(Throwable throwable);

}
