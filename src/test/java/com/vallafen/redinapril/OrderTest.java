/*
 * Drives an installer's order screens under Robolectric against the stub server, checking what
 * each screen shows and what `server.state` records after each tap. The static helpers turn views
 * into plain strings (order rows, alert texts, detail buttons), open screens and wait for their
 * data, and hand picker results back through shadow activities, so the tests compose them instead
 * of reading views directly. The stub server's state is shared: tests read it to assert status
 * changes, and some edit it before opening a screen so that the screen loads the edited order.
 * Every test first calls installer(), which logs in with the installer account and waits for its
 * home screen.
 */
package com.vallafen.redinapril;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.vallafen.redinapril.Activity.CommentsActivity;
import com.vallafen.redinapril.Activity.CompleteActivity;
import com.vallafen.redinapril.Activity.ConfirmActivity;
import com.vallafen.redinapril.Activity.ConfirmMessageActivity;
import com.vallafen.redinapril.Activity.DoorMessageActivity;
import com.vallafen.redinapril.Activity.MainActivity;
import com.vallafen.redinapril.Activity.OrderDetailActivity;
import com.vallafen.redinapril.Activity.QueryOrderActivity;
import com.vallafen.redinapril.Activity.SendOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import stubserver.State;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h1600dp")
public class OrderTest extends AppTest {

    /**
     * Counts the adapter's items, not the laid-out children, so rows off screen are included; the
     * view must be a RecyclerView or the cast throws.
     */
    static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Each order row shown as "SO1003 已接单" (order number and status). */
    static List<String> orders(RecyclerView rv) {
        // Only attached children are read, which is why the class asks for a tall screen. Children
        // without an R.id.number view, such as a no-data row, are skipped.
        frame();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            // substring(4) drops the four-character label, e.g. "订单号：SO1001" becomes "SO1001",
            // which is then joined with the status text.
            if (v.findViewById(R.id.number) != null) out.add(text(v, R.id.number).substring(4) + " " + text(v, R.id.status_tv));
        }
        return out;
    }

    static State.Order order(String id) {
        // Linear search of the server's orders. An unknown id fails the test, with the id as the
        // message.
        for (State.Order o : server.state.orders) if (o.orderId.equals(id)) return o;
        throw new AssertionError(id);
    }

    /** Waits for the alert with this message and presses one of its buttons. */
    static void answer(String message, int which) {
        // Waits for any showing AlertDialog. The message check below then fails if a different
        // alert came up first.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains(message));
        // which is BUTTON_POSITIVE or BUTTON_NEGATIVE; the tests use both.
        d.getButton(which).performClick();
        frame();
    }

    static MainActivity installer() {
        MainActivity main = login("installer1", "111111");
        // home_item2 opens My orders and home_item1 the dispatched list, so the home is usable
        // once this view exists.
        waitFor(() -> main.findViewById(R.id.home_item2) != null);
        return main;
    }

    static OrderDetailActivity detail(String id) {
        // Opens the detail directly with the "orderid" extra, without going through the list.
        OrderDetailActivity d = open(OrderDetailActivity.class, new Intent().putExtra("orderid", id));
        // The order-number text ends with the id only once the server's reply is shown, so callers
        // can read the detail straight away.
        waitFor(() -> text(d, R.id.order_number).endsWith(id));
        return d;
    }

    /** The action buttons shown at the bottom of the detail. */
    static List<String> buttons(OrderDetailActivity d) {
        // Collects the texts under btn_item1's parent. The detail tests compare this list with the
        // expected buttons for each order state.
        return texts((View) d.findViewById(R.id.btn_item1).getParent());
    }

    /** My orders' list of one tab ("0" 未完成, "1" 已完成, "ALL" 全部); the tab is tapped first. */
    static RecyclerView tab(SendOrderActivity a, String id) {
        ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(Arrays.asList("0", "1", "ALL").indexOf(id)).performClick();
        // Each fragment in the manager is expected to carry an "id" argument. The one whose id
        // matches the tapped tab gives its list.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getString("id").equals(id)) return f.getView().findViewById(R.id.recycleview);
        }
        throw new AssertionError(id);
    }

    /** A photo file as the gallery returns it. */
    static Uri photo(int seed) throws IOException {
        // The temp file lives in the app's cache, and Uri.fromFile gives the file: URI that the
        // picker result carries.
        File f = File.createTempFile("pick", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(jpeg(seed));
        }
        return Uri.fromFile(f);
    }

    /** A noisy 800x600 JPEG: under real-pixel graphics over 300 KB, so Luban compresses it. */
    static byte[] jpeg(int seed) {
        // 800 × 600 = 480,000 pixels.
        int[] px = new int[800 * 600];
        Random r = new Random(seed);
        // Alpha is forced opaque over random RGB. The same seed gives the same bytes, so different
        // seeds give different photos.
        for (int i = 0; i < px.length; i++) px[i] = 0xff000000 | r.nextInt();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // Quality 100 keeps the noise, so the file stays large. The completion test checks that
        // each one is over 300 × 1024 bytes.
        Bitmap.createBitmap(px, 800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, o);
        return o.toByteArray();
    }

    /** Taps an add tile, chooses a menu (拍照 or 相册) in the bottom layer and returns the picker's request. */
    static Intent choose(Activity a, View tile, int menu) {
        // Tapping the tile's image opens the bottom layer, and the menu id picks either camera or
        // gallery.
        tile.findViewById(R.id.iv).performClick();
        frame();
        a.findViewById(menu).performClick();
        // Advances the main looper by 350 ms so that work posted after the menu tap runs before
        // the started activity is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(350));
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Both the camera and the gallery are started with request code 188.
        assertEquals(188, r.requestCode);
        return r.intent;
    }

    /** Picks the images in the gallery (several at once, as the system chooser returns them). */
    static void gallery(Activity a, View tile, Uri... uris) {
        Intent req = choose(a, tile, R.id.pop_menu2);
        assertEquals(Intent.ACTION_GET_CONTENT, req.getAction());
        // uris needs at least one element, since the first one creates the ClipData and the rest
        // are added as items.
        ClipData c = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) c.addItem(new ClipData.Item(uris[i]));
        Intent res = new Intent();
        res.setClipData(c);
        // The result is delivered against the same request intent, so it reaches the screen as
        // request 188 with RESULT_OK.
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, res);
    }

    @Test
    public void dispatchedOrdersAreAcceptedOrRefusedAndLeaveTheList() {
        // Installer session; the dispatched list holds two orders, SO1001 and SO1002.
        MainActivity main = installer();
        click(main, R.id.home_item1);
        RecyclerView rv = next(main, QueryOrderActivity.class).findViewById(R.id.recycleview);
        waitFor(() -> orders(rv).size() == 2);
        assertEquals(Arrays.asList("订单号：SO1001", "2024-05-06 09:00", "赵敏13900000011", "服务时间：", "2024-05-08 10:00",
                "地址：", "山东省济南市历下区泉城路1号", "拒绝", "接单"), texts(row(rv, 0)));

        // Accepting turns the server status to "4", and the row then leaves the list: two rows
        // become one.
        row(rv, 0).findViewById(R.id.btn_accept).performClick();
        answer("接单成功，可在我的工单里查看此单", BUTTON_POSITIVE);
        assertEquals("4", order("SO1001").status);
        waitFor(() -> orders(rv).size() == 1);
        assertEquals("订单号：SO1002", text(row(rv, 0), R.id.number));

        // Refusing asks for confirmation first. After it the status is "5" and the empty list
        // shows its no-data text.
        row(rv, 0).findViewById(R.id.btn_refused).performClick();
        answer("确定拒接此单?", BUTTON_POSITIVE);
        waitFor(() -> orders(rv).isEmpty() && texts(rv).contains("暂无数据"));
        assertEquals("5", order("SO1002").status);
    }

    @Test
    public void myOrdersListEachTabsStatesAndOpenTheDetail() {
        MainActivity main = installer();
        click(main, R.id.home_item2);
        SendOrderActivity a = next(main, SendOrderActivity.class);
        // Tab "0" holds the two open orders and tab "1" holds four; "ALL" shows 2 + 4 = 6.
        waitFor(() -> orders(tab(a, "0")).size() == 2);
        assertEquals(Arrays.asList("SO1003 已接单", "SO1004 已上门"), orders(tab(a, "0")));
        View first = row(tab(a, "0"), 0);
        assertEquals(Arrays.asList("孙立13900000013", "2024-05-07 09:00", "山东省济南市槐荫区经十路20号"),
                Arrays.asList(text(first, R.id.title), text(first, R.id.time), text(first, R.id.address)));
        waitFor(() -> orders(tab(a, "1")).size() == 4);
        assertEquals(Arrays.asList("SO1005 待评价", "SO1006 已完成", "SO1007 退款中", "SO1008 已退款"), orders(tab(a, "1")));
        waitFor(() -> orders(tab(a, "ALL")).size() == 6);

        // The second row of tab "0" is SO1004, so the detail must open on that order.
        row(tab(a, "0"), 1).performClick();
        OrderDetailActivity d = next(a, OrderDetailActivity.class);
        waitFor(() -> text(d, R.id.order_number).equals("订单编号：SO1004"));
    }

    @Test
    public void orderDetailShowsTheOrderTheButtonsOfItsStateAndDials() {
        installer();
        OrderDetailActivity d = detail("SO1004");
        // Reads the texts under the order number's grandparent, i.e. the whole header, contact and
        // product block of the detail.
        assertEquals(Arrays.asList("订单编号：SO1004", "订单状态：已上门", "派单时间", "2024-05-03 09:00", "接单时间", "2024-05-03 10:00",
                "联系人", "李雷", "联系电话", "13900000014", "地址：山东省济南市天桥区北园大街5号", "服务时间：2024-05-04 15:00", "商品",
                "空调安装", "数量：2", "加氟", "数量：1"), texts((View) d.findViewById(R.id.order_number).getParent().getParent()));
        assertEquals(Arrays.asList("上门信息", "订单完成"), buttons(d));
        // Dialing starts ACTION_DIAL with a tel: URI and does not place the call.
        click(d, R.id.btn_call_phone);
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Arrays.asList(Intent.ACTION_DIAL, "tel:13900000014"), Arrays.asList(dial.getAction(), dial.getDataString()));

        // Each following detail shows the buttons of one state: SO1003 已接单, SO1005 待评价, SO1006
        // 已完成.
        assertEquals(Collections.singletonList("上门确认"), buttons(detail("SO1003")));
        assertEquals(Arrays.asList("上门信息", "产品照片"), buttons(detail("SO1005")));
        assertEquals(Arrays.asList("上门信息", "产品照片", "评价信息"), buttons(detail("SO1006")));
        // Refund states: the visit record only when the visit has photos.
        assertEquals(Collections.singletonList("上门信息"), buttons(detail("SO1007")));
        assertEquals(Collections.emptyList(), buttons(detail("SO1008")));
    }

    @Test
    public void onSiteConfirmationUploadsPhotosWithTheLocationAndMarksTheOrderVisited() throws Exception {
        installer();
        Context app = RuntimeEnvironment.getApplication();
        // Wi-Fi off: AMap's network positioning gives up at once instead of waiting (in real time) for a Wi-Fi scan.
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // The GPS provider is enabled on the shadow location manager, so the fixes simulated in
        // locate() reach AMap.
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The camera permission is granted so that the 拍照 menu starts the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OrderDetailActivity d = detail("SO1003");
        click(d, R.id.btn_item1);
        ConfirmActivity a = next(d, ConfirmActivity.class);
        RecyclerView strip = a.findViewById(R.id.recycleview);

        // Camera path: the screen names its output file in EXTRA_OUTPUT, and that URI is given
        // JPEG bytes before RESULT_OK arrives with no data.
        Intent shot = choose(a, row(strip, 0), R.id.pop_menu1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        shadowOf(a.getContentResolver()).registerInputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new ByteArrayInputStream(jpeg(1)));
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, null);
        // The strip ends with the add tile, so counts are photos + 1. One shot gives 2, two
        // gallery picks give 4, and removing one gives 3.
        waitFor(() -> count(strip) == 2);
        gallery(a, row(strip, 1), photo(2), photo(3));
        waitFor(() -> count(strip) == 4);
        row(strip, 0).findViewById(R.id.iv_remove).performClick();
        answer("确定删除?", BUTTON_POSITIVE);
        assertEquals(3, count(strip));

        // Locate: AMap asks the device for GPS. A fix from a mock-location app is no proof of the visit: AMap drops it.
        TextView located = a.findViewById(R.id.tv_location);
        assertTrue(locate(a, gps, true).getErrorCode() != AMapLocation.LOCATION_SUCCESS);
        assertEquals("定位失败，请重试", located.getHint().toString());
        AMapLocation fix = locate(a, gps, false);
        assertEquals(AMapLocation.LOCATION_SUCCESS, fix.getErrorCode());
        assertEquals(36.6612, fix.getLatitude(), 0.01);
        // The address parts come from AMap's servers, out of reach here: the screen gets no address text.
        assertEquals("", fix.getProvince() + fix.getCity() + fix.getDistrict() + fix.getStreet());
        assertEquals("", located.getText().toString());
        // The fix has no address parts, so the location text is empty and submitting is refused.
        click(a, R.id.btn_submit);
        assertEquals("请定位后进行提交", toast());
        // What AMap's reverse geocoding would have written.
        located.setText("山东省济南市槐荫区经十路20号");

        click(a, R.id.btn_submit);
        waitToast("提交成功");
        assertTrue(a.isFinishing());
        State.Order o = order("SO1003");
        // Status "9" marks the order visited. The visit stores latitude and longitude as their
        // Double string forms, plus the address text.
        assertEquals("9", o.status);
        assertEquals(Arrays.asList(fix.getLatitude() + "", fix.getLongitude() + "", "山东省济南市槐荫区经十路20号"),
                Arrays.asList(o.visit.x, o.visit.y, o.visit.address));
        // Three strip items minus the add tile leaves two photos uploaded.
        assertEquals(2, o.visit.imgList.size());
    }

    /** Taps 定位 and sends a GPS fix each second until AMap reports one to the screen. */
    static AMapLocation locate(ConfirmActivity a, ShadowLocationManager gps, boolean mock) throws Exception {
        // A one-slot array, so that the lambda can store the fix and the loop can test it.
        AMapLocation[] fix = new AMapLocation[1];
        // Replaces the client's listener with one that records each location and still forwards it
        // to the activity's listener, so the screen reacts as usual.
        a.mLocationClient.setLocationListener(l -> a.mLocationListener.onLocationChanged(fix[0] = l));
        click(a, R.id.llt_location);
        assertEquals("定位中...", ((TextView) a.findViewById(R.id.tv_location)).getHint().toString());
        // At most 300 rounds. Each round advances the clock by one second and simulates a fresh
        // fix.
        for (int i = 0; fix[0] == null; i++) {
            assertTrue("no fix from AMap", i < 300);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(36.6612);
            l.setLongitude(116.9903);
            l.setAltitude(40);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            // The elapsed-realtime stamp comes from the advanced shadow clock, so each fix is
            // current.
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Bundle seen = new Bundle();
            // Extras report 8 satellites in use.
            seen.putInt("satellites", 8);
            l.setExtras(seen);
            // The mock flag is the only input that differs between the rejected call and the
            // accepted one.
            l.setMock(mock);
            gps.simulateLocation(l);
            // A real-time pause lets work outside the main looper run before frame().
            Thread.sleep(50);
            frame();
        }
        return fix[0];
    }

    @Test
    public void visitRecordShowsTimeAddressAndPhotos() {
        installer();
        OrderDetailActivity d = detail("SO1004");
        click(d, R.id.btn_item2);
        DoorMessageActivity a = next(d, DoorMessageActivity.class);
        // The time text fills only after the visit record's reply has arrived.
        waitFor(() -> text(a, R.id.time).length() > 0);
        assertEquals(Arrays.asList("2024-05-04 15:05:00", "山东省济南市天桥区北园大街5号"),
                Arrays.asList(text(a, R.id.time), text(a, R.id.tv_location)));
        // The visit record of SO1004 has one photo, and no add tile is shown here.
        assertEquals(1, count(a.findViewById(R.id.recycleview)));
        assertShown(row(a.findViewById(R.id.recycleview), 0).findViewById(R.id.iv));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real JPEGs, over Luban's 300 KB, so that it compresses them
    public void completionUploadsThreePhotosPerProductAndMyOrdersFollow() throws Exception {
        MainActivity main = installer();
        click(main, R.id.home_item2);
        SendOrderActivity mine = next(main, SendOrderActivity.class);
        // Opens the completion screen from My orders, so that the same SendOrderActivity can be
        // checked again after submitting.
        waitFor(() -> orders(tab(mine, "0")).size() == 2);
        row(tab(mine, "0"), 1).performClick();
        OrderDetailActivity d = next(mine, OrderDetailActivity.class);
        waitFor(() -> buttons(d).contains("订单完成"));
        click(d, R.id.btn_item5);
        CompleteActivity a = next(d, CompleteActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycleview);
        assertEquals(Arrays.asList("空调安装", "数量：2"), texts(row(rv, 0)).subList(0, 2));
        assertEquals(Arrays.asList("加氟", "数量：1"), texts(row(rv, 1)).subList(0, 2));

        // Tracks the smallest picked file, so that every uploaded file can be compared with it.
        long smallest = Long.MAX_VALUE;
        for (int p = 0; p < 2; p++) {
            RecyclerView strip = row(rv, p).findViewById(R.id.item_recycleview);
            // Seeds 0–2 go to the first product and 3–5 to the second, so all six photos differ.
            Uri[] picks = {photo(p * 3), photo(p * 3 + 1), photo(p * 3 + 2)};
            for (Uri u : picks) smallest = Math.min(smallest, new File(u.getPath()).length());
            gallery(a, row(strip, 0), picks);
            // Three photos plus the add tile gives 4.
            waitFor(() -> count(strip) == 4);
        }
        // Each pick is over 300 × 1024 = 307,200 bytes.
        assertTrue(smallest > 300 * 1024);
        click(a, R.id.btn_submit);
        waitToast("提交成功");
        State.Order o = order("SO1004");
        assertEquals("6", o.status);
        // The photos are keyed by product id, in product order.
        assertEquals(Arrays.asList("P1", "P3"), new ArrayList<>(o.proImgs.keySet()));
        for (State.Visit v : o.proImgs.values()) {
            assertEquals(3, v.imgList.size());
            // What went up is Luban's output: a JPEG smaller than any picked photo.
            for (String url : v.imgList) {
                // The name after the URL's last slash is the key of the stored bytes on the stub
                // server.
                byte[] f = server.state.files.get(url.substring(url.lastIndexOf('/') + 1));
                // Bytes 0xFF 0xD8 are the JPEG start-of-image marker.
                assertTrue(f.length < smallest && (f[0] & 0xff) == 0xff && (f[1] & 0xff) == 0xd8);
            }
        }
        // The follow-up screen's broadcast makes My orders reload.
        waitFor(() -> orders(tab(mine, "0")).equals(Collections.singletonList("SO1003 已接单")));
        // SO1004 moves from the open tab to the done tab as 待评价.
        waitFor(() -> orders(tab(mine, "1")).contains("SO1004 待评价"));
    }

    @Test
    public void completionAddTileOfARowBoundLaterOpensThePicker() throws Exception {
        installer();
        // Adds six one-unit products, so the completion screen has 2 + 6 = 8 rows.
        for (int i = 0; i < 6; i++) {
            State.OrderProduct pr = new State.OrderProduct();
            pr.projectId = "X" + i;
            pr.projectName = "移机" + i;
            pr.projectNum = "1";
            order("SO1004").products.add(pr);
        }
        OrderDetailActivity d = detail("SO1004");
        waitFor(() -> buttons(d).contains("订单完成"));
        click(d, R.id.btn_item5);
        CompleteActivity a = next(d, CompleteActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycleview);
        // Row index bound is the first one that was not laid out when the count was taken.
        int bound = rv.getChildCount(); // the rows on screen; the eighth comes when scrolled to
        RecyclerView first = row(rv, 0).findViewById(R.id.item_recycleview);
        gallery(a, row(first, 0), photo(1));
        waitFor(() -> count(first) == 2);
        // the first row's photo rebinds the rows on screen before the last row is first bound
        View later = row(row(rv, bound).findViewById(R.id.item_recycleview), 0);
        later.findViewById(R.id.iv).performClick();
        frame();
        // The later row's add tile must open the bottom layer, shown by its gallery menu.
        assertShown(a.findViewById(R.id.pop_menu2));
    }

    @Test
    public void productPhotosAndTheCustomersRating() {
        installer();
        OrderDetailActivity d = detail("SO1006");
        click(d, R.id.btn_item3);
        ConfirmMessageActivity p = next(d, ConfirmMessageActivity.class);
        // The photo screen's time text shows once its data has loaded.
        waitFor(() -> text(p, R.id.time).equals("2024-04-28 11:30:00"));
        View product = row(p.findViewById(R.id.recycleview), 0);
        assertEquals(Arrays.asList("空调安装", "数量：1"), texts(product));
        // Three product photos, with no add tile on this view-only screen.
        assertEquals(3, count(product.findViewById(R.id.item_recycleview)));

        click(d, R.id.btn_item4);
        CommentsActivity c = next(d, CommentsActivity.class);
        assertEquals("师傅安装很专业", text(c, R.id.content));
        // Two star rows, with 5 and 4 filled stars.
        assertEquals(Arrays.asList(5, 4), Arrays.asList(stars(c, R.id.recycleview1), stars(c, R.id.recycleview2)));
    }

    @Test
    public void productPhotosOfAnOrderWithoutProducts() {
        installer();
        // The server order loses its products before the detail is opened.
        order("SO1006").products.clear();
        OrderDetailActivity d = detail("SO1006");
        click(d, R.id.btn_item3);
        ConfirmMessageActivity p = next(d, ConfirmMessageActivity.class);
        // The empty case is checked once the latest dialog has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(p, R.id.time));
        assertEquals(0, count(p.findViewById(R.id.recycleview)));
    }

    /** Filled stars in a five-star row. */
    static int stars(Activity a, int id) {
        // Counts the first five children of the list whose drawable came from select_icon.
        int n = 0;
        for (int i = 0; i < 5; i++) {
            ImageView star = (ImageView) row(a.findViewById(id), i);
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.select_icon) n++;
        }
        return n;
    }

    @Test
    public void rulesAndErrorsShowTheirMessages() throws Exception {
        installer();
        // An order taken meanwhile: the server's refusal is shown and the list stays; a cancelled refusal sends nothing.
        RecyclerView list = open(QueryOrderActivity.class, null).findViewById(R.id.recycleview);
        waitFor(() -> orders(list).size() == 2);
        // The status changes on the server after the list loaded, so accepting is refused and both
        // rows stay.
        order("SO1001").status = "5";
        row(list, 0).findViewById(R.id.btn_accept).performClick();
        waitToast("订单状态已变更");
        assertEquals(2, orders(list).size());
        row(list, 1).findViewById(R.id.btn_refused).performClick();
        // Cancelling the refusal leaves SO1002 at "2".
        answer("确定拒接此单?", BUTTON_NEGATIVE);
        assertEquals("2", order("SO1002").status);

        // With no phone number, dialing shows a message and starts nothing.
        order("SO1003").phone = "";
        click(detail("SO1003"), R.id.btn_call_phone);
        assertEquals("无可拨打的手机号", toast());

        // On-site confirmation: a photo first, then a location.
        ConfirmActivity c = open(ConfirmActivity.class, new Intent().putExtra("orderid", "SO1003"));
        click(c, R.id.btn_submit);
        // With no photos, this check fails first; the location check follows once a photo exists.
        assertEquals("图片不能少于1张", toast());
        gallery(c, row(c.findViewById(R.id.recycleview), 0), photo(1));
        waitFor(() -> count(c.findViewById(R.id.recycleview)) == 2);
        click(c, R.id.btn_submit);
        assertEquals("请定位后进行提交", toast());
        // Neither refused submit changes SO1003 from "4".
        assertEquals("4", order("SO1003").status);

        // Completion: three photos for every product; none, or two for one of them, is refused.
        OrderDetailActivity d = detail("SO1004");
        click(d, R.id.btn_item5);
        CompleteActivity a = next(d, CompleteActivity.class);
        click(a, R.id.btn_submit);
        assertEquals("请上传图片每个商品不少于3张", toast());
        for (int p = 0; p < 2; p++) {
            RecyclerView strip = row(a.findViewById(R.id.recycleview), p).findViewById(R.id.item_recycleview);
            // The first product gets three photos and the second only two.
            gallery(a, row(strip, 0), p == 0 ? new Uri[]{photo(1), photo(2), photo(3)} : new Uri[]{photo(4), photo(5)});
            // n = 4 − p: 3 + 1 tile for p = 0 and 2 + 1 tile for p = 1.
            int n = 4 - p;
            waitFor(() -> count(strip) == n);
        }
        click(a, R.id.btn_submit);
        assertEquals("请上传图片每个商品不少于3张", toast());
        // SO1004 stays at "9" because both submits were refused.
        assertEquals("9", order("SO1004").status);
    }
}
