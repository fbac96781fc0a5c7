/*
 * Drives the main screen's messages and me tabs under Robolectric against a stub server, then
 * checks what the app shows and what the server's State ends up holding. The helpers tap bottom
 * and inner tabs, find fragments and views by class, and wait on lists and images that load off
 * the main thread. They also follow each started activity, either into the IM chat screen
 * (resolved through the manifest) or into the text editor, whose result is handed back to the
 * profile screen by hand. Tests shape the app's input by editing server.state before login (extra
 * workers, a balance) or midway (clearing tokens to end the session).
 */
package com.vallafen.redinapril;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flyco.tablayout.CommonTabLayout;
import com.vallafen.redinapril.Activity.EditInputActivity;
import com.vallafen.redinapril.Activity.GroupChatActivity;
import com.vallafen.redinapril.Activity.MainActivity;
import com.vallafen.redinapril.Activity.UpdateMessageActiviy;
import com.vallafen.redinapril.Fragment.AddressListFragment;
import com.vallafen.redinapril.Fragment.GroupChatFragment;
import com.vallafen.redinapril.Fragment.MenuFragment2;
import com.vallafen.redinapril.Fragment.MenuFragment3;
import com.vallafen.redinapril.Fragment.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages tab (conversations, contacts, groups), the me page and the profile editor. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: avatars are told apart by their colour
public class MessageProfileTest extends AppTest {
    /**
     * ARGB ints compared with Bitmap.getPixel for equality, so the alpha byte must be 0xff to
     * match an opaque pixel.
     */
    static final int BLUE = 0xff4285f4, RED = 0xffea4335, GREEN = 0xff34a853, YELLOW = 0xfffbbc05;

    /** Taps a bottom tab (0 work, 1 messages, 2 me). The ViewPager's pages hold views with the same ids. */
    static void bottomTab(MainActivity main, int i) {
        // find returns the first CommonTabLayout in a depth-first walk, and child i is taken as
        // tab i in order.
        find(main.getWindow().getDecorView(), CommonTabLayout.class).getChildAt(i).performClick();
        // An always-true condition makes waitFor return on its first check; it sits between the
        // click and the next lookup.
        waitFor(() -> true);
    }

    /** Taps a page of the messages tab (0 消息, 1 通讯录, 2 群聊) and returns that page's view. */
    static View messagesPage(MainActivity main, int i, Class<? extends Fragment> page) {
        bottomTab(main, 1);
        // The pages are child fragments of MenuFragment2, so the page is looked up in its child
        // manager rather than by view id, which would be ambiguous across pages.
        Fragment m2 = frag(main.getSupportFragmentManager(), MenuFragment2.class);
        ((ViewGroup) m2.getView().findViewById(R.id.tablayout)).getChildAt(i).performClick();
        waitFor(() -> true);
        // frag returns null if the page fragment is not attached yet, and getView then throws.
        return frag(m2.getChildFragmentManager(), page).getView();
    }

    /** The IM kit's conversation screen that the activity started (through the manifest's rong:// filter). */
    static GroupChatActivity chat(Activity from, String uri) {
        // A one-slot array lets the lambda store the intent it polls, since a lambda cannot assign
        // a local.
        Intent[] i = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so this waits for the one started
        // by the preceding click.
        waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(uri, i[0].getData().toString());
        // Resolving through the package manager checks that the manifest's filter maps this URI to
        // GroupChatActivity, instead of the test naming the target itself.
        assertEquals(GroupChatActivity.class.getName(), from.getPackageManager().resolveActivity(i[0], 0).activityInfo.name);
        // The chat screen is built from that same intent, so it reads targetId and title from the
        // URI.
        return Robolectric.buildActivity(GroupChatActivity.class, i[0]).setup().get();
    }

    /** Opens EditInputActivity from a row of the profile screen, types and taps 完成; hands any result back. */
    static EditInputActivity edit(Activity profile, int row, String was, String value) {
        profile.findViewById(row).performClick();
        // Null if the click started nothing for result, which makes the next line throw.
        ShadowActivity.IntentForResult r = shadowOf(profile).getNextStartedActivityForResult();
        EditInputActivity e = Robolectric.buildActivity(EditInputActivity.class, r.intent).setup().get();
        // The editor opens prefilled with the current value.
        assertEquals(was, text(e, R.id.et));
        type(e, R.id.et, value);
        e.findViewById(R.id.header_right).performClick();
        // The result is delivered only when the editor finishes; refused input keeps it open and
        // the profile screen receives nothing.
        if (e.isFinishing()) shadowOf(profile).receiveResult(r.intent, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        waitFor(() -> true);
        return e;
    }

    /**
     * Pre-order depth-first search that also tests v itself; returns null when nothing matches.
     */
    static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        // The instanceof check in the loop condition skips the loop for leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    static <T extends Fragment> T frag(FragmentManager fm, Class<T> c) {
        // Returns the first match in getFragments order, or null.
        for (Fragment f : fm.getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    /** Waits until the view shows a picture of that colour (Glide loads on its own threads). */
    static void shows(int color, View v) {
        waitFor(() -> {
            // Anything but a BitmapDrawable (for example a placeholder, or no drawable) reads as
            // no bitmap, so waiting continues.
            Bitmap b = ((ImageView) v).getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap() : null;
            // Samples the centre pixel; for an 8x8 bitmap that is (4, 4).
            return b != null && b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == color;
        });
    }

    static RecyclerView list(View page, int rows) {
        RecyclerView rv = page.findViewById(R.id.recycleview);
        // Waits for both the item count and at least one laid-out child, since the count can be
        // reached before layout.
        waitFor(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() > 0);
        return rv;
    }

    static void worker(String id, String name) {
        State.Worker w = new State.Worker();
        // One id serves as user id, login name and phone; the avatar is a file served by the stub
        // server.
        w.userId = w.loginName = w.phone = id;
        w.userName = name;
        w.headUrl = server.baseUrl() + "files/photo1.png";
        server.state.workers.add(w);
    }

    @Test
    public void messagesTabListsTheChatsOpenedInThisRun() {
        ActivityController<MainActivity> mc = loginController("installer1", "111111");
        MainActivity main = mc.get();
        View news = messagesPage(main, 0, NewsFragment.class);
        assertEquals(Arrays.asList("消息", "通讯录", "群聊"), texts(((View) news.getParent().getParent()).findViewById(R.id.tablayout)));
        // Nothing has been chatted in this run yet, so the empty view shows.
        assertShown(news.findViewById(R.id.news_empty));
        RecyclerView contacts = list(messagesPage(main, 1, AddressListFragment.class), 3);
        contacts.getChildAt(0).performClick();
        // The contact row sends an empty title, yet the header still shows the contact's name.
        assertEquals("陈杰", text(chat(main, "rong://com.vallafen.redinapril/conversation/private?targetId=w4&title="), R.id.header_title));
        // Pausing and resuming main stands for returning from the chat screen.
        mc.pause().resume();
        list(messagesPage(main, 2, GroupChatFragment.class), 1).getChildAt(0).performClick();
        assertEquals("安装服务群", text(chat(main, "rong://com.vallafen.redinapril/conversation/group?targetId=g1&title="), R.id.header_title));
        mc.pause().resume();
        // Newest first, named as the IM kit knows them: the app's group provider, else the contact's id.
        news = messagesPage(main, 0, NewsFragment.class);
        RecyclerView rows = news.findViewById(R.id.news_list);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals(Arrays.asList("服务工作群", "群聊"), texts(rows.getChildAt(0)).subList(0, 2));
        assertEquals(Arrays.asList("w4", "单聊"), texts(rows.getChildAt(1)).subList(0, 2));
        assertEquals(View.GONE, news.findViewById(R.id.news_empty).getVisibility());
        rows.getChildAt(1).performClick();
        // A conversation row passes its shown name as the title, unlike the contact row.
        assertEquals("w4", text(chat(main, "rong://com.vallafen.redinapril/conversation/private?targetId=w4&title=w4"), R.id.header_title));
        mc.pause().resume();
        // Opening w4 again makes it the newest, so it moves to the top.
        waitFor(() -> texts(rows.getChildAt(0)).get(0).equals("w4"));
    }

    @Test
    public void contactsAreSortedByLetterWithAvatarsAndTheSideBarJumps() {
        // Added before login so the contact list loads them.
        for (String[] w : new String[][]{{"w11", "Zhou Yu"}, {"w12", "yang Le"}, {"w13", "Xu Ke"}, {"w14", "8号"}, {"w15", "Ma Li"}}) {
            worker(w[0], w[1]);
        }
        MainActivity main = login("installer1", "111111");
        View page = messagesPage(main, 1, AddressListFragment.class);
        // Eight adapter items: these five plus three others. Each row holds its own letter header,
        // which texts reads before the name.
        RecyclerView rv = list(page, 8);
        // 8号 does not start with a letter, so it files under #, which sorts ahead of C.
        assertEquals(Arrays.asList("#", "8号", "C", "陈杰", "L", "Li Na"), texts(rv).subList(0, 6));
        shows(YELLOW, rv.getChildAt(0).findViewById(R.id.iv_header));
        shows(BLUE, rv.getChildAt(1).findViewById(R.id.iv_header));
        shows(RED, rv.getChildAt(2).findViewById(R.id.iv_header));
        // Touch "M" (slot 13 of #, A..Z): Ma Li's row goes to the top, the rows after it follow in order.
        View bar = page.findViewById(R.id.main_side_bar);
        // The bar has 27 equal slots; 13.5 slot-heights is the middle of slot 13. With a height of
        // 540, y is 270, and 270 / 20 = 13.5.
        float y = 13.5f * bar.getHeight() / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        waitFor(() -> texts(rv).get(0).equals("M"));
        // No contacts fall between M and W, so Wang Fang follows Ma Li directly.
        assertEquals(Arrays.asList("M", "Ma Li", "W", "Wang Fang", "X", "Xu Ke"), texts(rv).subList(0, 6));
        shows(GREEN, rv.getChildAt(1).findViewById(R.id.iv_header));
        // After the jump, child 1 is Wang Fang (w3).
        rv.getChildAt(1).performClick();
        assertEquals("Wang Fang", text(chat(main, "rong://com.vallafen.redinapril/conversation/private?targetId=w3&title="), R.id.header_title));
    }

    @Test
    public void groupsListTheWorkersGroupsAndOpenTheGroupChat() {
        MainActivity main = login("collector1", "333333");
        // collector1 belongs to two groups.
        RecyclerView rv = list(messagesPage(main, 2, GroupChatFragment.class), 2);
        assertEquals(Arrays.asList("安装服务群", "收费结算群"), texts(rv));
        shows(YELLOW, rv.getChildAt(0).findViewById(R.id.iv_header));
        shows(GREEN, rv.getChildAt(1).findViewById(R.id.iv_header));
        rv.getChildAt(1).performClick();
        assertEquals("收费结算群", text(chat(main, "rong://com.vallafen.redinapril/conversation/group?targetId=g2&title="), R.id.header_title));
    }

    @Test
    public void mePageShowsTheLoggedInWorker() {
        MainActivity main = login("installer2", "444444");
        bottomTab(main, 2);
        View me = frag(main.getSupportFragmentManager(), MenuFragment3.class).getView();
        assertEquals("陈杰", text(me, R.id.center_name));
        assertEquals("ID : w4", text(me, R.id.center_id));
        shows(BLUE, me.findViewById(R.id.center_header));
    }

    @Test
    public void editProfileChangesAvatarNicknameAndPhone() throws Exception {
        ActivityController<MainActivity> mc = loginController("installer1", "111111");
        bottomTab(mc.get(), 2);
        View me = frag(mc.get().getSupportFragmentManager(), MenuFragment3.class).getView();
        me.findViewById(R.id.center_llt_update).performClick();
        // main pauses while the profile screen is in front, so the later resume stands for coming
        // back.
        UpdateMessageActiviy profile = next(mc.get(), UpdateMessageActiviy.class);
        mc.pause();
        assertEquals(Arrays.asList("Zhang Wei", "13800000001"), Arrays.asList(text(profile, R.id.name), text(profile, R.id.phone)));
        // Avatar: the gallery returns a small PNG, which Luban hands back as it is; it is shown, then uploaded.
        File png = new File(profile.getCacheDir(), "magenta.png");
        // A solid 8x8 magenta PNG; its exact bytes are compared with the upload later.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        profile.findViewById(R.id.llt_header).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The file URI is delivered as the gallery's answer.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        State.Worker w = server.state.worker("installer1");
        // The upload is stored under a server file name starting with f, and headUrl is switched
        // to it.
        waitFor(() -> w.headUrl.startsWith(server.baseUrl() + "files/f"));
        waitToast("修改成功");
        // The stored bytes equal the file's, so the image was not re-encoded.
        assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(png.toPath()),
                server.state.files.get(w.headUrl.substring(w.headUrl.lastIndexOf('/') + 1))));
        shows(Color.MAGENTA, profile.findViewById(R.id.header));
        // Surrounding spaces are trimmed before saving.
        edit(profile, R.id.llt_nikename, "Zhang Wei", " Zhang San ");
        waitFor(() -> w.userName.equals("Zhang San"));
        edit(profile, R.id.llt_phone, "13800000001", "13900000009");
        waitFor(() -> w.phone.equals("13900000009"));
        assertEquals(Arrays.asList("Zhang San", "13900000009"), Arrays.asList(text(profile, R.id.name), text(profile, R.id.phone)));
        // Back on the me page: redrawn from the stored values.
        profile.finish();
        mc.resume();
        waitFor(() -> text(me, R.id.center_name).equals("Zhang San"));
        shows(Color.MAGENTA, me.findViewById(R.id.center_header));
        // A fresh profile screen reads the stored phone.
        assertEquals("13900000009", text(open(UpdateMessageActiviy.class, null), R.id.phone));
    }

    @Test
    public void blankInputIsRefusedAndServerErrorsAreShown() {
        ActivityController<MainActivity> mc = loginController("installer1", "111111");
        UpdateMessageActiviy profile = open(UpdateMessageActiviy.class, null);
        // Spaces alone count as empty input.
        EditInputActivity e = edit(profile, R.id.llt_nikename, "Zhang Wei", "   ");
        assertEquals("请输入修改内容", toast());
        assertFalse(e.isFinishing());
        // The session has ended on the server: the change is refused with its message and not stored.
        server.state.tokens.clear();
        ShadowToast.reset();
        edit(profile, R.id.llt_nikename, "Zhang Wei", "Zhang San");
        waitToast("登录失效");
        assertEquals("Zhang Wei", server.state.worker("installer1").userName);
        // Reloading main still shows the old name.
        mc.pause().resume();
        bottomTab(mc.get(), 2);
        assertEquals("Zhang Wei", text(frag(mc.get().getSupportFragmentManager(), MenuFragment3.class).getView(), R.id.center_name));
        // The contact list's load fails with the server's message and stays empty.
        ShadowToast.reset();
        RecyclerView rv = messagesPage(mc.get(), 1, AddressListFragment.class).findViewById(R.id.recycleview);
        waitToast("登录失效");
        // No rows were laid out.
        assertEquals(0, rv.getChildCount());
    }
}
