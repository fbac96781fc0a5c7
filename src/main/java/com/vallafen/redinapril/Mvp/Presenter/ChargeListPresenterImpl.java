/*
 * Backs a charge list screen with three jobs: loading the list for a sale, prompting for a number
 * in a modal edit dialog, and submitting that number. The network calls show the view's progress
 * dialog, post the stored token and saleCode through ChargeListModel, and hide the dialog on both
 * success and failure. The edit dialog is kept in a field so that its button listeners, created
 * before the dialog itself, can dismiss it later.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.ChargeListBean;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.ChargeListContract;
import com.vallafen.redinapril.Mvp.Model.ChargeListModel;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class ChargeListPresenterImpl extends BaseMvpPresenter<ChargeListContract.IChargeListView>
        implements ChargeListContract.IChargeListPresenter {

    ChargeListModel model = new ChargeListModel();
    /**
     * Holds the most recent edit dialog; each dialogSuccess call replaces it.
     */
    private AlertDialog dialog;

    @Override
    public void getList(Context context, String orderid) {
        if (isViewAttached()) {
            getView().showDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("saleCode", orderid);
            map.put("token", Tool.getToken(context));
            model.getList(context, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    ChargeListBean bean = GsonUtils.getInstance().getGson().fromJson(result, ChargeListBean.class);
                    getView().onSuccess(bean);
                }

                @Override
                public void onFail(HttpResultErrorBean errorBean) {
                    getView().hideDialog();
                    getView().showMessage(errorBean.getMessage());
                }
            });
        }
    }

    @Override
    public void dialogSuccess(final Context context, final int pos) {
        View v = View.inflate(context, R.layout.edittext_layout, null);
        final EditText et = v.findViewById(R.id.et);
        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners read the dialog field at click time. By then it has been assigned,
                // because the buttons can only be reached after show.
                hideKeybord(context, dialog);
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden while the dialog is still showing, because the window
                // token comes from the dialog's focused view.
                hideKeybord(context, dialog);
                dialog.dismiss();
                getView().getEditContent(et.getText().toString().trim(), pos);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        // The dialog is not cancelable, so back or an outside tap cannot close it; only the two
        // buttons do.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    private void hideKeybord(Context context, Dialog dialog) {
        InputMethodManager m = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (m != null) {
            m.hideSoftInputFromWindow(dialog.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void submitData(Context context, String id, String number) {
        if (isViewAttached()) {
            getView().showDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("saleCode", id);
            map.put("fi.confirmCount", number);
            map.put("token", Tool.getToken(context));
            model.submit(context, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    getView().submitSuccess();
                }

                @Override
                public void onFail(HttpResultErrorBean errorBean) {
                    getView().hideDialog();
                    getView().showMessage(errorBean.getMessage());
                }
            });
        }
    }
}
