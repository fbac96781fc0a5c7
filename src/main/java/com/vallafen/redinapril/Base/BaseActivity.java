/*
 * Serves as the base for the app's screens. onCreate locks portrait, inflates getLayoutId(), binds
 * ButterKnife views, registers the activity with App and then calls init(), so init() can use
 * bound views. It implements MvpView with a stack of loading dialogs and offers helpers for a
 * shared header bar, titlebar colouring, Tool-backed token and session lookups, and a double-press
 * exit. onDestroy releases the ImmersionBar state and cancels OkHttp requests tagged with this
 * activity.
 */
package com.vallafen.redinapril.Base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Bean.UserBean;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.OkHttpUtils;
import com.vallafen.redinapril.Tools.Tool;
import com.gyf.barlibrary.ImmersionBar;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {


    /**
     * Holds a stack of open loading dialogs. Each showDialog pushes one and each hideDialog
     * dismisses the newest, so the calls must be paired to close every dialog.
     */
    private List<ZLoadingDialog> progress = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view must be set before ButterKnife.bind, or the bound fields find no views.
        // init() runs last so subclasses see a fully set-up screen.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        init();

    }


    protected abstract int getLayoutId();


    protected abstract void init();


    @Override
    public void showDialog() {
        ZLoadingDialog dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.SINGLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setHintText("Loading...")//提示文字
                .setCanceledOnTouchOutside(false)
                .show();
        progress.add(dialog);
    }

    @Override
    public void hideDialog() {
        // Calling this with no dialog open does nothing.
        if (progress.size() != 0) {
            progress.get(progress.size() - 1).dismiss();
            progress.remove(progress.size() - 1);
        }
    }

    @Override
    public void showMessage(String msg) {

        showToast(msg);
    }

    /**
     * hideLeft or hideRight true hides that side. INVISIBLE keeps its space so the title stays
     * centred. A non-null view replaces the side's contents.
     */
    protected void initTitle(String mtitle, boolean hideLeft, boolean hideRight, View leftview, View rightview) {
        getTitle_title().setText(mtitle);
        getTitle_left().setVisibility(hideLeft ? View.INVISIBLE : View.VISIBLE);
        getTitle_right().setVisibility(hideRight ? View.INVISIBLE : View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        if (leftview != null) {
            getTitle_left().removeAllViews();
            getTitle_left().addView(leftview, params);
        }
        if (rightview != null) {
            getTitle_right().removeAllViews();
            getTitle_right().addView(rightview, params);
        }
        // A tap on the left side goes back, which also removes the activity from App through
        // onBackPressed, and then hides the soft keyboard.
        getTitle_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.this.onBackPressed();
                Tool.hideKeybord(BaseActivity.this);
            }
        });
    }

    public enum Type {
        RED, WHITE
    }


    protected void setTitleType(Type type) {
        // A white bar needs dark status-bar icons to stay readable. The red bar keeps light ones.
        if (type == Type.WHITE) {
            setTitlebarColor(R.color.white, true);
        } else if (type == Type.RED) {
            setTitlebarColor(R.color.colorPrimaryDark, false);
        }
    }

    public String getToken() {
        return Tool.getToken(BaseActivity.this);
    }

    public String getRtoken() {
        return Tool.getRtoken(BaseActivity.this);
    }
    public String getType() {
        return Tool.getType(BaseActivity.this);
    }

    public String getSessionid() {
        return Tool.getSessionid(BaseActivity.this);
    }

    public boolean isSessionUserful() {
       // The session counts as usable while less than 1000*30*58 = 1,740,000 ms (29 minutes)
       // separates Tool.getTime() from the stored time. For example, a gap of 1,739,999 returns
       // true and 1,740,000 returns false.
       return  Tool.getTime()-Tool.getTime(BaseActivity.this)<1000*30*58;
    }

    public UserBean getUserInfo() {
        return Tool.getUserInfo(BaseActivity.this);
    }

    private void setTitleBgColor(int colorId) {
        // The layout must contain header_content, or findViewById returns null and this call
        // throws.
        findViewById(R.id.header_content).setBackgroundColor(Tool.getColor(BaseActivity.this, colorId));
    }

    private void setTitlebarColor(int colorId, boolean isblack) {
        // The status bar and the header share one colour, so they read as a single bar.
        ImmersionBar.with(this).statusBarColor(colorId).statusBarDarkFont(isblack).init();
        setTitleBgColor(colorId);
    }

    /**
     * The view is looked up again on every call. initTitle and the colour setters require the
     * layout to include the header ids.
     */
    protected LinearLayout getTitle_left() {
        return findViewById(R.id.header_left);
    }

    protected LinearLayout getTitle_right() {
        return findViewById(R.id.header_right);
    }

    protected TextView getTitle_title() {
        return findViewById(R.id.header_title);
    }


    private void showToast(String msg) {
        Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toIntent(Class<?> cls, Boolean isclose) {
        Tool.toInteng(BaseActivity.this, cls, isclose);
    }

    public String getEtStr(EditText edittext) {
        return edittext.getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is dropped from App's list after the normal back handling, so App does not
        // keep a finishing activity.
        App.getInstance().finishActivity(this);
    }


    /**
     * True during the 2-second window after a first exit press.
     */
    private boolean flag = false;

    //双击回退退出程序
    public void ExitApp() {
        // The first press shows a hint and opens a 2000 ms window. A second press inside it exits
        // the app, and after the window closes the next press counts as a first press again. The
        // Handler is bound to the calling thread's Looper, so call this from the main thread.
        if (!flag) {
            showToast("再次点击退出App");
            flag = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    flag = false;
                }
            }, 2000);
        } else {
            App.getInstance().exit();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Cancels requests that were tagged with this activity, so no further work is started for
        // a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
