package com.vallafen.redinapril.App;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.vallafen.redinapril.Bean.ChargeListBean;
import com.vallafen.redinapril.Bean.OrderDetailsBean;
import com.vallafen.redinapril.Bean.UserBean;
import com.vallafen.redinapril.Tools.GroupMessage;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * The application: the list of open screens, the IM connection and data shared between screens.
 */
public class App extends Application {
    private static App instance;
    private List<Activity> activities = new ArrayList<>();
    private String titleName;
    /** Charge items picked on ChargeListActivity, shown by ChargeConfirmActivity. */
    private List<ChargeListBean.ChargeItemBean> list = new ArrayList<>();
    /** The order's products, handed from OrderDetailActivity to CompleteActivity. */
    private List<OrderDetailsBean.OrderDetailBean.ProListBean> adapterData = new ArrayList<>();

    public interface ConnectCallback {
        void onSuccess();

        void onError();
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Logger's adapters are static: start from none, as onCreate may run again in the same JVM (tests).
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        RongIM.init(this);
        RongIM.setGroupInfoProvider(new GroupMessage(), true);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes the activity unless it is already finishing, and drops it from the list.
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }

    /**
     * Closes every screen; the process itself is left to the system.
     */
    public void exit() {
        finishAllActivity();
    }

    /**
     * Connects the IM kit with the user's IM token; the callback runs on the main thread.
     */
    public void connect(String token, final ConnectCallback callback) {
        RongIM.connect(token, new RongIM.ConnectCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }

    /**
     * Hands the stored name and avatar of the user to the IM kit after either changed.
     */
    public void refresh() {
        UserBean user = AppData.getUserinfo(this);
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getUserId(), user.getUserName(), Uri.parse(user.getHeadUrl())));
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public List<ChargeListBean.ChargeItemBean> getList() {
        return list;
    }

    /**
     * Adds one item.
     */
    public void setList(ChargeListBean.ChargeItemBean item) {
        list.add(item);
    }

    public List<OrderDetailsBean.OrderDetailBean.ProListBean> getAdapterData() {
        return adapterData;
    }

    public void setAdapterData(List<OrderDetailsBean.OrderDetailBean.ProListBean> adapterData) {
        this.adapterData = adapterData;
    }
}
