/*
 * Shows one report. The header fields come from a MessageBean in JSON, passed as the "message"
 * extra, and are filled once in init. The line items are fetched by the "sbdh" extra each time the
 * screen starts. If isSessionUserful accepts the stored session, the detail request is sent at
 * once. Otherwise a session id is requested first, and getSessionid stores it with the current
 * time before sending the same request. Results reach getOnSuccess, which replaces the list data.
 */
package com.vallafen.redinapril.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallafen.redinapril.Adapter.MessageDetailAdapter;
import com.vallafen.redinapril.App.AppData;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.MessageBean;
import com.vallafen.redinapril.Bean.MessageDetailBean;
import com.vallafen.redinapril.Mvp.Contract.MessageDetailContract;
import com.vallafen.redinapril.Mvp.Presenter.MessageDetailPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

public class MessageDetailActivity extends BaseMvpActivity<MessageDetailContract.IMessageDetailPresenter> implements MessageDetailContract.IMessageDetailView {


    @BindView(R.id.client_name)
    TextView clientName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.jsxbm)
    EditText jsxbm;
    @BindView(R.id.jxsmc)
    TextView jxsmc;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.bz)
    TextView bz;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private MessageDetailAdapter adapter;

    @Override
    protected MessageDetailContract.IMessageDetailPresenter createPresenter() {
        return new MessageDetailPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_detail_layout;
    }

    @Override
    protected void init() {
        initTitle("上报信息详情", false, true, null, null);
        setTitleType(BaseActivity.Type.RED);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data and is filled later by getOnSuccess through
        // setNewData.
        adapter = new MessageDetailAdapter(R.layout.message_detail_item_layout, null);
        recycleview.setAdapter(adapter);
        String message = getIntent().getStringExtra("message");
        // The "message" extra must hold a MessageBean in JSON, because the parsed bean's getters
        // are called with no null check. Each field goes through Tool.isnull before it is shown.
        MessageBean bean = GsonUtils.getInstance().getGson().fromJson(message, MessageBean.class);
        clientName.setText(Tool.isnull(bean.getName()));
        phone.setText(Tool.isnull(bean.getPhone()));
        // Country and address are joined with no separator between them.
        address.setText(Tool.isnull(bean.getCountry()) + Tool.isnull(bean.getAddress()));
        jsxbm.setText(Tool.isnull(bean.getJxsbm()));
        jxsmc.setText(Tool.isnull(bean.getJxsmc()));
        time.setText(Tool.formatTime(Tool.isnull(bean.getTime()),"yyyy/MM/dd HH:mm:ss"));
        bz.setText(Tool.isnull(bean.getBz()));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart rather than init, so the list is requested again each time the
        // screen returns to the foreground.
        if (isSessionUserful()) {
            presenter.getMessageDetail(this, getIntent().getStringExtra("sbdh"), getSessionid());
        } else {
            presenter.getSessionid(this, Tool.getNo(this));
        }
    }

    @Override
    public void getSessionid(String sessionid) {
        // Saves the new session id and the time it was obtained, then retries the same detail
        // request using the stored id.
        AppData.keepSessionid(this, sessionid);
        AppData.keepTime(this, Tool.getTime());
        presenter.getMessageDetail(this, getIntent().getStringExtra("sbdh"), getSessionid());
    }

    @Override
    public void getOnSuccess(MessageDetailBean bean) {
        adapter.setNewData(bean.getList());
    }
}
