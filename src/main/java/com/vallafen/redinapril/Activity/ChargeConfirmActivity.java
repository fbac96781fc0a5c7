/*
 * Confirms an on-site charge before it is sent. The items come from the app-wide list held by App,
 * which ChargeListActivity fills. The total, order id and order number come from the intent. The
 * user picks a payment type in a presenter dialog that reports back through getType. Submit sends
 * the items as JSON, and the presenter replies with getUrl. For the QR type the flow goes on to
 * CollectMoneyActivity; for cash it finishes the charge screens here and broadcasts a refresh.
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallafen.redinapril.Adapter.ChargeConfirmAdapter;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.ChargeConfirmUrlBean;
import com.vallafen.redinapril.Bean.ChargeListBean;
import com.vallafen.redinapril.Bean.ChargeSubmitBean;
import com.vallafen.redinapril.Mvp.Contract.ChargeConfirmContract;
import com.vallafen.redinapril.Mvp.Presenter.ChargeConfirmPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChargeConfirmActivity extends BaseMvpActivity<ChargeConfirmContract.IChargeConfirmPresenter>
        implements ChargeConfirmContract.IChargeConfirmView {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.llt_type)
    LinearLayout lltType;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_type)
    TextView tvType;

    private ChargeConfirmAdapter adapter;
    private String orderid;
    private String price;
    /**
     * This is the payment type sent on submit: 1 is the QR-code option and any other value is
     * cash. It starts at 1 and changes only through getType.
     */
    private int types = 1;
    private String ordernumber;

    @Override
    protected ChargeConfirmContract.IChargeConfirmPresenter createPresenter() {
        return new ChargeConfirmPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.charge_confirm_layout;
    }

    @Override
    protected void init() {
        initTitle("确认现场收费", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
        orderid = getIntent().getStringExtra("orderid");
        ordernumber = getIntent().getStringExtra("ordernumber");
        price = getIntent().getStringExtra("price");
        tvPrice.setText(price);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the shared App list, so that list must be filled before this screen
        // starts.
        adapter = new ChargeConfirmAdapter(R.layout.charge_confirm_item_layout, App.getInstance().getList());
        recycleview.setAdapter(adapter);
    }

    @OnClick({R.id.llt_type, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llt_type:
                presenter.showDialog(this,types);
                break;
            case R.id.btn_submit:
                List<ChargeListBean.ChargeItemBean> data = adapter.getData();
                ChargeSubmitBean bean = new ChargeSubmitBean();
                List<ChargeSubmitBean.ChargeItemListBean> list = new ArrayList<>();
                // Each shown item becomes an ID-and-quantity pair. For example, two rows become
                // two entries in the ChargeSubmitBean list, which Gson serializes as the last
                // argument to submit.
                for (int i = 0; i < data.size(); i++) {
                    ChargeListBean.ChargeItemBean bean1 = data.get(i);
                    list.add(new ChargeSubmitBean.ChargeItemListBean(bean1.getID(), bean1.getNumber()));
                }
                bean.setChargeItemList(list);
                // types is sent as text, so the default type goes out as "1".
                presenter.submit(this, orderid, price, types + "", ordernumber, GsonUtils.getInstance().getGson().toJson(bean));
                break;
        }
    }

    @Override
    public void getType(int type) {
        // Type 1 shows the system QR label and a "next step" button because payment continues on
        // another screen. Other types show a plain confirm button.
        tvType.setText(type == 1 ? "系统二维码" : "现金");
        btnSubmit.setText(type == 1 ? "下一步" : "确 认");
      types = type;
    }

    @Override
    public void getUrl(ChargeConfirmUrlBean bean) {
        // For QR payment, the code URL, amount and trade number are passed on. Appending "" turns
        // a null value into the text "null" instead of leaving the extra missing.
        if(types==1) {
            Intent intent = new Intent(this, CollectMoneyActivity.class);
            intent.putExtra("url", bean.getCodeUrl() + "");
            intent.putExtra("price", bean.getMoney() + "");
            intent.putExtra("no", bean.getOutTradeNo() + "");
            startActivity(intent);
        }else{
            // Cash is settled here. This closes the screen, finishes ChargeListActivity and
            // StandardRateDetailActivity, and broadcasts so the standard list reloads.
            showMessage("提交成功");
            onBackPressed();
            App.getInstance().finishActivity(ChargeListActivity.class);
            App.getInstance().finishActivity(StandardRateDetailActivity.class);
            sendBroadcast(new Intent("com.vallafen.redinapril.refreshStandarList"));
        }
    }
}
