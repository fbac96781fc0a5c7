/*
 * Shows one service order and offers the actions its status allows. onStart reads the "orderid"
 * extra and asks the presenter for details on every start, so changes made on the follow-up
 * screens show up on return. getDetailData stores the bean in tempbean, fills the text views and
 * product list, and picks which of the five action buttons are visible from the status code.
 * onViewClicked builds an Intent for the tapped button, forwarding orderid, grade texts from
 * tempbean, or the adapter's product rows through the App singleton, and starts it only if one was
 * built.
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallafen.redinapril.Adapter.OrderDetailAdapter;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.OrderDetailsBean;
import com.vallafen.redinapril.Mvp.Contract.OrderDetailContract;
import com.vallafen.redinapril.Mvp.Presenter.OrderDetailPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.Tool;

import java.util.List;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailContract.IOrderDetailPresenter> implements OrderDetailContract.IOrderDetailView {
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.jd_time)
    TextView jdTime;
    @BindView(R.id.pg_time)
    TextView pgTime;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.btn_item2)
    TextView btnItem2;
    @BindView(R.id.btn_call_phone)
    ImageView btnCallPhone;
    @BindView(R.id.btn_item1)
    TextView btnItem1;
    @BindView(R.id.btn_item3)
    TextView btnItem3;
    @BindView(R.id.btn_item4)
    TextView btnItem4;
    @BindView(R.id.btn_item5)
    TextView btnItem5;
    @BindView(R.id.view)
    View view;

    /**
     * Latest bean from getDetailData. btn_item4 reads its grade texts from it, so it stays null
     * until the first load returns.
     */
    OrderDetailsBean tempbean;


    private OrderDetailAdapter adapter;
    /**
     * Set in onStart and forwarded unchanged to the follow-up screens.
     */
    private String orderid;

    @Override
    protected OrderDetailContract.IOrderDetailPresenter createPresenter() {
        return new OrderDetailPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_detail_layout;
    }

    @Override
    protected void init() {
        initTitle("订单详情", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
        recycleview.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
        adapter = new OrderDetailAdapter(R.layout.order_detail_item_layout, null);
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        orderid = getIntent().getStringExtra("orderid");
        presenter.getDetail(this, orderid);


    }


    @OnClick({R.id.btn_call_phone, R.id.btn_item1, R.id.btn_item2, R.id.btn_item3, R.id.btn_item4, R.id.btn_item5})
    public void onViewClicked(View view) {
        // The phone case returns early when there is no number, so the final null check only
        // guards ids outside the switch.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_call_phone:
                if (phone.getText().toString().trim().length() == 0) {
                    showMessage("无可拨打的手机号");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone.getText().toString().trim());
                intent.setData(data);
                break;
            case R.id.btn_item1:
                intent = new Intent(this, ConfirmActivity.class);

                intent.putExtra("orderid", orderid);
                break;
            case R.id.btn_item2:
                intent = new Intent(this, DoorMessageActivity.class);
                intent.putExtra("orderid", orderid);
                break;
            case R.id.btn_item3:
                intent = new Intent(this, ConfirmMessageActivity.class);
                intent.putExtra("orderid", orderid);
                break;
            case R.id.btn_item4:
                intent = new Intent(this, CommentsActivity.class);
                // The three grade texts go through Tool.isnull and are sent as separate extras
                // "up", "down" and "content".
                intent.putExtra("up", Tool.isnull(tempbean.getGradeJson().getType1()));
                intent.putExtra("down", Tool.isnull(tempbean.getGradeJson().getType2()));
           
                intent.putExtra("content", Tool.isnull(tempbean.getGradeJson().getType3()));
         
                break;
            case R.id.btn_item5:

                // The product rows go through App's shared field instead of an Intent extra. They
                // are the rows the last getDetailData put into the adapter.
                List<OrderDetailsBean.OrderDetailBean.ProListBean> adapterData = adapter.getData();
                App.getInstance().setAdapterData(adapterData);

                intent = new Intent(this, CompleteActivity.class);

                intent.putExtra("orderid", orderid);
                break;
        }
        if (intent!=null){
            startActivity(intent);
        }
    }


    @Override
    public void getDetailData(OrderDetailsBean bean) {
        tempbean=bean;
        OrderDetailsBean.OrderDetailBean detail = bean.getOrderDetail();
        // The image list's size decides, for the refund states 10, 11 and 12, whether btnItem2 and
        // the view field are shown.
        List<String> list = bean.getItemJson().getImgList();
        orderNumber.setText("订单编号：" + detail.getOrderId());
        String status = detail.getOrderStatus();

        // Each known code sets the status text and a fixed set of buttons: 4 shows item1; 9 shows
        // 2 and 5; 6 shows 2 and 3; 7 shows 2, 3 and 4; 10, 11 and 12 show only item2 and view,
        // and only when the image list is non-empty. The view field is changed only in those three
        // refund branches. For example, status "7" shows 2, 3 and 4 and hides 1 and 5.
        if (status.equals("4")) {
            orderStatus.setText("订单状态：已接单");
            btnItem1.setVisibility(View.VISIBLE);
            btnItem2.setVisibility(View.GONE);
            btnItem3.setVisibility(View.GONE);
            btnItem4.setVisibility(View.GONE);
            btnItem5.setVisibility(View.GONE);

        } else if (status.equals("9")) {
            orderStatus.setText("订单状态：已上门");
            btnItem2.setVisibility(View.VISIBLE);
            btnItem5.setVisibility(View.VISIBLE);
            btnItem1.setVisibility(View.GONE);
            btnItem3.setVisibility(View.GONE);
            btnItem4.setVisibility(View.GONE);
        } else if (status.equals("6")) {
            orderStatus.setText("订单状态：已完成");
            btnItem2.setVisibility(View.VISIBLE);
            btnItem3.setVisibility(View.VISIBLE);
            btnItem1.setVisibility(View.GONE);
            btnItem4.setVisibility(View.GONE);
            btnItem5.setVisibility(View.GONE);
        } else if (status.equals("7")) {
            orderStatus.setText("订单状态：已评价");
            btnItem2.setVisibility(View.VISIBLE);
            btnItem3.setVisibility(View.VISIBLE);
            btnItem4.setVisibility(View.VISIBLE);
            btnItem1.setVisibility(View.GONE);
            btnItem5.setVisibility(View.GONE);
        } else if (status.equals("10")) {
            orderStatus.setText("订单状态：退款中");
            btnItem1.setVisibility(View.GONE);
            btnItem2.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
            view.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
            btnItem3.setVisibility(View.GONE);
            btnItem4.setVisibility(View.GONE);
            btnItem5.setVisibility(View.GONE);
        } else if (status.equals("11")) {
            orderStatus.setText("订单状态：已退款");
            btnItem1.setVisibility(View.GONE);
            btnItem2.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
            view.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
            btnItem3.setVisibility(View.GONE);
            btnItem4.setVisibility(View.GONE);
            btnItem5.setVisibility(View.GONE);
        } else if (status.equals("12")) {
            orderStatus.setText("订单状态：退款失败");
            btnItem1.setVisibility(View.GONE);
            btnItem2.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
            view.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
            btnItem3.setVisibility(View.GONE);
            btnItem4.setVisibility(View.GONE);
            btnItem5.setVisibility(View.GONE);
        } else {
            // An unknown code only shows a message. The buttons keep whatever visibility they had,
            // while the fields below are still filled.
            showMessage("状态错误");
        }

        name.setText(detail.getLinkMan());

        phone.setText(detail.getPhone());
        pgTime.setText(detail.getOrderTime());
        jdTime.setText(detail.getAcceptTime());
        address.setText("地址：" + detail.getAddress());
        serviceTime.setText("服务时间：" + detail.getServiceTime());
        // Replaces the product rows that btn_item5 later hands on through App.
        adapter.setNewData(detail.getProList());
    }


}
