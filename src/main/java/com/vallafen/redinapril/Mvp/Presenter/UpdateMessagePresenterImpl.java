/*
 * Updates the user's profile through UpdateMessageModel: a header picture upload, a nickname
 * change and a phone change. Each method acts only while a view is attached. It shows the dialog,
 * adds the token from the context, and hides the dialog in both callback branches. The text
 * updates report back the value the caller passed in and never read it from the reply. The upload
 * reports the file path parsed from the reply.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.UpfileBean;
import com.vallafen.redinapril.Bean.loadPicBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.UpdateMessageContract;
import com.vallafen.redinapril.Mvp.Model.UpdateMessageModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人信息---更改
 */
public class UpdateMessagePresenterImpl extends BaseMvpPresenter<UpdateMessageContract.IUpdateMessageView>
        implements UpdateMessageContract.IUpdateMessagePresenter {
    /**
     * A single model instance shared by all three update methods.
     */
    UpdateMessageModel model = new UpdateMessageModel();

    @Override
    public void uploadHeader(Context ctx, String path) {
        if (isViewAttached()) {
            getView().showDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("token", Tool.getToken(ctx));
            // The upload list holds exactly one file built from the given path and tagged with the
            // type string image; the path is not checked before sending.
            List<UpfileBean> files = new ArrayList<>();
            files.add(new UpfileBean(new File(path), "image"));
            model.uploadHeader(ctx, params, files, "a", new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // The reply is parsed into loadPicBean, and only its filePath reaches the
                    // view; any other fields are dropped.
                    loadPicBean bean = GsonUtils.getInstance().getGson().fromJson(result, loadPicBean.class);
                    getView().onLoadSuccess(bean.getFilePath());

                }

                @Override
                public void onFail(HttpResultErrorBean e) {
                    getView().hideDialog();
                    getView().showMessage(e.getMessage());
                }
            });
        }
    }

    @Override
    public void updateNickName(Context ctx, String name) {
        if (isViewAttached()) {
            getView().showDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("token", Tool.getToken(ctx));
            params.put("nickName", name);
            model.updateNickName(ctx, params, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // name comes from the method parameter, so the view gets the nickname that was
                    // requested, not a value read from the server's reply.
                    getView().onSuccessNikeName(name);
                }

                @Override
                public void onFail(HttpResultErrorBean e) {
                    getView().hideDialog();
                    getView().showMessage(e.getMessage());
                }
            });
        }
    }

    @Override
    public void updatePhone(Context ctx, String phone) {
        if (isViewAttached()) {
            getView().showDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("token", Tool.getToken(ctx));
            params.put("phone", phone);
            model.updatePhone(ctx, params, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // As with the nickname, the submitted phone is handed back once the request
                    // succeeds, and the result string is ignored.
                    getView().onSuccessPhone(phone);
                }

                @Override
                public void onFail(HttpResultErrorBean e) {
                    getView().hideDialog();
                    getView().showMessage(e.getMessage());
                }
            });
        }
    }
}
