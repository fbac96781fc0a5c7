/*
 * Lists notices in a pull-to-refresh RecyclerView and opens NoticeDetailActivity for a tapped row.
 * init wires the adapter and the refresh listener and then calls autoRefresh, so the first load
 * takes the same path as a manual pull. onRefresh calls presenter.getList, which answers with
 * onSuccess or onError, and both end the refresh animation. A tapped row's ID is passed as the
 * string extra "id", the key NoticeDetailActivity reads.
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallafen.redinapril.Adapter.Menu1FAdapter;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.Menu1ListBean;
import com.vallafen.redinapril.Mvp.Contract.NoticeListContract;
import com.vallafen.redinapril.Mvp.Presenter.NoticeListPresenterImpl;
import com.vallafen.redinapril.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NoticeListActivity extends BaseMvpActivity<NoticeListContract.INoticeListPresenter> implements NoticeListContract.INoticeListView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private Menu1FAdapter adapter;

    @Override
    protected NoticeListContract.INoticeListPresenter createPresenter() {
        return new NoticeListPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notice_list_layout;
    }

    @Override
    protected void init() {
        initTitle("通知报文", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
        // Load-more is off; each refresh replaces the whole list instead.
        smartRefresh.setEnableLoadmore(false);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive only through onSuccess.
        adapter = new Menu1FAdapter(R.layout.home_item_layout, null);
        // Binding the adapter to the RecyclerView lets onSuccess later set the empty view by
        // layout id.
        adapter.bindToRecyclerView(recycleview);
        recycleview.setAdapter(adapter);


        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getList(NoticeListActivity.this);
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NoticeListActivity.this, NoticeDetailActivity.class);
                // Reads the row by position from the activity's adapter field, not the listener's
                // parameter. The "" + turns the ID into a String whatever its type.
                intent.putExtra("id",""+NoticeListActivity.this.adapter.getData().get(position).getID());
                startActivity(intent);
            }
        });
        // Comes after the listener is set, so the triggered refresh reaches onRefresh and loads
        // the first page.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onSuccess(Menu1ListBean bean) {
        // setNewData replaces every row. Setting the empty view afterwards means a refresh with no
        // rows shows nodata_layout.
        smartRefresh.finishRefresh();
        adapter.setNewData(bean.getData());
        adapter.setEmptyView(R.layout.nodata_layout);
    }

    @Override
    public void onError() {
        // Passing false marks the refresh as failed; the rows already shown stay in place.
        smartRefresh.finishRefresh(false);
    }
}
