/*
 * Lets the user pick extra charge items for an order, change each quantity and watch the running
 * total. The presenter loads the items on the first onStart and delivers them through onSuccess.
 * Every selection or quantity change updates the bean in place, redraws that row and recomputes
 * the total with calculate. Submitting with a zero total asks for confirmation, submits directly
 * and ends in submitSuccess. Otherwise the chosen items are copied into App's shared list and
 * ChargeConfirmActivity takes over.
 */
package com.vallafen.redinapril.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallafen.redinapril.Adapter.ChargeListAdapter;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.ChargeListBean;
import com.vallafen.redinapril.Mvp.Contract.ChargeListContract;
import com.vallafen.redinapril.Mvp.Presenter.ChargeListPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.Tool;

import java.util.List;

public class ChargeListActivity extends BaseMvpActivity<ChargeListContract.IChargeListPresenter>
        implements ChargeListContract.IChargeListView {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.bottom_llt_btn)
    LinearLayout bottomLltBtn;
    private ChargeListAdapter adapter;
    private String orderid;
    private String ordernumber;

    @Override
    protected ChargeListContract.IChargeListPresenter createPresenter() {
        return new ChargeListPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.charge_list_layout;
    }

    @Override
    protected void init() {
        initTitle("确认现场收费", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
        orderid = getIntent().getStringExtra("orderid");
        ordernumber = getIntent().getStringExtra("ordernumber");
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChargeListAdapter(R.layout.charge_list_item_layout, null);
        // Binding lets setEmptyView in onSuccess inflate the no-data layout.
        adapter.bindToRecyclerView(recycleview);
        recycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the listener parameter
                // shadows it.
                ChargeListBean.ChargeItemBean bean = ChargeListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.charge_item_isselect:
                        bean.setSelect(!bean.isSelect());
                        ChargeListActivity.this.adapter.notifyItemChanged(position);
                        calculate();
                        break;
                    case R.id.charge_item_et:
                        // The quantity is typed in a presenter dialog, which returns the text and
                        // the row position through getEditContent.
                        presenter.dialogSuccess(ChargeListActivity.this, position);
                        break;
                    case R.id.charge_item_btn_red:
                        // Quantities are stored as text. Below 1 the decrement is skipped, so this
                        // button never takes a count under zero: "1" becomes "0", while "0.5"
                        // stays as it is.
                        if (Float.valueOf(bean.getNumber()) < 1) {
                            return;
                        }
                        bean.setNumber(Tool.format(Float.valueOf(bean.getNumber()) - 1));
                        ChargeListActivity.this.adapter.notifyItemChanged(position);
                        calculate();
                        break;
                    case R.id.charge_item_btn_add:
                        bean.setNumber(Tool.format(Float.valueOf(bean.getNumber()) + 1));
                        ChargeListActivity.this.adapter.notifyItemChanged(position);
                        calculate();
                        break;
                }
            }
        });
    }

    /**
     * This flag makes the item load run only on the first onStart, so coming back from the confirm
     * screen keeps the user's selections and quantities.
     */
    private boolean isfirst = true;

    @Override
    protected void onStart() {
        super.onStart();
        if (isfirst) {
            isfirst = false;
            presenter.getList(this, orderid);
        }
    }

    /**
     * Sums quantity times unit price over selected rows only, then formats the total with
     * Tool.format. For example, one selected row with quantity "2" at price 15 plus any unselected
     * rows gives 30. The shown text is what onViewClicked later parses and passes on.
     */
    private void calculate() {
        List<ChargeListBean.ChargeItemBean> data = adapter.getData();
        double pp = 0;
        for (int i = 0; i < data.size(); i++) {
            ChargeListBean.ChargeItemBean bean = data.get(i);
            if (bean.isSelect()) {
                pp += Float.valueOf(bean.getNumber()) * bean.getPRICE();
            }
        }
        price.setText(Tool.format(pp));
    }


    @Override
    public void onSuccess(ChargeListBean bean) {
        adapter.setNewData(bean.getChargeItem());
        adapter.setEmptyView(R.layout.nodata_layout);
    }

    @Override
    public void getEditContent(String str, int pp) {
        ChargeListBean.ChargeItemBean bean = adapter.getData().get(pp);
        bean.setNumber(str);
        adapter.notifyItemChanged(pp);
        calculate();
    }

    @Override
    public void submitSuccess() {
        showMessage("提交成功");
        // After the zero-charge submit, this screen closes, StandardRateDetailActivity is finished
        // too, and a broadcast makes the standard list reload.
        onBackPressed();
        App.getInstance().finishActivity( StandardRateDetailActivity.class);
        sendBroadcast(new Intent("com.vallafen.redinapril.refreshStandarList"));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String pp = price.getText().toString().trim();
        // The total text written by calculate decides the path: zero means there is no extra
        // charge, so only a confirmation is needed.
        if (Float.valueOf(pp) == 0) {
            dialogCancel();
        } else {
            Intent intent = new Intent(this, ChargeConfirmActivity.class);
            List<ChargeListBean.ChargeItemBean> data = adapter.getData();
            // The shared list is cleared first so items from an earlier attempt don't carry into
            // the confirm screen. Only selected rows with a quantity above zero are added.
            App.getInstance().getList().clear();
            for (int i = 0; i < data.size(); i++) {
                boolean select = data.get(i).isSelect();
                String s = data.get(i).getNumber();
                if (select && Float.valueOf(s) > 0) {
                    App.getInstance().setList(data.get(i));
                }
            }
            intent.putExtra("orderid", orderid);
            intent.putExtra("ordernumber", ordernumber);
            // The total is passed as the displayed text, which ChargeConfirmActivity shows and
            // submits unchanged.
            intent.putExtra("price", price.getText().toString());
            startActivity(intent);
        }
    }

    private void dialogCancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定此单没有额外收费,金额为0");
        builder.setCancelable(false);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the positive button submits; the negative button just closes the dialog.
                presenter.submitData(ChargeListActivity.this, orderid,ordernumber);

            }
        });
        builder.create().show();
    }
}
