/*
 * Checks the workbench page and the notice, balance and account screens it opens, against the stub
 * server. Helpers find the workbench fragment and wait for RecyclerView rows by adapter position.
 * They also fake a finger pulling the list down to refresh it, and check the notice detail screen.
 * Opening a notice records the reader on the server; a later pull reloads the list to show it as
 * read. The test with two logins shows that entries and read marks depend on the logged-in worker.
 */
package com.vallafen.redinapril;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.vallafen.redinapril.Activity.AccountDetailActivity;
import com.vallafen.redinapril.Activity.MainActivity;
import com.vallafen.redinapril.Activity.NoticeDetailActivity;
import com.vallafen.redinapril.Activity.NoticeListActivity;
import com.vallafen.redinapril.Activity.QueryOrderActivity;
import com.vallafen.redinapril.Activity.QueryTotalMoneyActivity;
import com.vallafen.redinapril.Activity.SendOrderActivity;
import com.vallafen.redinapril.Activity.StandardRateActivity;
import com.vallafen.redinapril.Fragment.MenuFragment1;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A phone-sized screen, so every list fits without scrolling. */
@Config(qualifiers = "w360dp-h760dp")
public class NoticeAccountTest extends AppTest {

    static View workbench(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Throws rather than returning null, so a missing workbench fails with a message.
            if (f instanceof MenuFragment1) return f.getView();
        }
        throw new AssertionError("no workbench");
    }

    /** Waits until the list under root shows rows first..last (adapter positions) and returns their texts. */
    static List<List<String>> rows(View root, int first, int last) {
        RecyclerView rv = root.findViewById(R.id.recycleview);
        // The last position must have a bound holder; findViewHolderForAdapterPosition is null for
        // rows not laid out. Tests read notices at 1..3 on the workbench and at 0..2 in the full
        // list.
        waitFor(() -> rv.getAdapter().getItemCount() == last + 1 && rv.findViewHolderForAdapterPosition(last) != null);
        List<List<String>> out = new ArrayList<>();
        for (int i = first; i <= last; i++) out.add(texts(rv.findViewHolderForAdapterPosition(i).itemView));
        return out;
    }

    static void tap(View root, int position) {
        ((RecyclerView) root.findViewById(R.id.recycleview)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Pulls the list down past the header as a finger does. */
    static void pull(View root) {
        View layout = root.findViewById(R.id.smartRefresh);
        // Down at y 10, then moves every 50 to y 410 at event times 0..400; the up follows at time
        // 500 and y 410.
        for (int y = 0; y <= 400; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, y, y == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 50, 10 + y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 50, 410, 0));
    }

    static void detail(Activity from, String title, String time, String content) {
        NoticeDetailActivity d = next(from, NoticeDetailActivity.class);
        View v = d.findViewById(android.R.id.content);
        // The detail loads asynchronously; a non-empty title marks it filled.
        waitFor(() -> text(v, R.id.title).length() > 0);
        assertEquals(Arrays.asList(title, time, content), Arrays.asList(text(v, R.id.title), text(v, R.id.time), text(v, R.id.content)));
    }

    @Test
    public void noticesShowNewUntilOpenedOnWorkbenchAndList() {
        MainActivity main = login("installer1", "111111");
        View w = workbench(main);
        List<List<String>> seen = rows(w, 1, 3);
        assertEquals(Arrays.asList("五一期间安装安排", "NEW", "五一期间请按预约时间上门，不得迟到。", "2024-04-28 09:00"), seen.get(0));
        assertEquals("已读", seen.get(1).get(1));
        assertEquals("NEW", seen.get(2).get(1));
        tap(w, 1);
        detail(main, "五一期间安装安排", "2024-04-28 09:00", "五一期间请按预约时间上门，不得迟到。");
        // installer1 is w1; opening the notice recorded the read on the server.
        assertTrue(server.state.notices.get(0).readBy.contains("w1"));
        pull(w);
        // The pull reloads the list, which now marks that notice read.
        waitFor(() -> rows(w, 1, 3).get(0).get(1).equals("已读"));
        // "more": the same list, opened from there too
        w.findViewById(R.id.home_look_more).performClick();
        NoticeListActivity list = next(main, NoticeListActivity.class);
        View l = list.findViewById(android.R.id.content);
        seen = rows(l, 0, 2);
        assertEquals(Arrays.asList("已读", "已读", "NEW"), Arrays.asList(seen.get(0).get(1), seen.get(1).get(1), seen.get(2).get(1)));
        assertEquals("安全施工提醒", seen.get(2).get(0));
        tap(l, 2);
        detail(list, "安全施工提醒", "2024-04-01 08:00", "高空作业必须系好安全带。");
        pull(l);
        waitFor(() -> rows(l, 0, 2).get(2).get(1).equals("已读"));
        assertTrue(server.state.notices.get(2).readBy.contains("w1"));
    }

    /** Clicks a workbench entry and returns the class of the screen it starts. */
    static String entry(MainActivity main, int id) {
        workbench(main).findViewById(id).performClick();
        // The started intent is consumed, so each call sees only the screen its own click opened;
        // nothing started would throw here.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void workbenchEntriesFollowUserType() {
        MainActivity main = login("installer1", "111111");
        assertEquals(Arrays.asList(QueryOrderActivity.class.getName(), SendOrderActivity.class.getName(),
                QueryTotalMoneyActivity.class.getName(), AccountDetailActivity.class.getName()),
                Arrays.asList(entry(main, R.id.home_item1), entry(main, R.id.home_item2), entry(main, R.id.home_item3),
                        entry(main, R.id.home_item4)));
        // a fee collector: no dispatched orders, the forms instead of orders, its own read marks
        MainActivity main3 = login("collector1", "333333");
        View w = workbench(main3);
        // The collector has no dispatched-order entry.
        assertEquals(View.GONE, w.findViewById(R.id.home_item1).getVisibility());
        // Its second entry opens StandardRateActivity in place of SendOrderActivity.
        assertEquals(Arrays.asList(StandardRateActivity.class.getName(), QueryTotalMoneyActivity.class.getName(),
                AccountDetailActivity.class.getName()),
                Arrays.asList(entry(main3, R.id.home_item2), entry(main3, R.id.home_item3), entry(main3, R.id.home_item4)));
        List<List<String>> seen = rows(w, 1, 3);
        // Read marks differ from installer1's, since they are kept per worker.
        assertEquals(Arrays.asList("NEW", "NEW", "已读"), Arrays.asList(seen.get(0).get(1), seen.get(1).get(1), seen.get(2).get(1)));
    }

    @Test
    public void balanceShowsTheWorkersAccount() {
        // Set before login so the balance screen loads this amount.
        server.state.accounts.get("w1").amount = "1350.50";
        MainActivity main = login("installer1", "111111");
        workbench(main).findViewById(R.id.home_item3).performClick();
        View v = next(main, QueryTotalMoneyActivity.class).findViewById(android.R.id.content);
        waitFor(() -> text(v, R.id.money).length() > 0);
        assertEquals(Arrays.asList("1350.50", "800.00", "2", "3"), Arrays.asList(text(v, R.id.money),
                text(v, R.id.account_money), text(v, R.id.tx_count), text(v, R.id.count)));
    }

    @Test
    public void accountEntriesTellIncomeFromWithdrawalAndEmptyShowsNoData() {
        MainActivity main = login("installer1", "111111");
        workbench(main).findViewById(R.id.home_item4).performClick();
        // Five entries at positions 0..4.
        List<List<String>> r = rows(next(main, AccountDetailActivity.class).findViewById(android.R.id.content), 0, 4);
        assertEquals(Arrays.asList("订单号：", "SO1005", "时间：", "2024-05-02 18:00", "￥ 500.00", "收入"), r.get(0));
        assertEquals(Arrays.asList("订单号：", "TX0002", "时间：", "2024-04-26 10:00", "￥ 300.00", "提现"), r.get(2));
        assertEquals(Arrays.asList("SO1006", "TX0001", "SO0999"), Arrays.asList(r.get(1).get(1), r.get(3).get(1), r.get(4).get(1)));
        assertEquals(Arrays.asList("收入", "提现", "收入"), Arrays.asList(r.get(1).get(5), r.get(3).get(5), r.get(4).get(5)));
        MainActivity main3 = login("collector1", "333333");
        workbench(main3).findViewById(R.id.home_item4).performClick();
        View e = next(main3, AccountDetailActivity.class).findViewById(android.R.id.content);
        // An empty account shows one placeholder row, so the adapter count is 1.
        assertEquals(Arrays.asList("暂无数据"), rows(e, 0, 0).get(0));
    }

    @Test
    public void serverErrorsAreShownAndTheNoticesKept() {
        MainActivity main = login("installer1", "111111");
        View w = workbench(main);
        List<List<String>> seen = rows(w, 1, 3);
        server.state.tokens.clear();
        pull(w);
        waitToast("登录失效");
        // The failed refresh leaves the rows exactly as they were.
        assertEquals(seen, rows(w, 1, 3));
        ShadowToast.reset();
        w.findViewById(R.id.home_item3).performClick();
        View v = next(main, QueryTotalMoneyActivity.class).findViewById(android.R.id.content);
        waitToast("登录失效");
        // The failed load leaves the amount empty.
        assertEquals("", text(v, R.id.money));
    }
}
