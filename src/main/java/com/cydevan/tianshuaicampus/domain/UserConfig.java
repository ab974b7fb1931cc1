/*
 * Static accessors for the signed-in user's profile values, kept in SharedPreferences through
 * SPUtils under fixed keys; each getter returns an empty string when its key is unset.
 */
package com.cydevan.tianshuaicampus.domain;

import android.content.Context;

import com.cydevan.tianshuaicampus.utils.SPUtils;

public class UserConfig {

    public static String getUid(Context context){return SPUtils.getString(context,"uid","");}

    public static String getImToken(Context context){return SPUtils.getString(context,"imToken","");}

    public static String getTel(Context context){return SPUtils.getString(context,"tel","");}

    /**
     * tel is the only key this class writes as well as reads.
     */
    public static void setTel(Context context,String tel){SPUtils.put(context,"tel",tel);}

    public static String getSex(Context context){return SPUtils.getString(context,"sex","");}

    public static String getTsNum(Context context){return SPUtils.getString(context,"tsNumber","");}

    /**
     * Together with getImToken, this feeds MyApplication.getLoginInfo; an empty value from either
     * means NIM starts without auto-login.
     */
    public static String getImAccount(Context context){return SPUtils.getString(context,"imAccount","");}

    public static String getNickname(Context context){return SPUtils.getString(context,"nickName","");}

    public static String getCampusName(Context context){return SPUtils.getString(context,"campusName","");}

    public static String getCampusId(Context context){return SPUtils.getString(context,"sid","");}
}
