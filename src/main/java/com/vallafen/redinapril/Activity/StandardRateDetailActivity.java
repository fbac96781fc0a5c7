/*
 * Shows the charge-confirmation detail of one work order, whose id arrives in the "orderid" intent
 * extra. On the first start the presenter is asked for the detail, and onSuccess fills the text
 * views. onSuccess then shows one of two panels: a pending panel with a submit bar for confirm
 * states "0" and "1", or a confirmed panel for state "2". Clicks are routed by view id to one of
 * four actions: dial the customer, check the entered count against the pending count and open
 * ChargeListActivity, or open ChargeHistoryActivity. The bean stored by onSuccess is what the dial
 * action later reads.
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.StandardDetailBean;
import com.vallafen.redinapril.Mvp.Contract.StandardRateDetailContract;
import com.vallafen.redinapril.Mvp.Presenter.StandardRateDetailPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.Tool;

/**
 * The view fields below carry no annotations; they are filled by the companion binding class when
 * ButterKnife.bind runs in onCreate.
 */
public class StandardRateDetailActivity extends BaseMvpActivity<StandardRateDetailContract.IStandardRateDetailPresenter> implements StandardRateDetailContract.IStandardRateDetailView {


    TextView orderId;
    TextView orderName;
    TextView orderType;
    TextView orderTime;
    TextView username;
    TextView phone;
    ImageView btnCallPhone;
    TextView address;
    TextView serviceTime;
    TextView bz;
    TextView dqrNumber;
    TextView yqrNum;
    TextView ysfNumber;
    TextView bcqrNumber;
    TextView btnSubmit;
    LinearLayout bottomLltBtn;
    LinearLayout lltBtnTohistory;
    LinearLayout state0;
    TextView qrNum;
    TextView ewMoney;
    TextView tvBtnToHistory;
    LinearLayout state2;

    /**
     * Read from the launching intent in init; it is used for the detail request and handed
     * unchanged to the charge list and history screens.
     */
    private String orderid;
    /**
     * Stays null until onSuccess stores the loaded detail, so the dial action checks it before
     * reading the phone.
     */
    private StandardDetailBean tempBean;

    @Override
    protected StandardRateDetailContract.IStandardRateDetailPresenter createPresenter() {
        return new StandardRateDetailPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.standard_rate_detail_layout;
    }

    @Override
    protected void init() {
        initTitle("工单收费确认", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
        // If the extra is absent this is null and is passed on as is.
        orderid = getIntent().getStringExtra("orderid");
    }

    // The detail is only requested on the first start
    private boolean isfirst = true;

    @Override
    protected void onStart() {
        super.onStart();
        if (isfirst) {
            isfirst = false;
            // isfirst is an instance field, so coming back from a child screen runs onStart again
            // without reloading; a newly created activity starts with it true again.
            presenter.getDetail(this, orderid);
        }
    }

    @Override
    public void onSuccess(StandardDetailBean detailBean) {
        tempBean = detailBean;
        // The order number shown comes from the intent extra, not from the loaded bean.
        orderId.setText("订单信息：" + orderid);
        orderName.setText("服务网点：" + Tool.isnull(detailBean.getWf().getDEPART_NAME()));
        orderType.setText("服务类别：" + Tool.isnull(detailBean.getWf().getFORM_TYPE()));
        orderTime.setText("导入时间：" + Tool.isnull(detailBean.getWf().getCREATE_DATE()));
        username.setText("客户：" + Tool.isnull(detailBean.getWf().getCONTACTS()));
        phone.setText("联系方式：" + Tool.isnull(detailBean.getWf().getPHONE()));
        address.setText(Tool.isnull(detailBean.getWf().getADDRESS()));
        serviceTime.setText("服务时间：" + Tool.isnull(detailBean.getWf().getSERVICE_TIME()));
        bz.setText(Tool.isnull(detailBean.getWf().getTAGGING()));
        // The state picks the panel. States "0" and "1" share the pending layout; any other value
        // leaves each panel's visibility as the layout sets it.
        String state = detailBean.getWf().getCONFIRM_STATE();

        if (state.equals("0") || state.equals("1")) {
            state0.setVisibility(View.VISIBLE);
            state2.setVisibility(View.GONE);
            bottomLltBtn.setVisibility(View.VISIBLE);
            // Appending "" turns the value into text; the submit action later parses this pending
            // count back as the upper limit for the entered count.
            dqrNumber.setText(detailBean.getWf().getNOT_INSTALL() + "");
            yqrNum.setText(detailBean.getWf().getCONFIRMED_INSTALL() + "");
            // The surcharge is shown after a yuan sign, so "12" displays as "￥12".
            ysfNumber.setText("￥" + detailBean.getSurcharge() + "");
        } else if (state.equals("2")) {
            bottomLltBtn.setVisibility(View.GONE);
            state0.setVisibility(View.GONE);
            state2.setVisibility(View.VISIBLE);
            qrNum.setText(detailBean.getWf().getCONFIRMED_INSTALL() + "");
            ewMoney.setText("￥" + detailBean.getSurcharge() + "");
        }

    }

    public void onViewClicked(View view) {
        // The intent stays null on every early return and for any unmatched id, so the
        // startActivity at the end runs only when a case has built one.
        Intent intent = null;


        switch (view.getId()) {
            case R.id.btn_call_phone:
                // A tap that comes before the detail has loaded is ignored.
                if (tempBean == null) {
                    return;
                }
                String tel = Tool.isnull(tempBean.getWf().getPHONE());
                // An empty or missing phone string shows a message instead of opening the dialer
                // with a bare "tel:".
                if (tel.length() == 0) {
                    showMessage("无可拨打的手机号");
                    return;
                }

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                intent = new Intent(Intent.ACTION_DIAL);
                Uri telData = Uri.parse("tel:" + tel);
                intent.setData(telData);
                break;
            case R.id.btn_submit:
                // A count typed as "3" against a pending count of "5" passes; "6" is refused as
                // too large, and "" or "0" asks for a count.
                String bcqr = bcqrNumber.getText().toString().trim();
                if (bcqr.length() == 0 || (Integer.valueOf(bcqr).intValue() == 0)) {
                    showMessage("请输入本次确认数量");
                    return;
                }
                String dqr = dqrNumber.getText().toString().trim();
                // The pending count parsed here is the text that onSuccess wrote into dqrNumber.
                if (Integer.valueOf(bcqr).intValue() > Integer.valueOf(dqr).intValue()) {
                    showMessage("本次确认数量大于待确认数量,请重新输入");
                    return;
                }
                intent = new Intent(this, ChargeListActivity.class);
                intent.putExtra("orderid", orderid);
                // The confirmed count is sent as the trimmed string, not as a number.
                intent.putExtra("ordernumber", bcqr);
                break;
            case R.id.llt_btn_tohistory:
                // History opens from this row only when the confirmed count parses to a non-zero
                // number. Text that will not parse, such as the layout's text before the detail
                // loads, ends the click silently.
                String yqr = yqrNum.getText().toString();
                int number;
                try {
                    number = Integer.valueOf(yqr).intValue();
                } catch (Exception e) {
                    return;
                }
                if (number == 0) {
                    return;
                }
                intent = new Intent(this, ChargeHistoryActivity.class);
                intent.putExtra("orderid", orderid);

                break;
            case R.id.tv_btn_toHistory:
                // Unlike the row above, this button opens history with no count check.
                intent = new Intent(this, ChargeHistoryActivity.class);
                intent.putExtra("orderid", orderid);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding runs after super.onCreate. Until it runs, every view field used by onSuccess
        // and onViewClicked is null.
        ButterKnife.bind(this);
    }
}
