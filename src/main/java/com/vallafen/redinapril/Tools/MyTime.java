/*
 * Counts down on a TextView: each tick shows the remaining time in whole intervals, and on finish
 * it re-enables the view with a resend label and the primary-dark background.
 */
package com.vallafen.redinapril.Tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.vallafen.redinapril.R;

public class MyTime extends CountDownTimer {
    TextView tv;
    long time;
    Context ctx;

    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时间
     */
    public MyTime(Context ctx, long millisInFuture, long countDownInterval,TextView tv) {
        super(millisInFuture, countDownInterval);
        this.time=countDownInterval;
        this.tv=tv;
        this.ctx=ctx;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Divides by the interval, not by 1000: with a 60000 ms total and a 1000 ms interval,
        // 42500 ms left shows 42.
        tv.setText((millisUntilFinished / time)+ "");
    }

    @Override
    public void onFinish() {
        tv.setEnabled(true);
        tv.setText("重新发送");
        tv.setBackgroundColor(Tool.getColor(ctx, R.color.colorPrimaryDark));
    }
}
