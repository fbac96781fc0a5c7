/*
 * Settings screen with two rows. One opens VerifyPhoneActivity for a password change; the other
 * logs out. Logout disconnects the RongIM client, empties the stored token, finishes all
 * activities through App, sets the stored time to 0, opens LoginActivity and shows a confirmation.
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.App.AppData;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Mvp.Contract.SettingContract;
import com.vallafen.redinapril.Mvp.Presenter.SettingPresenterImpl;
import com.vallafen.redinapril.R;

import io.rong.imkit.RongIM;

public class SettingActivity extends BaseMvpActivity<SettingContract.ISettingPresenter> implements SettingContract.ISettingView {
    @BindView(R.id.setting_pwd_update)
    LinearLayout settingPwdUpdate;
    @BindView(R.id.setting_exit)
    LinearLayout settingExit;

    @Override
    protected SettingContract.ISettingPresenter createPresenter() {
        return new SettingPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_layout;
    }

    @Override
    protected void init() {
        initTitle("设置", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
    }

    @OnClick({R.id.setting_exit, R.id.setting_pwd_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_exit:
                // Logout steps run in this order: the IM disconnect and token clearing come first,
                // then the activities are finished, then the time is reset and the login screen is
                // opened. The message is shown last.
                RongIM.getInstance().disconnect();
                AppData.keepToken(SettingActivity.this,"");
                App.getInstance().finishAllActivity();
                AppData.keepTime(SettingActivity.this,0L);
                toIntent(LoginActivity.class,true);
                showMessage("退出成功");
                break;
            case R.id.setting_pwd_update:
                Intent intent = new Intent(SettingActivity.this, VerifyPhoneActivity.class);
                // VerifyPhoneActivity is opened here with the title "修改密码"; SetPwdActivity later
                // finishes it once the new password is saved.
                intent.putExtra("title", "修改密码");
                startActivity(intent);
                break;
        }
    }
}
