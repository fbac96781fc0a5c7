// Stand-in for Android-PickerView (com.bigkoo.pickerview): the listener TimePickerView calls on confirm.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** @param v the confirm button */
    void onTimeSelect(Date date, View v);
}
