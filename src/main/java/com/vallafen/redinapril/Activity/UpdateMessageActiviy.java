/*
 * Lets the user view and change their avatar, nickname and phone. init fills the screen from the
 * stored user info. A tap on a row starts either the gallery picker, with request code 188, or
 * EditInputActivity, with code 200 for the nickname or 201 for the phone. onActivityResult matches
 * those codes, updates the screen at once and asks the presenter to save the change. The
 * presenter's success callbacks store the new value through AppData.keepUserInfo and show a
 * message.
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.App.AppData;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.UserBean;
import com.vallafen.redinapril.Mvp.Contract.UpdateMessageContract;
import com.vallafen.redinapril.Mvp.Presenter.UpdateMessagePresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.Compress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateMessageActiviy extends BaseMvpActivity<UpdateMessageContract.IUpdateMessagePresenter> implements UpdateMessageContract.IUpdateMessageView {
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.llt_header)
    LinearLayout lltHeader;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.llt_nikename)
    LinearLayout lltNikename;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.llt_phone)
    LinearLayout lltPhone;

    @Override
    protected UpdateMessageContract.IUpdateMessagePresenter createPresenter() {
        return new UpdateMessagePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.update_message_layout;
    }

    @Override
    protected void init() {
        initTitle("个人资料", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
        UserBean info = getUserInfo();
        RequestOptions options = new RequestOptions();
        // The placeholder image is shown if the saved avatar URL fails to load; circleCrop draws
        // the avatar as a circle.
        options.error(R.mipmap.header);
        options.circleCrop();
        Glide.with(this).load(Uri.parse(info.getHeadUrl())).apply(options).into(header);
        name.setText(info.getUserName());
        phone.setText(info.getPhone());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or edit screen returns without RESULT_OK, so nothing on screen or on
        // the server changes.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:
                // The picker runs in single-selection mode, so only the first selected item is
                // used.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> paths = new ArrayList<>();
                paths.add(selectList.get(0).getPath());
                // The chosen image is compressed first. The compressed file is then shown as the
                // new avatar right away and its path is given to the presenter for upload.
                Compress.getInstance().startCompress(this,paths, new Compress.CompressCallback() {
                    @Override
                    public void onSuccess(File file) {
                        RequestOptions options = new RequestOptions();
                        options.error(R.mipmap.header);
                        options.circleCrop();
                        Glide.with(UpdateMessageActiviy.this).load(file).apply(options).into(header);
                        presenter.uploadHeader(UpdateMessageActiviy.this, file.getPath());
                    }
                });
                break;
            case 200:
                // The new nickname appears before the presenter reports back; onSuccessNikeName
                // then stores it.
                name.setText(data.getStringExtra("value"));
                presenter.updateNickName(this, data.getStringExtra("value"));
                break;
            case 201:
                // The phone text is also updated before the server answers, and onSuccessPhone
                // stores it.
                phone.setText(data.getStringExtra("value"));
                presenter.updatePhone(this, data.getStringExtra("value"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadSuccess(String url) {
        // Only the argument slot for the value that changed gets a non-null value: the avatar URL
        // goes in the second slot, the nickname in the fourth and the phone in the first.
        AppData.keepUserInfo(this, null, url, null, null, null);
        showMessage("修改成功");
        App.getInstance().refresh();
    }

    @Override
    public void onSuccessNikeName(String nikename) {
        AppData.keepUserInfo(this, null, null, null, nikename, null);
        showMessage("修改成功");
        App.getInstance().refresh();
    }

    /**
     * Unlike the avatar and nickname callbacks, a phone change does not call
     * App.getInstance().refresh().
     */
    @Override
    public void onSuccessPhone(String phone) {
        AppData.keepUserInfo(this, phone, null, null, null, null);
        showMessage("修改成功");
    }

    @OnClick({R.id.llt_header, R.id.llt_nikename, R.id.llt_phone})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.llt_header:
                // The request code 188 must match the case in onActivityResult that reads the
                // picked image.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .sizeMultiplier(1f)
                        .forResult(188);
                break;
            case R.id.llt_nikename:
                intent = new Intent(this, EditInputActivity.class);
                intent.putExtra("title", "设置昵称");
                // The current text is passed so the edit screen starts with it; the edited text
                // comes back under the same "value" key.
                intent.putExtra("value", name.getText().toString().trim());
                startActivityForResult(intent, 200);
                break;
            case R.id.llt_phone:
                intent = new Intent(this, EditInputActivity.class);
                intent.putExtra("title", "设置手机号");
                intent.putExtra("value", phone.getText().toString().trim());
                startActivityForResult(intent, 201);
                break;
        }

    }
}
