/*
 * Static helpers read and write one private SharedPreferences file named "AppData". It holds a
 * first-launch flag, two tokens, a session id, a dealer string, a saved time, a type and the
 * user's profile fields. Every write calls commit, which writes synchronously on the caller's
 * thread before it returns. Every read returns a fixed default when the key is absent: true for
 * the flag, 0 for the time and "" for strings.
 */
package com.vallafen.redinapril.App;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vallafen.redinapril.Bean.UserBean;

public class AppData {

    /**
     * The file is looked up by name on each call. The helpers keep no state of their own, so any
     * Context of the app reads the same data.
     */
    private static SharedPreferences getAppDataShare(Context context) {
        return context.getSharedPreferences("AppData", Context.MODE_PRIVATE);
    }

    public static Boolean isfirstStart(Context context) {
        // This stays true until setfirstStart has been called once. The key name is separate from
        // any earlier first-start key, so it starts out true.
        return getAppDataShare(context).getBoolean("isfirst3", true);
    }

    public static void setfirstStart(Context context) {
        getAppDataShare(context).edit().putBoolean("isfirst3", false).commit();
    }

    public static void keepToken(Context context, String token) {
        getAppDataShare(context).edit().putString("token", token).commit();
    }

    public static String getToken(Context context) {
        return getAppDataShare(context).getString("token", "");
    }
    public static void keepRtoken(Context context, String rToken) {
        getAppDataShare(context).edit().putString("rToken", rToken).commit();
    }

    public static String getRtoken(Context context) {
        return getAppDataShare(context).getString("rToken", "");
    }

    public static void keepSessionid(Context context, String sessionid) {
        getAppDataShare(context).edit().putString("sessionid", sessionid).commit();
    }

    public static String getSessionid(Context context) {
        return getAppDataShare(context).getString("sessionid", "");
    }

    public static void keepJxs(Context context, String message) {
        getAppDataShare(context).edit().putString("jxs", message).commit();
    }

    public static String getJxs(Context context) {
        return getAppDataShare(context).getString("jxs", "");
    }

    /**
     * The Long is unboxed into putLong, so passing null throws a NullPointerException.
     */
    public static void keepTime(Context context, Long time) {
        getAppDataShare(context).edit().putLong("time", time).commit();
    }

    public static Long getTime(Context context) {
        // Returns 0 when no time has been saved, which makes any age check against it see a very
        // old time.
        return getAppDataShare(context).getLong("time", 0);
    }
    public static void keepType(Context context, String type) {
        getAppDataShare(context).edit().putString("type", type).commit();
    }

    public static String getType(Context context) {
        return getAppDataShare(context).getString("type", "");
    }

    /**
     * A null or empty argument skips its key, so the old stored value stays. For example, passing
     * "" for headUrl keeps the previous avatar URL. All fields are written by one commit.
     */
    public static void keepUserInfo(Context context, String phone, String headUrl, String userid,String username,String loginname) {
        SharedPreferences.Editor edit = getAppDataShare(context).edit();
        if (!TextUtils.isEmpty(phone))
            edit.putString("phone", phone);
        if (!TextUtils.isEmpty(headUrl))
            edit.putString("headUrl", headUrl);
        if (!TextUtils.isEmpty(username))
            edit.putString("userName", username);
        if (!TextUtils.isEmpty(userid))
            edit.putString("userId", userid);
        if (!TextUtils.isEmpty(loginname))
            edit.putString("loginusername", loginname);
        edit.commit();
    }

    /**
     * Any missing key comes back as "", so a user who never logged in yields a bean with all-empty
     * fields, not null.
     */
    public static UserBean getUserinfo(Context context) {
        SharedPreferences share = getAppDataShare(context);
        UserBean bean = new UserBean();
        bean.setPhone(share.getString("phone", ""));
        bean.setHeadUrl(share.getString("headUrl", ""));
        bean.setUserName(share.getString("userName", ""));
        bean.setUserId(share.getString("userId", ""));
        bean.setLoginname(share.getString("loginusername", ""));
        return bean;
    }
}
