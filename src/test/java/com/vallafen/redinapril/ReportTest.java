/*
 * Tests a dealer's sales reports on the stub server: the paged list with pull-to-refresh and
 * load-more, a report's detail, the new-report form with its date and region pickers, the product
 * picker, and the final submit. Helpers find the list inside MenuFragment4, fake drags on its
 * SmartRefreshLayout, walk dialog view trees to set wheel and number pickers, and pass the product
 * picker's result back by hand through receiveResult. The server's sessions and reports are shared
 * state, together with the stored session time that age() rewinds. The session tests rely on that
 * time deciding whether the current session is reused or a new one is fetched.
 */
package com.vallafen.redinapril;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer's sales reports: the list, a new report's form, its products and the submit. */
public class ReportTest extends AppTest {

    @Test
    public void listPagesRefreshesAndOpensDetail() {
        MainActivity main = login("dealer1", "222222");
        RecyclerView list = list(main);
        // The first load fills exactly one page.
        waitFor(() -> list.getAdapter().getItemCount() == StubServer.PAGE);
        // the session was asked for with the worker's login name
        assertEquals(Collections.singletonList("dealer1"), new ArrayList<>(server.state.sessions.values()));
        assertEquals(Arrays.asList("经销商编码：", "D001", "客户：", "刘一", "上报时间：", date(1714528800000L), "备注：", "加急"),
                texts(row(list, 0)));
        // the fifth row is the last: pull up
        assertEquals("王五", text(row(list, 4), R.id.nickname));
        // a load-more that fails (the portal drops the session) gives its page back to the next one
        Map<String, String> sessions = new HashMap<>(server.state.sessions);
        server.state.sessions.clear();
        // A failed load-more must not skip a page: after the sessions are restored, the next pull
        // brings the list to 7 rows.
        pull(main, false);
        waitToast("会话失效");
        server.state.sessions.putAll(sessions);
        pull(main, false);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("孙七", text(row(list, 6), R.id.nickname));
        // Scrolls back to the top so that the downward drag refreshes the list instead of
        // scrolling it.
        list.scrollToPosition(0);
        pull(main, true);
        waitFor(() -> list.getAdapter().getItemCount() == StubServer.PAGE);
        // The restored session is reused rather than a new one being fetched.
        assertEquals(1, server.state.sessions.size());

        row(list, 0).performClick();
        MessageDetailActivity d = next(main, MessageDetailActivity.class);
        View v = d.findViewById(android.R.id.content);
        assertEquals(Arrays.asList("刘一", "13600000007", "山东省-济南市-历下区泉城路7号", "D001", "济南示范经销商",
                date(1714528800000L), "加急"), Arrays.asList(text(v, R.id.client_name), text(v, R.id.phone),
                text(v, R.id.address), text(v, R.id.jsxbm), text(v, R.id.jxsmc), text(v, R.id.time), text(v, R.id.bz)));
        RecyclerView lines = d.findViewById(R.id.recycleview);
        // The detail loads its product lines separately, so they are waited for.
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("变频空调 35 挂机", "KFR35 ; 壁挂式 ; 空调 ;", "x2"), texts(row(lines, 0)));
        assertEquals(Arrays.asList("除湿机 20 升", "CS20 ; 家用 ; 除湿机 ;", "x1"), texts(row(lines, 1)));
    }

    @Test
    public void newReportFormOpensProducts() {
        NewPaperActivity p = newPaper(login("dealer1", "222222"));
        View v = p.findViewById(android.R.id.content);
        // the dealer comes from the list's reply
        assertEquals(Arrays.asList("D001", "济南示范经销商"), Arrays.asList(text(v, R.id.jxsbm), text(v, R.id.jxsmc)));
        String time = fill(p);
        // The picker sets only year through minute, so the seconds vary and only the prefix is
        // compared.
        assertTrue(time, time.startsWith("2024/05/20 14:30:"));
        assertEquals("山东省-青岛市-黄岛区", text(v, R.id.country));
        p.findViewById(R.id.btn_next).performClick();
        MessageSubmitActivity s = next(p, MessageSubmitActivity.class);
        // The form hands the next screen a JSON MessageBean in the "message" extra.
        MessageBean b = GsonUtils.getInstance().getGson().fromJson(s.getIntent().getStringExtra("message"), MessageBean.class);
        assertEquals(Arrays.asList("D001", "济南示范经销商", time, "钱九", "13900000009", "山东省-青岛市-黄岛区", "海尔路9号", "新房"),
                Arrays.asList(b.getJxsbm(), b.getJxsmc(), b.getTime(), b.getName(), b.getPhone(), b.getCountry(), b.getAddress(), b.getBz()));
    }

    @Test
    public void productsSubmitTheReport() {
        MainActivity main = login("dealer1", "222222");
        NewPaperActivity p = newPaper(main);
        String time = fill(p);
        p.findViewById(R.id.btn_next).performClick();
        MessageSubmitActivity s = next(p, MessageSubmitActivity.class);
        ProductListActivity pl = products(s);
        RecyclerView rv = pl.findViewById(R.id.recyclerView);
        // the dealer's own products only
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        search(pl, "空调", 2);
        assertEquals(Arrays.asList("变频空调 72 柜机", "KFR72 ; 立柜式 ; 空调 ;"), texts(row(rv, 1)));
        // Picks the second match of the first search, "变频空调 72 柜机".
        picked(s, pl, 1);
        // Each product needs a fresh picker started from the add button.
        pl = products(s);
        search(pl, "除湿", 1);
        picked(s, pl, 0);
        RecyclerView lines = s.findViewById(R.id.recyclerView);
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("变频空调 72 柜机", "KFR72 ; 立柜式 ; 空调 ;", "-", "1", "+"), texts(row(lines, 0)));
        // Two adds take the second line from 1 to 3, and one minus brings it to 2.
        row(lines, 1).findViewById(R.id.add).performClick();
        row(lines, 1).findViewById(R.id.add).performClick();
        waitFor(() -> "3".equals(text(row(lines, 1), R.id.size)));
        row(lines, 1).findViewById(R.id.red).performClick();
        waitFor(() -> "2".equals(text(row(lines, 1), R.id.size)));
        s.findViewById(R.id.btn_submit).performClick();
        waitToast("提交成功");
        // A successful submit closes both the products screen and the form.
        assertTrue(s.isFinishing() && p.isFinishing());

        State.Report r = server.state.reports.get(0);
        assertEquals(Arrays.asList("D001", "钱九", "13900000009", "山东省-青岛市-黄岛区", "海尔路9号", "新房", time),
                Arrays.asList(r.jxsbm, r.custName, r.phoneNum, r.location, r.address, r.bz, date(r.sbrq)));
        assertEquals(2, r.items.size());
        assertEquals(Arrays.asList("KFR72", 1, "CS20", 2), Arrays.asList(r.items.get(0).spbm, r.items.get(0).xl,
                r.items.get(1).spbm, r.items.get(1).xl));
        RecyclerView list = list(main);
        pull(main, true);
        // Refreshing brings the new report to the top of the list.
        waitFor(() -> "钱九".equals(text(row(list, 0), R.id.nickname)));
        assertEquals(time, text(row(list, 0), R.id.time));
    }

    @Test
    public void sessionIsRenewedAfter29MinutesAndErrorsShow() {
        MainActivity main = login("dealer1", "222222");
        RecyclerView list = list(main);
        waitFor(() -> list.getAdapter().getItemCount() == StubServer.PAGE);
        // The only session at this point, kept to prove it is reused.
        String first = server.state.sessions.keySet().iterator().next();
        // 28 minutes old: still used
        age(28);
        // Removing the first report makes the refreshed top row change, which proves a reload
        // happened.
        server.state.reports.remove(0);
        pull(main, true);
        waitFor(() -> "陈二".equals(text(row(list, 0), R.id.nickname)));
        assertEquals(Collections.singleton(first), server.state.sessions.keySet());
        // 30 minutes old: a new one is fetched with the login name, then the list loads
        age(30);
        server.state.reports.remove(0);
        pull(main, true);
        waitFor(() -> "张三".equals(text(row(list, 0), R.id.nickname)));
        // Two sessions, both fetched with the login name dealer1.
        assertEquals(Arrays.asList("dealer1", "dealer1"), new ArrayList<>(server.state.sessions.values()));
        // the portal refuses the session: its message shows and the rows stay
        server.state.sessions.clear();
        pull(main, true);
        waitToast("会话失效");
        // After the portal's refusal the list keeps its page.
        assertEquals(StubServer.PAGE, list.getAdapter().getItemCount());
    }

    @Test
    public void missingFieldsAreRefused() {
        // no list reply yet: no dealer
        NewPaperActivity p = open(NewPaperActivity.class, null);
        // Each next() expects one missing-field message, filled in order: date, name, phone,
        // region, address.
        next(p, "获取经销商失败");
        p = newPaper(login("dealer1", "222222"));
        next(p, "请选择销售日期");
        pickTime(p);
        next(p, "请输入姓名");
        // A name of one space is refused like an empty one.
        type(p, R.id.name, " ");
        next(p, "请输入姓名");
        type(p, R.id.name, "钱九");
        next(p, "请输入电话");
        type(p, R.id.phone, "13900000009");
        next(p, "请选择所在地区");
        region(p);
        next(p, "请输入详细地址");
        type(p, R.id.address, "海尔路9号");
        // the remark may stay empty
        p.findViewById(R.id.btn_next).performClick();
        next(p, MessageSubmitActivity.class);
    }

    @Test
    public void productRules() {
        NewPaperActivity p = newPaper(login("dealer1", "222222"));
        fill(p);
        p.findViewById(R.id.btn_next).performClick();
        MessageSubmitActivity s = next(p, MessageSubmitActivity.class);
        s.findViewById(R.id.btn_submit).performClick();
        waitToast("请选择商品后提交");
        // pl0 is never reassigned, so the lambda below can use it; pl is reused for each later
        // pick.
        ProductListActivity pl0 = products(s), pl;
        search(pl0, "不存在", 0);
        // no match: the no-data view
        waitFor(() -> texts(pl0.findViewById(R.id.recyclerView)).equals(Collections.singletonList("暂无数据")));
        pl0.onBackPressed();
        // The same product is picked twice and merged into one line of 2.
        for (int i = 0; i < 2; i++) {
            pl = products(s);
            search(pl, "挂机", 1);
            picked(s, pl, 0);
        }
        pl = products(s);
        search(pl, "热水器", 1);
        picked(s, pl, 0);
        RecyclerView lines = s.findViewById(R.id.recyclerView);
        // picked twice: one line of 2; "-" stops at 1
        waitFor(() -> lines.getAdapter().getItemCount() == 2 && "2".equals(text(row(lines, 0), R.id.size)));
        // Two minus taps on a line of 2 stop at 1.
        for (int i = 0; i < 2; i++) row(lines, 0).findViewById(R.id.red).performClick();
        waitFor(() -> "1".equals(text(row(lines, 0), R.id.size)));
        // checked lines go with the header's minus
        row(lines, 1).findViewById(R.id.cb).performClick();
        // The header's minus removes the checked lines: two lines become one.
        s.findViewById(R.id.red).performClick();
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        // a stale session is renewed before the submit
        age(30);
        s.findViewById(R.id.btn_submit).performClick();
        waitToast("提交成功");
        // The aged session is replaced before the submit, giving two sessions.
        assertEquals(2, server.state.sessions.size());
        State.Report r = server.state.reports.get(0);
        assertEquals("钱九", r.custName);
        assertEquals(1, r.items.size());
        assertEquals(Arrays.asList("KFR35", 1), Arrays.asList(r.items.get(0).spbm, r.items.get(0).xl));
    }

    /** Taps next and expects the message, with no screen started. */
    static void next(NewPaperActivity p, String message) {
        // Besides the message, the form must not have started any screen.
        p.findViewById(R.id.btn_next).performClick();
        waitToast(message);
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    /** Makes the stored portal session that many minutes old. */
    static void age(int minutes) {
        // keepTime stores a time that many minutes back, e.g. 30 × 60,000 = 1,800,000 ms before
        // now.
        AppData.keepTime(RuntimeEnvironment.getApplication(), System.currentTimeMillis() - minutes * DateUtils.MINUTE_IN_MILLIS);
    }

    /** Waits for the list's reply (it names the dealer), then taps the title bar's add button. */
    static NewPaperActivity newPaper(MainActivity main) {
        // The form's dealer comes from the list reply, so the first page must arrive before the
        // form opens.
        waitFor(() -> list(main).getAdapter().getItemCount() == StubServer.PAGE);
        main.findViewById(R.id.header_right).performClick();
        return next(main, NewPaperActivity.class);
    }

    /** Fills every field as a user does; returns the date shown. */
    static String fill(NewPaperActivity p) {
        type(p, R.id.name, "钱九");
        type(p, R.id.phone, "13900000009");
        region(p);
        type(p, R.id.address, "海尔路9号");
        type(p, R.id.bz, "新房");
        pickTime(p);
        // Returns the date text as the form shows it, for comparing with what is submitted.
        return text(p.findViewById(android.R.id.content), R.id.time);
    }

    /** Opens the city picker, which starts at 山东省-济南市-历下区 (province 15 of 31), and picks 青岛市 黄岛区. */
    static void region(Activity a) {
        a.findViewById(R.id.llt_country).performClick();
        waitFor(() -> true);
        Dialog d = ShadowDialog.getLatestDialog();
        List<WheelView> w = views(d.getWindow().getDecorView(), WheelView.class);
        // The three wheels are province, city and district, in view-tree order.
        assertEquals(Arrays.asList(14, 0, 0), Arrays.asList(w.get(0).getCurrentItem(), w.get(1).getCurrentItem(), w.get(2).getCurrentItem()));
        // City index 1 and district index 2, giving 山东省-青岛市-黄岛区.
        w.get(1).setCurrentItem(1);
        w.get(2).setCurrentItem(2);
        click(d, "确定");
    }

    static void pickTime(Activity a) {
        a.findViewById(R.id.llt_time).performClick();
        waitFor(() -> true);
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> n = views(d.getWindow().getDecorView(), NumberPicker.class);
        // Year, month, day, hour and minute, in the pickers' tree order; together they give
        // "2024/05/20 14:30:".
        int[] values = {2024, 5, 20, 14, 30};
        for (int i = 0; i < 5; i++) n.get(i).setValue(values[i]);
        click(d, "确定");
    }

    static void click(Dialog d, String label) {
        // Clicks every TextView whose text matches, then waits for the dialog to close.
        for (TextView t : views(d.getWindow().getDecorView(), TextView.class)) {
            if (label.equals(t.getText().toString())) t.performClick();
        }
        waitFor(() -> !d.isShowing());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> List<T> views(View v, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(v)) out.add((T) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) v).getChildAt(i), cls));
        }
        return out;
    }

    /** Taps the products screen's add button and opens the product picker it starts. */
    static ProductListActivity products(MessageSubmitActivity s) {
        s.findViewById(R.id.add).performClick();
        ShadowActivity.IntentForResult r = shadowOf(s).getNextStartedActivityForResult();
        // The picker is started for request 101, and it is built from that same intent.
        assertEquals(101, r.requestCode);
        return Robolectric.buildActivity(ProductListActivity.class, r.intent).setup().get();
    }

    /** Searches by name once the first load has come; waits for that many products. */
    static void search(ProductListActivity pl, String name, int found) {
        // Waiting for the first load keeps its rows from being counted as the search result.
        waitFor(() -> !products(pl).isEmpty());
        type(pl, R.id.search_et, name);
        ((EditText) pl.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> products(pl).size() == found);
    }

    static List<?> products(ProductListActivity pl) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) pl.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** Taps a product; the picker closes and its result reaches the products screen. */
    static void picked(MessageSubmitActivity s, ProductListActivity pl, int i) {
        row(pl.findViewById(R.id.recyclerView), i).performClick();
        assertTrue(pl.isFinishing());
        // Forwards the picker's own result code and intent to the products screen.
        shadowOf(s).receiveResult(new Intent(s, ProductListActivity.class), shadowOf(pl).getResultCode(), shadowOf(pl).getResultIntent());
    }

    static RecyclerView list(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first MenuFragment4 found holds the report list in its content view.
            if (f instanceof MenuFragment4) return ((MenuFragment4) f).getContent().findViewById(R.id.recycleview);
        }
        throw new AssertionError("no report list");
    }

    static String date(long millis) {
        // Uses the JVM's default time zone, the same pattern as the screens' date texts.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(millis));
    }

    /** Drags the report list down (refresh) or up (load more) past the header's height. */
    static void pull(MainActivity main, boolean down) {
        SmartRefreshLayout l = (SmartRefreshLayout) list(main).getParent();
        waitFor(() -> true);
        // A downward drag starts at y 20 and moves +20 per step (20→220); an upward one starts at
        // 400 and moves −20 per step (400→200).
        int y = down ? 20 : 400, d = down ? 20 : -20;
        long t = SystemClock.uptimeMillis();
        // One down event, ten moves 1 ms apart, and an up event at the final position make up the
        // drag.
        l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            l.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, y + i * d, 0));
        }
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, y + 10 * d, 0));
    }
}
