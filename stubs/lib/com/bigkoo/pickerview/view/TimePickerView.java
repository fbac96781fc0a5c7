// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small working replacement of the calls
// this app makes. show() opens a bottom dialog built in code: a bar with cancel / title / confirm and
// one NumberPicker wheel per field switched on by setType (year, month, day, hour, minute, second).
// Confirm hands the picked Date to the OnTimeSelectListener; fields without a wheel keep setDate's value.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder b;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public void show() {
        Context ctx = b.context;
        final Calendar c = (Calendar) date.clone();
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(b.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(ctx, b.cancelText, b.cancelColor, b.contentTextSize, pad);
        TextView title = text(ctx, b.titleText, b.titleColor, b.titleSize, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(ctx, b.submitText, b.submitColor, b.contentTextSize, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(ctx);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker[] pickers = new NumberPicker[6];
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) {
                continue;
            }
            int off = i == 1 ? 1 : 0; // the wheel shows months 1-12
            NumberPicker np = new NumberPicker(ctx);
            np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            np.setMinValue(i == 0 ? 1900 : c.getMinimum(FIELDS[i]) + off);
            np.setMaxValue(i == 0 ? 2100 : i == 2 ? c.getActualMaximum(FIELDS[i]) : c.getMaximum(FIELDS[i]) + off);
            np.setValue(c.get(FIELDS[i]) + off);
            np.setWrapSelectorWheel(b.cyclic);
            // Below API 29 the wheel text keeps the platform colour in this stub, unlike
            // Android-PickerView, whose own wheel draws the centre text in the colour set with
            // setTextColorCenter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                np.setTextColor(b.textColorCenter);
            }
            np.setOnValueChangedListener((picker, oldVal, newVal) -> read(c, pickers));
            pickers[i] = np;
            wheels.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (b.labels[i] != null && !b.labels[i].isEmpty()) {
                wheels.addView(text(ctx, b.labels[i], b.textColorCenter, b.contentTextSize, pad / 3));
            }
        }
        root.addView(wheels);
        // This stub always shows the picker in a Dialog, while Android-PickerView by default adds
        // its view to the activity's decor view and uses a dialog only when asked to.
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        Window w = dialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(b.bgColor));
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            read(c, pickers);
            dialog.dismiss();
            b.listener.onTimeSelect(c.getTime(), v);
        });
        dialog.show();
    }

    /** Copies the wheels into c, keeps the day within the month and narrows the day wheel to it. */
    private static void read(Calendar c, NumberPicker[] p) {
        int day = p[2] != null ? p[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (p[i] != null && i != 2) {
                c.set(FIELDS[i], p[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, max));
        if (p[2] != null) {
            p[2].setMaxValue(max);
        }
    }

    private static TextView text(Context ctx, String s, int color, int sp, int pad) {
        TextView t = new TextView(ctx);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
