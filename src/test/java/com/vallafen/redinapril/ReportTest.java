package com.vallafen.redinapril;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallafen.redinapril.Activity.MainActivity;
import com.vallafen.redinapril.Activity.MessageDetailActivity;
import com.vallafen.redinapril.Activity.MessageSubmitActivity;
import com.vallafen.redinapril.Activity.NewPaperActivity;
import com.vallafen.redinapril.Activity.ProductListActivity;
import com.vallafen.redinapril.App.AppData;
import com.vallafen.redinapril.Bean.MessageBean;
import com.vallafen.redinapril.Fragment.MenuFragment4;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.address.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer's sales reports: the list, a new report's form, its products and the submit. */
public class ReportTest extends AppTest {

    @Test
    public void listPagesRefreshesAndOpensDetail() {
        MainActivity main = login("dealer1", "222222");
        RecyclerView list = list(main);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // the session was asked for with the worker's login name
        assertEquals(Collections.singletonList("dealer1"), new ArrayList<>(server.state.sessions.values()));
        assertEquals(Arrays.asList("经销商编码：", "D001", "客户：", "刘一", "上报时间：", date(1714528800000L), "备注：", "加急"),
                texts(row(list, 0)));
        assertEquals("王五", text(row(list, 4), R.id.nickname));
        list.scrollToPosition(4);
        pull(main, false);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("孙七", text(row(list, 6), R.id.nickname));
        list.scrollToPosition(0);
        pull(main, true);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(1, server.state.sessions.size());

        row(list, 0).performClick();
        MessageDetailActivity d = next(main, MessageDetailActivity.class);
        View v = d.findViewById(android.R.id.content);
        assertEquals(Arrays.asList("刘一", "13600000007", "山东省-济南市-历下区泉城路7号", "D001", "济南示范经销商",
                date(1714528800000L), "加急"), Arrays.asList(text(v, R.id.client_name), text(v, R.id.phone),
                text(v, R.id.address), text(v, R.id.jsxbm), text(v, R.id.jxsmc), text(v, R.id.time), text(v, R.id.bz)));
        RecyclerView lines = d.findViewById(R.id.recycleview);
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("变频空调 35 挂机", "KFR35 ; 壁挂式 ; 空调 ;", "x2"), texts(row(lines, 0)));
        assertEquals(Arrays.asList("除湿机 20 升", "CS20 ; 家用 ; 除湿机 ;", "x1"), texts(row(lines, 1)));
    }

    static RecyclerView list(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MenuFragment4) return ((MenuFragment4) f).getContent().findViewById(R.id.recycleview);
        }
        throw new AssertionError("no report list");
    }

    static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(millis));
    }

    /** Drags the report list down (refresh) or up (load more) past the header's height. */
    static void pull(MainActivity main, boolean down) {
        SmartRefreshLayout l = (SmartRefreshLayout) list(main).getParent();
        waitFor(() -> true);
        int y = down ? 20 : 400, d = down ? 20 : -20;
        long t = SystemClock.uptimeMillis();
        l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            l.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, y + i * d, 0));
        }
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, y + 10 * d, 0));
    }
}
