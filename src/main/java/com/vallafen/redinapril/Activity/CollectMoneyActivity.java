/*
 * Shows a payment QR code loaded from the url extra and polls the payment status until it is paid.
 * The first status query is sent five seconds after the first onStart. Each unpaid or failed
 * result schedules another query three seconds later, so polling goes on until payment state "1"
 * arrives or the screen is destroyed.
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.CollectMoenyBean;
import com.vallafen.redinapril.Mvp.Contract.CollectMoneyContract;
import com.vallafen.redinapril.Mvp.Presenter.CollectMoneyPresenterImpl;
import com.vallafen.redinapril.R;

public class CollectMoneyActivity extends BaseMvpActivity<CollectMoneyContract.ICollectMoneyPresenter>
        implements CollectMoneyContract.ICollectMoneyView {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Override
    protected CollectMoneyContract.ICollectMoneyPresenter createPresenter() {
        return new CollectMoneyPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.collect_money_layout;
    }

    @Override
    protected void init() {
        initTitle("二维码收款", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
        String url = getIntent().getStringExtra("url");
        String price = getIntent().getStringExtra("price");
        tvPrice.setText("￥"+price);
        RequestOptions options = new RequestOptions();
        // The disk cache is off so each opening loads the code for this trade instead of a stored
        // image.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);//缓存
        options.fitCenter();
        Glide.with(this).load(Uri.parse(url + "")).apply(options).into(ivQrCode);
    }

    /**
     * This flag stops onStart from queueing a second polling chain when the screen comes back to
     * the foreground.
     */
    private boolean isfirst = true;

    @Override
    protected void onStart() {
        super.onStart();
        if (isfirst) {
            isfirst = false;
            mHandler.sendMessageDelayed(new Message(), 5 * 1000);
        }
    }

    /**
     * Each message triggers one status query for the trade number from the intent. The reply then
     * either schedules the next message or ends the chain.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            presenter.getStatus(CollectMoneyActivity.this, getIntent().getStringExtra("no"));
        }
    };

    @Override
    public void onSuccess(CollectMoenyBean bean) {
        // When paid, this screen closes and the three earlier charge screens are finished, then a
        // broadcast makes the standard list reload.
        if (bean.getPayState().equals("1")) {
            showMessage("收钱成功");
            onBackPressed();
            App.getInstance().finishActivity(ChargeConfirmActivity.class);
            App.getInstance().finishActivity(ChargeListActivity.class);
            App.getInstance().finishActivity(StandardRateDetailActivity.class);
            sendBroadcast(new Intent("com.vallafen.redinapril.refreshStandarList"));
        } else {
            mHandler.sendMessageDelayed(new Message(), 3 * 1000);
        }
    }

    @Override
    public void onError() {
        // A failed query is retried on the same three-second interval as an unpaid result.
        mHandler.sendMessageDelayed(new Message(), 3 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen ends the polling.
        mHandler.removeCallbacksAndMessages(null);
    }
}
