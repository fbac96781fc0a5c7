/*
 * Tests the fee collector's work-order flow on the real screens against the test server, from
 * login to payment. The helpers chain in order: forms() logs in and opens the list, detail() opens
 * a row, charges() enters a count, and payment() ticks items and reaches the payment screen. Each
 * helper waits until the app has shown the server's reply before the next step. Tests may change
 * server.state before or between steps, then assert both what the screens show and what the server
 * recorded. The state is reset before each test, so every test starts from the same forms.
 */
package com.vallafen.redinapril;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.vallafen.redinapril.Activity.ChargeConfirmActivity;
import com.vallafen.redinapril.Activity.ChargeHistoryActivity;
import com.vallafen.redinapril.Activity.ChargeListActivity;
import com.vallafen.redinapril.Activity.CollectMoneyActivity;
import com.vallafen.redinapril.Activity.MainActivity;
import com.vallafen.redinapril.Activity.StandardRateActivity;
import com.vallafen.redinapril.Activity.StandardRateDetailActivity;
import com.vallafen.redinapril.Tools.Action;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.State;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeeTest extends AppTest {

    /** Logs in as the fee collector and opens 我的工单 from the home page; the 未完成 tab has loaded. */
    static StandardRateActivity forms() {
        // This name and password must match a collector account in the server's state.
        MainActivity main = login("collector1", "333333");
        // The home items appear only after the main screen has loaded, so the click waits for
        // them.
        waitFor(() -> main.findViewById(R.id.home_item2) != null);
        main.findViewById(R.id.home_item2).performClick();
        StandardRateActivity a = next(main, StandardRateActivity.class);
        // The reset state has two unfinished forms, so the 未完成 tab is ready once it shows two
        // rows.
        waitFor(() -> rows(list(a, 0)).size() == 2);
        return a;
    }

    /** Shows the 已完成 tab once it lists n forms. */
    static void done(StandardRateActivity a, int n) {
        ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(1).performClick();
        // The list may load after the tab is shown, so this waits for the expected count.
        waitFor(() -> rows(list(a, 1)).size() == n);
    }

    static RecyclerView list(StandardRateActivity a, int tab) {
        return tab(a, tab).getView().findViewById(R.id.recycleview);
    }

    static Fragment tab(StandardRateActivity a, int tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each tab fragment carries its tab number as a string under the "value" argument.
            if (f.getArguments().getString("value").equals(tab + "")) return f;
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The texts of each row shown (the empty view counts as none). */
    static List<List<String>> rows(RecyclerView rv) {
        // Lets the list lay out rows for data that has just arrived before its children are read.
        frame();
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            // Only laid-out children are read, so a long list gives just the rows that are on
            // screen.
            if (rv.getChildViewHolder(v).getItemViewType() == 0) out.add(texts(v));
        }
        return out;
    }

    static State.Form form(String code) {
        // Returns the live server object, so changing it affects the server's later replies.
        for (State.Form f : server.state.forms) if (f.SALE_CODE.equals(code)) return f;
        throw new AssertionError(code);
    }

    /** Taps a form's row and waits for its detail. */
    static StandardRateDetailActivity detail(StandardRateActivity a, int tab, int pos) {
        row(list(a, tab), pos).performClick();
        StandardRateDetailActivity d = next(a, StandardRateDetailActivity.class);
        // The order id is filled in only when the detail request has been answered.
        waitFor(() -> text(d, R.id.order_id).length() > 0);
        return d;
    }

    /** Enters the count on the detail and goes on to the charge items. */
    static ChargeListActivity charges(StandardRateDetailActivity d, String count) {
        type(d, R.id.bcqr_number, count);
        click(d, R.id.btn_submit);
        ChargeListActivity c = next(d, ChargeListActivity.class);
        // The server's charge list has four items, so the screen is ready at four rows.
        waitFor(() -> rows(c.findViewById(R.id.recycleview)).size() == 4);
        return c;
    }

    static void tap(ChargeListActivity c, int pos, int id) {
        row(c.findViewById(R.id.recycleview), pos).findViewById(id).performClick();
        frame();
    }

    /** Ticks 2 × 铜管 and 1 × 打孔 (51.0; 支架 gets a count but no tick) and goes on to the payment. */
    static ChargeConfirmActivity payment(ChargeListActivity c) {
        // The total is 2 × 15.5 + 1 × 20.0 = 51.0. The + on row 1 changes its count, but since
        // that row is not ticked, its price is left out.
        tap(c, 0, R.id.charge_item_isselect);
        tap(c, 0, R.id.charge_item_btn_add);
        tap(c, 0, R.id.charge_item_btn_add);
        tap(c, 2, R.id.charge_item_isselect);
        tap(c, 2, R.id.charge_item_btn_add);
        tap(c, 1, R.id.charge_item_btn_add);
        assertEquals("51.0", text(c, R.id.price));
        click(c, R.id.btn_submit);
        return next(c, ChargeConfirmActivity.class);
    }

    static boolean closed(Activity... list) {
        // True only when every activity given is finishing; an empty argument list gives true.
        for (Activity x : list) if (!x.isFinishing()) return false;
        return true;
    }

    @Test
    public void feeFormsByStateDialAndOpenDetail() {
        StandardRateActivity a = forms();
        assertEquals(Arrays.asList("单号：", "SF2001", "未确认", "类型：", "安装", "单位：", "历下服务网点", "联系人：", "王五",
                "电话：", "13700000021", "拨打", "上门时间：", "2024-05-06 10:00", "地址：", "山东省济南市历下区文化东路3号"),
                rows(list(a, 0)).get(0));
        assertEquals(Arrays.asList("SF2002", "部分确认"), rows(list(a, 0)).get(1).subList(1, 3));
        done(a, 1);
        assertEquals(Arrays.asList("SF2003", "已确认"), rows(list(a, 1)).get(0).subList(1, 3));

        // Row 1's button should open the dialer, not call, with the second form's number.
        row(list(a, 0), 1).findViewById(R.id.standar_btn_phone).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000022", dial.getDataString());
        // The detail opening is itself the check, because detail() fails on timeout.
        detail(a, 0, 1);
    }

    @Test
    public void dialWithoutPhoneNumberSaysThereIsNone() {
        // The number is removed before anything loads, so both the list and the detail get a form
        // without one.
        form("SF2001").PHONE = null;
        StandardRateActivity a = forms();
        row(list(a, 0), 0).findViewById(R.id.standar_btn_phone).performClick();
        assertEquals("无可拨打的手机号", toast());
        StandardRateDetailActivity d = detail(a, 0, 0);
        // Cleared so the next assertion sees the detail screen's own toast, not the list's earlier
        // one.
        ShadowToast.reset();
        click(d, R.id.btn_call_phone);
        assertEquals("无可拨打的手机号", toast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void tabWhoseViewIsRebuiltRefreshesOnce() {
        StandardRateActivity a = forms();
        FragmentManager fm = a.getSupportFragmentManager();
        Fragment tab0 = tab(a, 0);
        Intent refresh = new Intent(Action.refreshStandarList);
        // as a pager lets go of a page's view and builds it again
        fm.beginTransaction().detach(tab0).commitNow();
        // The broadcast arrives while the tab has no view, which must not break the tab.
        a.sendBroadcast(refresh);
        frame();
        fm.beginTransaction().attach(tab0).commitNow();
        // After the view is rebuilt there must still be one receiver for each of the two tabs, not
        // an extra one from the rebuild.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh).size()); // one a tab
        // With one form gone on the server, the next refresh must leave a single row.
        server.state.forms.remove(form("SF2001"));
        a.sendBroadcast(refresh);
        waitFor(() -> rows(list(a, 0)).size() == 1);
    }

    @Test
    public void formDetailShowsCountsAndLeadsToChargesAndHistory() {
        StandardRateActivity a = forms();
        StandardRateDetailActivity d = detail(a, 0, 1);
        // The list starts at the order header, which leaves out the texts above it on the screen.
        List<String> shown = texts(d.findViewById(android.R.id.content));
        assertEquals(Arrays.asList("订单信息：SF2002", "服务网点：市中服务网点", "服务类别：安装", "导入时间：2024-05-02 08:00",
                "客户：赵六", "联系方式：13700000022", "地址：", "山东省济南市市中区纬二路5号", "服务时间：2024-05-03 14:00", "备注：",
                "待确认数量", "2", "已确认数量", "2", "查看 ›", "已收费金额", "￥40", "本次确认数量", "请输入数量", "下一步"),
                shown.subList(shown.indexOf("订单信息：SF2002"), shown.size()));
        click(d, R.id.llt_btn_tohistory);
        assertEquals("SF2002", next(d, ChargeHistoryActivity.class).getIntent().getStringExtra("orderid"));
        ChargeListActivity c = charges(d, "2");
        assertEquals("SF2002", c.getIntent().getStringExtra("orderid"));
        // The confirmed count travels to the charge list as a string extra.
        assertEquals("2", c.getIntent().getStringExtra("ordernumber"));

        done(a, 1);
        StandardRateDetailActivity done = detail(a, 1, 0);
        // A finished form shows its state, hides the bottom buttons, and shows ￥0 here because
        // nothing was charged.
        assertShown(done.findViewById(R.id.state_2));
        assertEquals(View.GONE, done.findViewById(R.id.bottom_llt_btn).getVisibility());
        assertEquals("2", text(done, R.id.qr_num));
        assertEquals("￥0", text(done, R.id.ew_money));
        click(done, R.id.tv_btn_toHistory);
        next(done, ChargeHistoryActivity.class);
    }

    @Test
    public void chargeItemsTotalFollowsAndZeroConfirmsWithoutCharge() {
        StandardRateActivity a = forms();
        StandardRateDetailActivity d = detail(a, 0, 0);
        ChargeListActivity c = charges(d, "2");
        RecyclerView rv = c.findViewById(R.id.recycleview);
        // Each row reads as name, unit price, minus, count, plus, and every count starts at 0.
        assertEquals(Arrays.asList("铜管(米)", "￥15.5", "-", "0", "+"), rows(rv).get(0));
        tap(c, 0, R.id.charge_item_isselect);
        tap(c, 0, R.id.charge_item_btn_add);
        tap(c, 0, R.id.charge_item_btn_add);
        assertEquals("31.0", text(c, R.id.price));
        // Tapping the count opens a dialog for typing it, which accepts fractions.
        tap(c, 1, R.id.charge_item_et);
        Dialog q = ShadowDialog.getLatestDialog();
        ((EditText) q.findViewById(R.id.et)).setText("1.5");
        q.findViewById(R.id.complete).performClick();
        frame();
        assertEquals("1.5", rows(rv).get(1).get(3));
        // An unticked row's count leaves the total as it was.
        assertEquals("31.0", text(c, R.id.price));
        tap(c, 1, R.id.charge_item_isselect);
        // Ticking row 1 adds 1.5 × 9.0 = 13.5, giving 31.0 + 13.5 = 44.5.
        assertEquals("44.5", text(c, R.id.price));
        tap(c, 0, R.id.charge_item_btn_red);
        // Row 0 goes down to 1, so the total is 15.5 + 13.5 = 29.0.
        assertEquals("29.0", text(c, R.id.price));
        tap(c, 0, R.id.charge_item_isselect);
        tap(c, 1, R.id.charge_item_isselect);
        assertEquals("0.0", text(c, R.id.price));

        // With a zero total, submitting asks for confirmation instead of opening the payment
        // screen.
        click(c, R.id.btn_submit);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("提交成功");
        assertTrue(closed(c, d));
        State.Form f = form("SF2001");
        // The server records the confirmation with no collect type and no money.
        assertEquals(2, f.CONFIRMED_INSTALL);
        assertEquals(1, f.formItems.size());
        assertNull(f.formItems.get(0).collectType);
        assertEquals(0, f.formItems.get(0).collectMoney, 0);
        // Two confirmed out of more pending moves the form from 未确认 to 部分确认.
        waitFor(() -> rows(list(a, 0)).get(0).contains("部分确认"));
    }

    @Test
    public void cashPaymentConfirmsAtOnce() {
        StandardRateActivity a = forms();
        StandardRateDetailActivity d = detail(a, 0, 0);
        ChargeListActivity c = charges(d, "5");
        ChargeConfirmActivity p = payment(c);
        assertEquals("51.0", text(p, R.id.tv_price));
        // The payment screen lists only the ticked items, with their counts shown as decimals.
        assertEquals(Arrays.asList(Arrays.asList("铜管(米)", "￥15.5", "x2.0"), Arrays.asList("打孔(个)", "￥20.0", "x1.0")),
                rows(p.findViewById(R.id.recycleview)));
        // 现金 tapped, then the choice dismissed: on the next open the shown 系统二维码 is what goes through
        click(p, R.id.llt_type);
        click(p, R.id.iv_item2);
        // The chooser's overlay is the last child of the content root; tapping it closes the
        // chooser without submitting.
        ViewGroup root = p.findViewById(android.R.id.content);
        root.getChildAt(root.getChildCount() - 1).performClick();
        // Lets the chooser's closing run out before it is opened again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        click(p, R.id.llt_type);
        click(p, R.id.submit);
        assertEquals("系统二维码", text(p, R.id.tv_type));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        click(p, R.id.llt_type);
        click(p, R.id.iv_item2);
        click(p, R.id.submit);
        // Choosing 现金 and submitting applies it, and the submit button's text changes to 确 认.
        assertEquals("现金", text(p, R.id.tv_type));
        assertEquals("确 认", text(p, R.id.btn_submit));
        click(p, R.id.btn_submit);
        waitToast("提交成功");
        assertTrue(closed(p, c, d));
        State.Form f = form("SF2001");
        // All five are confirmed, with 51 charged and collect type "0" for cash.
        assertEquals(5, f.CONFIRMED_INSTALL);
        assertEquals(51, f.surcharge, 0);
        State.FormItem i = f.formItems.get(0);
        assertEquals("0", i.collectType);
        assertEquals(5, i.confirmCount);
        // Only the ticked items C1 and C3 are recorded, with their counts; the unticked item is
        // not.
        assertEquals("C1 2 C3 1 ", lines(i));
        // A fully confirmed form leaves the 未完成 tab and joins the 已完成 tab.
        waitFor(() -> rows(list(a, 0)).size() == 1);
        done(a, 2);
        assertEquals("SF2001", rows(list(a, 1)).get(0).get(1));
    }

    static String lines(State.FormItem i) {
        // Gives each line's ID and ITEM_COUNT, each followed by a space; an empty line list gives
        // "".
        String s = "";
        for (Map<String, String> l : i.formItemChildList) s += l.get("ID") + " " + l.get("ITEM_COUNT") + " ";
        return s;
    }

    @Test
    public void qrPaymentWaitsUntilPaid() throws Exception {
        StandardRateActivity a = forms();
        StandardRateDetailActivity d = detail(a, 0, 0);
        ChargeListActivity c = charges(d, "3");
        ChargeConfirmActivity p = payment(c);
        // The default payment type is the QR code, so submitting opens the QR screen.
        assertEquals("系统二维码", text(p, R.id.tv_type));
        click(p, R.id.btn_submit);
        CollectMoneyActivity m = next(p, CollectMoneyActivity.class);
        assertEquals("￥51.0", text(m, R.id.tv_price));
        waitFor(() -> ((ImageView) m.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        // The single payment the server created for this QR code.
        State.Payment pay = server.state.payments.values().iterator().next();
        // Twelve simulated seconds of polling, with real sleeps so the replies arriving on other
        // threads can land. An unpaid payment must close nothing and confirm nothing.
        for (int i = 0; i < 12; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertFalse(m.isFinishing() || p.isFinishing());
        assertEquals(0, form("SF2001").CONFIRMED_INSTALL);

        // The next poll sees the payment as paid and closes the screens.
        pay.paid = true;
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return m.isFinishing();
        });
        assertEquals("收钱成功", toast());
        assertTrue(closed(p, c, d));
        State.Form f = form("SF2001");
        assertEquals(3, f.CONFIRMED_INSTALL);
        assertEquals(51, f.surcharge, 0);
        // The QR payment is recorded with collect type "1".
        assertEquals("1", f.formItems.get(0).collectType);
        assertEquals("C1 2 C3 1 ", lines(f.formItems.get(0)));
        waitFor(() -> rows(list(a, 0)).get(0).contains("部分确认"));
    }

    @Test
    public void leavingTheQrScreenEndsItsPolling() throws Exception {
        ChargeConfirmActivity p = payment(charges(detail(forms(), 0, 0), "3"));
        click(p, R.id.btn_submit);
        ActivityController<CollectMoneyActivity> m = nextController(p, CollectMoneyActivity.class);
        // Reads the private handler by reflection; a pending message of what 0 is the scheduled
        // poll.
        Field poll = CollectMoneyActivity.class.getDeclaredField("mHandler");
        poll.setAccessible(true);
        Handler h = (Handler) poll.get(m.get());
        assertTrue(h.hasMessages(0));
        // Taking the screen through destroy must remove the pending poll.
        m.pause().stop().destroy();
        assertFalse(h.hasMessages(0));
    }

    @Test
    public void chargeHistoryListsEachConfirmation() {
        // Adds a second, QR-paid confirmation with one line to the form that already has one
        // confirmation.
        State.FormItem qr = new State.FormItem();
        qr.collectType = "1";
        qr.confirmTime = "2024-05-04 09:30:00";
        qr.confirmCount = 1;
        qr.collectMoney = 50;
        Map<String, String> line = new HashMap<>();
        line.put("ITEM_NAME", "加氟");
        line.put("MONEY", "50");
        line.put("PRICE", "50");
        line.put("ITEM_COUNT", "1");
        line.put("TYPE", "次");
        qr.formItemChildList.add(line);
        form("SF2002").formItems.add(qr);
        StandardRateDetailActivity d = detail(forms(), 0, 1);
        click(d, R.id.llt_btn_tohistory);
        ChargeHistoryActivity h = next(d, ChargeHistoryActivity.class);
        waitFor(() -> rows(h.findViewById(R.id.recycleview)).size() == 2);
        frame();
        // Entries appear in order, and each item reads as name, money, then (price*count unit).
        assertEquals(Arrays.asList(Arrays.asList("确认时间：", "2024-05-03 16:00:00", "确认数量：", "2", "收费金额：", "￥40",
                "收费方式：", "现金", "收费项目：", "铜管31(15.5*2米)", "支架9(9*1个)"), Arrays.asList("确认时间：",
                "2024-05-04 09:30:00", "确认数量：", "1", "收费金额：", "￥50", "收费方式：", "二维码", "收费项目：", "加氟50(50*1次)")),
                rows(h.findViewById(R.id.recycleview)));
    }

    @Test
    public void countRulesAndErrors() {
        StandardRateActivity a = forms();
        StandardRateDetailActivity d = detail(a, 0, 1);
        // An empty count and a zero count are refused with the same toast.
        for (String n : new String[]{"", "0"}) {
            type(d, R.id.bcqr_number, n);
            click(d, R.id.btn_submit);
            assertEquals("请输入本次确认数量", toast());
        }
        // 3 is more than the two still pending on this form.
        type(d, R.id.bcqr_number, "3");
        click(d, R.id.btn_submit);
        assertEquals("本次确认数量大于待确认数量,请重新输入", toast());
        assertNull(shadowOf(d).getNextStartedActivity());

        // Another device confirms meanwhile: the server refuses the count and the screens stay.
        ChargeListActivity c = charges(d, "2");
        // Raising the server's confirmed count makes the submitted count no longer fit.
        form("SF2002").CONFIRMED_INSTALL = 3;
        click(c, R.id.btn_submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("确认数量错误");
        assertFalse(c.isFinishing() || d.isFinishing());
        // Only the form's earlier record remains; nothing was added.
        assertTrue(form("SF2002").formItems.size() == 1);

        // Nothing confirmed yet: the history link does nothing.
        StandardRateDetailActivity none = detail(a, 0, 0);
        // This form has no confirmations yet.
        click(none, R.id.llt_btn_tohistory);
        assertNull(shadowOf(none).getNextStartedActivity());

        // No phone number: no dialer.
        done(a, 1);
        // The finished form has no phone number.
        row(list(a, 1), 0).findViewById(R.id.standar_btn_phone).performClick();
        assertEquals("无可拨打的手机号", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
