/*
 * Drives the start, login, main screen, forgotten-password and logout flows under Robolectric
 * against the test server in AppTest's server field, whose state the tests read back to check
 * tokens, codes and passwords. Each test reaches its screens with the AppTest helpers login or
 * open, and after each action that should change screen it calls next with the activity class it
 * expects. Results are checked through toasts, view texts, the values AppData keeps in the
 * application, and which activities are finishing. The helpers tab, pager and page reach the
 * ViewPager of MainActivity and the fragment class behind each of its pages.
 */
package com.vallafen.redinapril;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.vallafen.redinapril.Activity.LoginActivity;
import com.vallafen.redinapril.Activity.MainActivity;
import com.vallafen.redinapril.Activity.NewPaperActivity;
import com.vallafen.redinapril.Activity.SetPwdActivity;
import com.vallafen.redinapril.Activity.SettingActivity;
import com.vallafen.redinapril.Activity.VerifyPhoneActivity;
import com.vallafen.redinapril.Activity.WelcomeActivity;
import com.vallafen.redinapril.Adapter.MainVpAdapter;
import com.vallafen.redinapril.App.AppData;
import com.vallafen.redinapril.Fragment.MenuFragment1;
import com.vallafen.redinapril.Fragment.MenuFragment2;
import com.vallafen.redinapril.Fragment.MenuFragment3;
import com.vallafen.redinapril.Fragment.MenuFragment4;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, log in, the main screen per user type, forgotten password and log out. */
public class StartLoginTest extends AppTest {
    /**
     * The Robolectric application: AppData reads and writes its stored values through it, and its
     * shadow controls which permissions are granted.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks tab i, taken as the i-th child of the last child of the pager's parent, then idles
     * the main looper so the page change and the header title update run before the caller
     * asserts; index 2 is the page with the user's name and id.
     */
    private static void tab(MainActivity main, int i) {
        ViewGroup root = (ViewGroup) pager(main).getParent(); // the messages page has a tab bar of its own
        ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.main_viewpager);
    }

    /**
     * The fragment class the adapter supplies for page i, used to tell which pages a user type
     * gets.
     */
    private static Class<?> page(MainActivity main, int i) {
        return ((MainVpAdapter) pager(main).getAdapter()).getItem(i).getClass();
    }

    @Test
    public void startWithStoredTokenConnectsAndOpensMainDeniedTellsTheUser() {
        login("installer1", "111111");
        next(open(WelcomeActivity.class, null), MainActivity.class);
        // The IM kit connects with the stored IM token: without it the user must log in again.
        AppData.keepRtoken(app, "");
        next(open(WelcomeActivity.class, null), LoginActivity.class);

        // With READ_PHONE_STATE denied, the welcome screen must ask for it, so the request can be
        // read back below.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // Answers the request as the system would, with every permission denied.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        assertEquals("未获得所需权限，无法使用", toast());
        assertTrue(welcome.isFinishing());
        // The only started intent is the permission request itself; the next call returning null
        // shows that neither login nor main opens after the refusal.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(welcome).getNextStartedActivity().getAction());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void loginStoresTokenTypeAndUserThenOpensMain() {
        MainActivity main = login("installer1", "111111");
        // The stored token must be one the server issued, and it must map to worker w1.
        assertEquals("w1", server.state.tokens.get(AppData.getToken(app)));
        assertEquals("1", AppData.getType(app));
        assertEquals("IM-w1", AppData.getRtoken(app));
        assertEquals("工作台", text(main, R.id.header_title));
        // The name and id appear only on the third page, so the test switches to it first.
        tab(main, 2);
        assertEquals("Zhang Wei", text(main, R.id.center_name));
        assertEquals("ID : w1", text(main, R.id.center_id));
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsServerMessage() {
        LoginActivity login = open(LoginActivity.class, null);
        // Empty fields are refused before any request: no dialog appears, unlike the wrong
        // password below, whose message arrives asynchronously and needs waitToast.
        click(login, R.id.login_login);
        assertEquals("请输入用户名", toast());
        type(login, R.id.et_phone, "installer1");
        click(login, R.id.login_login);
        assertEquals("请输入密码", toast());
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
        type(login, R.id.et_pwd, "000000");
        click(login, R.id.login_login);
        waitToast("用户名或密码错误");
        // A refused login opens no screen and leaves the stored token empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", AppData.getToken(app));
        click(login, R.id.et_phone_clear);
        assertEquals("", text(login, R.id.et_phone));
    }

    @Test
    public void mainScreenPagesPerUserTypeTitleAndBack() {
        MainActivity collector = login("collector1", "333333");
        assertEquals(MenuFragment1.class, page(collector, 0));
        // The second login happens while the collector's MainActivity is still open, so the final
        // back press can check that both screens close.
        MainActivity main = login("installer1", "111111");
        assertEquals(Arrays.asList(MenuFragment1.class, MenuFragment2.class, MenuFragment3.class),
                Arrays.asList(page(main, 0), page(main, 1), page(main, 2)));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.header_right).getVisibility());
        tab(main, 2);
        assertEquals(2, pager(main).getCurrentItem());
        assertEquals("我的", text(main, R.id.header_title));
        pager(main).setCurrentItem(1); // a swipe ends here
        ShadowLooper.idleMainLooper();
        assertEquals("消息", text(main, R.id.header_title));
        // Back on any page but the first returns to page 0 instead of exiting.
        main.onBackPressed();
        assertEquals(0, pager(main).getCurrentItem());
        assertEquals("工作台", text(main, R.id.header_title));
        // The first back on page 0 only warns with a toast; only the second back press closes the
        // app.
        main.onBackPressed();
        assertEquals("再次点击退出App", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing() && collector.isFinishing()); // every open screen closes
    }

    @Test
    public void dealerGetsReportsAndAddButtonOnFirstTabOnly() {
        MainActivity main = login("dealer1", "222222");
        // Dealers get MenuFragment4 as their first page, and the add button shows only on page 0,
        // whether that page is reached by tab, swipe or back.
        assertEquals(MenuFragment4.class, page(main, 0));
        View add = main.findViewById(R.id.header_right);
        assertShown(add);
        tab(main, 1);
        assertEquals(View.INVISIBLE, add.getVisibility());
        pager(main).setCurrentItem(0);
        assertShown(add);
        pager(main).setCurrentItem(2);
        assertEquals(View.INVISIBLE, add.getVisibility());
        main.onBackPressed();
        assertShown(add);
        add.performClick();
        assertEquals(NewPaperActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSetsNewOneAndWrongCodeShowsServerMessage() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.forget_pwd);
        VerifyPhoneActivity verify = next(login, VerifyPhoneActivity.class);
        assertEquals("修改密码", text(verify, R.id.header_title));
        type(verify, R.id.et_phone, "13800000003");
        click(verify, R.id.btn_send_code);
        // The send button's text turns into a countdown number once the code request succeeds.
        waitFor(() -> text(verify, R.id.btn_send_code).matches("\\d+"));
        int left = Integer.parseInt(text(verify, R.id.btn_send_code));
        // Advancing the main looper clock by 5 seconds must lower the countdown by at least 5,
        // e.g. from 60 to 55 or less, while the button stays disabled.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(Integer.parseInt(text(verify, R.id.btn_send_code)) <= left - 5);
        assertFalse(verify.findViewById(R.id.btn_send_code).isEnabled());
        // The code the server generated for this phone; prefixing "0" gives a wrong code that the
        // server refuses.
        String code = server.state.codes.get("13800000003");
        type(verify, R.id.et_code, "0" + code);
        click(verify, R.id.btn_next);
        waitToast("验证码错误");
        type(verify, R.id.et_code, code);
        click(verify, R.id.btn_next);
        SetPwdActivity set = next(verify, SetPwdActivity.class);
        type(set, R.id.et_pwd, "654321");
        click(set, R.id.btn_submit);
        waitToast("修改成功");
        // A successful change closes both the set-password and the verify screens, leaving login
        // on top.
        assertTrue(set.isFinishing() && verify.isFinishing());
        // The phone number belongs to collector1, whose stored password on the server is now the
        // new one; below, the old password is refused and the new one logs in.
        assertEquals("654321", server.state.worker("collector1").pwd);
        type(login, R.id.et_phone, "collector1");
        type(login, R.id.et_pwd, "333333");
        click(login, R.id.login_login);
        waitToast("用户名或密码错误");
        login("collector1", "654321");

        // Settings' password entry leads to the same verify screen with the same title.
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.setting_pwd_update);
        assertEquals("修改密码", text(next(setting, VerifyPhoneActivity.class), R.id.header_title));
    }

    @Test
    public void logoutClearsTokenClosesScreensAndStartLandsOnLogin() {
        MainActivity main = login("installer1", "111111");
        tab(main, 2);
        main.findViewById(R.id.setting).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        // Logging out shows a toast, empties the stored token, finishes every open screen and
        // opens login; a later start then lands on login too.
        click(setting, R.id.setting_exit);
        assertEquals("退出成功", toast());
        assertEquals("", AppData.getToken(app));
        assertTrue(main.isFinishing() && setting.isFinishing());
        next(setting, LoginActivity.class);
        next(open(WelcomeActivity.class, null), LoginActivity.class);
    }
}
