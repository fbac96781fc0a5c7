/*
 * Static helpers used across the app for time formatting, phone-number checks, screen width,
 * keyboard hiding, color lookup, activity navigation, package version lookup, null-to-string
 * conversion and one-decimal formatting. Several getters only pass through to AppData for stored
 * session values such as token, r_token, session id, device type, saved time and user info, and
 * getNo reads the login name from that stored UserBean. The class keeps no state of its own.
 */
package com.vallafen.redinapril.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.App.AppData;
import com.vallafen.redinapril.Bean.UserBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工具类 类名 Tool
 */
public class Tool {
    /**
     * 获取当前的系统时间
     *
     * @return 时间线
     */
    public static Long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * 将毫秒数转换成格式化时间
     *
     * @param time
     * @param format
     * @return
     */
    public static String formatTime(String time, String format) {
        SimpleDateFormat sdr = new SimpleDateFormat(format);
        // Long.valueOf throws NumberFormatException unless time is a decimal number; it is read as
        // epoch milliseconds and printed in the device's default time zone.
        long lcc = Long.valueOf(time);
        return sdr.format(new Date(lcc));
    }

    /**
     * 获取手机屏幕宽度
     *
     * @param ctx
     * @return
     */
    public static int getPixWidth(Activity ctx) {
        return ctx.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * 判据是否是正确的手机号
     *
     * @param number
     * @return
     */
    public static boolean isPhone(String number) {
        // The whole string must be exactly 11 digits: a leading 1, a second digit from 3 to 9,
        // then nine more. For example "13812345678" passes, while "12812345678" and any 12-digit
        // string fail.
        String num = "[1][3456789]\\d{9}";
        if (TextUtils.isEmpty(number)) return false;
        else return number.matches(num);
    }

    /**
     * 获取token
     *
     * @param ctx
     * @return
     */
    public static String getToken(Context ctx) {
        return AppData.getToken(ctx);
    }

    /**
     * 获取r_token
     * @param ctx
     * @return
     */
    public static String getRtoken(Context ctx) {
        return AppData.getRtoken(ctx);
    }

    /**
     * 获取No
     *
     * @param ctx
     * @return
     */
    public static String getNo(Context ctx) {
        // Calls getLoginname directly on the result of getUserInfo, so this throws
        // NullPointerException when no UserBean is returned.
        return getUserInfo(ctx).getLoginname();
    }

    public static String getSessionid(Context ctx) {
        return AppData.getSessionid(ctx);
    }

    /**
     * 获得设备类型
     *
     * @param ctx
     * @return
     */
    public static String getType(Context ctx) {
        return AppData.getType(ctx);
    }

    /**
     * 获取保存的时间
     *
     * @param ctx
     * @return
     */
    public static Long getTime(Context ctx) {
        return AppData.getTime(ctx);
    }

    /**
     * 获取用户信息
     *
     * @param ctx
     * @return
     */
    public static UserBean getUserInfo(Context ctx) {
        return AppData.getUserinfo(ctx);
    }

    /**
     * 隐藏键盘
     *
     * @param ctx
     */
    public static void hideKeybord(Activity ctx) {
        InputMethodManager m = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, hence the check; flag 0 hides the keyboard with no
        // extra conditions.
        if (m != null)
            m.hideSoftInputFromWindow(ctx.getWindow().peekDecorView()
                    .getWindowToken(), 0);
    }

    /**
     * 返回获取到的颜色
     *
     * @param ctx
     * @param colorID
     * @return
     */
    public static int getColor(Context ctx, int colorID) {
        return ContextCompat.getColor(ctx, colorID);
    }

    /**
     * 跳转到指定页面，可选关闭当前页面
     *
     * @param act
     * @param cls
     * @param isclose
     */
    public static void toInteng(Activity act, Class<?> cls, Boolean isclose) {
        act.startActivity(new Intent(act, cls));
        // isclose is a boxed Boolean and must not be null, since unboxing null throws; the new
        // activity is started before the current one is finished through App.
        if (isclose) {
            App.getInstance().finishActivity(act);
        }
    }

    /**
     * 返回本地包的VersionCode
     *
     * @param context
     * @return
     */
    public static int getPackageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        // On NameNotFoundException the trace is printed and 0 is returned, so a failure looks the
        // same as a real version code of 0.
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 返回本地包的VersionName
     *
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        PackageManager manager = context.getPackageManager();
        // Despite the method name, the result is the versionName; it stays null if the lookup
        // fails.
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * isnull 空处理函数
     *
     * @param str
     * @return
     */
    public static String isnull(Object str) {
        // null becomes "", and anything else goes through string concatenation, so 5 becomes "5".
        if (str == null) {
            return "";
        } else
            return "" + str;
    }

    /**
     * format 格式化小数点函数
     *
     * @param object
     * @return
     */
    public static String format(Object object) {
        //保留一位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // The "0.0" pattern always prints one decimal and at least one integer digit, rounding
        // half-even by default: 3.14 gives "3.1" and 0.25 gives "0.2". A non-Number argument
        // throws IllegalArgumentException.
        return decimalFormat.format(object);
    }
}
