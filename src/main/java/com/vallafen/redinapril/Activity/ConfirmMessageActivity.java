/*
 * Shows the product photos already uploaded for an order, read-only and grouped per product. On
 * the first onStart the presenter fetches the record for the intent's order id. getMessageSuccess
 * turns each product entry into a row whose pictures come from its image list, then replaces the
 * adapter data. The rows reuse the adapter and row layout of the completion screen.
 */
package com.vallafen.redinapril.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallafen.redinapril.Adapter.CompleteAdapter;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.CompleteItemBean;
import com.vallafen.redinapril.Bean.ConfirmMessageBean;
import com.vallafen.redinapril.Bean.Picinfo;
import com.vallafen.redinapril.Mvp.Contract.ConfirmMessageContract;
import com.vallafen.redinapril.Mvp.Presenter.ConfirmMessagePresenterImpl;
import com.vallafen.redinapril.R;

import java.util.ArrayList;
import java.util.List;

public class ConfirmMessageActivity extends BaseMvpActivity<ConfirmMessageContract.IConfirmMessagePresenter> implements ConfirmMessageContract.IConfirmMessageView {


    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private CompleteAdapter adapter;

    /**
     * Limits the fetch to the first onStart, so returning to this screen from another activity
     * doesn't request it again.
     */
    private boolean isfirst = true;


    @Override
    protected ConfirmMessageContract.IConfirmMessagePresenter createPresenter() {
        return new ConfirmMessagePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_message_layout;
    }

    @Override
    protected void init() {
        initTitle("产品照片", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; getMessageSuccess fills it later through setNewData.
        adapter = new CompleteAdapter(R.layout.complete_item_layout, null, this);
        recycleview.setAdapter(adapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isfirst){
            presenter.getMessage(this,getIntent().getStringExtra("orderid"));
            isfirst  = false;
        }

    }

    @Override
    public void getMessageSuccess(ConfirmMessageBean data) {
        // The time is taken from the first entry; an empty proImgJson list leaves it blank.
        if (data.getProImgJson().size() > 0) time.setText(data.getProImgJson().get(0).getCreateTime());
        List<CompleteItemBean> list = new ArrayList<>();
        List<ConfirmMessageBean.ProImgJsonBean> proImgJson = data.getProImgJson();

        for (int i = 0; i < proImgJson.size(); i++) {
            CompleteItemBean bean = new CompleteItemBean();
            bean.setTitle(proImgJson.get(i).getProjectName());
            // qianzui takes the project id, matching how CompleteActivity builds its rows.
            bean.setQianzui(proImgJson.get(i).getProjectId());
            bean.setNumber(proImgJson.get(i).getProjectNum());
            ArrayList<Picinfo> infos = new ArrayList<>();

            List<String> imgList = proImgJson.get(i).getImgList();

            for (int i1 = 0; i1 < imgList.size(); i1++) {
                // Entries are built with both flags true, and no placeholder entry is added,
                // unlike in the editing screens.
                infos.add(new Picinfo(imgList.get(i1), true, true));
                bean.setInfos(infos);

            }
            list.add(bean);
        }
        // setNewData replaces the whole row list at once.
        adapter.setNewData(list);
    }

}
