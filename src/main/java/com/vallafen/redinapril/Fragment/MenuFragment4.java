/*
 * Shows a paged list of messages with pull-to-refresh and load-more, fetched through the presenter
 * with a session id. When isSessionUserful() reports false, the fragment first asks the presenter
 * for a new session id. The getSessionid callback stores that id and the time in AppData, then
 * calls autoRefresh, which runs the refresh listener again. The page field is shared by both
 * listeners and getError. getData replaces the adapter contents and getLoadMore appends to them.
 * Tapping a row copies its fields into a MessageBean and opens MessageDetailActivity with that
 * bean as JSON.
 */
package com.vallafen.redinapril.Fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallafen.redinapril.Activity.MessageDetailActivity;
import com.vallafen.redinapril.Adapter.MessageListAdapter;
import com.vallafen.redinapril.App.AppData;
import com.vallafen.redinapril.Base.BaseMvpFragment;
import com.vallafen.redinapril.Bean.MessageBean;
import com.vallafen.redinapril.Bean.MessageListBean;
import com.vallafen.redinapril.Mvp.Contract.MenuFragment4Contract;
import com.vallafen.redinapril.Mvp.Presenter.Menu4FPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MenuFragment4 extends BaseMvpFragment<MenuFragment4Contract.IMenuFragment4Presenter> implements MenuFragment4Contract.IMenuFragment4View {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    Unbinder unbinder;
    /**
     * Page number sent to the presenter. Refresh resets it to 1, load-more advances it, and
     * getError steps it back.
     */
    private int page = 1;
    private MessageListAdapter adapter;

    public static MenuFragment4 newInstans() {
        return new MenuFragment4();
    }

    @Override
    protected MenuFragment4Contract.IMenuFragment4Presenter createPresenter() {
        return new Menu4FPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment4_layout;
    }

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, getContent());
        smartRefresh.setEnableLoadmore(true);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new MessageListAdapter(R.layout.message_list_item_layout,null);
        adapter.bindToRecyclerView(recycleview);
        recycleview.setAdapter(adapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting first means a refresh after several load-mores asks for page 1 again,
                // not the last page reached.
                page = 1;
                if (isSessionUserful()) {
                    presenter.getList(getActivity(),page,getSessionid());
                } else {
                    // There is no usable session, so no list request is made here. Ending the
                    // spinner now is needed because the getSessionid callback starts a fresh
                    // autoRefresh once the id arrives.
                    presenter.getSessionid(getActivity(), Tool.getNo(getActivity()));
                    smartRefresh.finishRefresh();
                }
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request, so the presenter gets the next page, e.g.
                // 1 becomes 2.
                page++;
                if (isSessionUserful()) {
                    presenter.getList(getActivity(),page,getSessionid());
                } else {
                    presenter.getSessionid(getActivity(), Tool.getNo(getActivity()));
                    smartRefresh.finishLoadmore();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(),MessageDetailActivity.class);
                // Reads the row from the fragment's adapter field. The position indexes that
                // adapter's data list.
                MessageListBean.ListBean bean= MenuFragment4.this.adapter.getData().get(position);
                MessageBean messageBean=new MessageBean();
                messageBean.setCountry(Tool.isnull(bean.getLocation()));
                messageBean.setAddress(Tool.isnull(bean.getAddress()));
                // bz alone is checked for null directly and becomes an empty string. The other
                // fields go through Tool.isnull.
                messageBean.setBz(bean.getBz()==null?"":bean.getBz());
                messageBean.setJxsbm(Tool.isnull(bean.getJxsbm()));
                messageBean.setJxsmc(Tool.isnull(bean.getJxsmc()));
                messageBean.setName(Tool.isnull(bean.getCustName()));
                messageBean.setPhone(Tool.isnull(bean.getPhoneNum()));
                messageBean.setTime(Tool.isnull(bean.getSbrq()));
                intent.putExtra("sbdh",Tool.isnull(bean.getSbdh()));
                // The detail screen gets the bean as one JSON string built with the shared Gson
                // from GsonUtils, beside the separate sbdh extra.
                intent.putExtra("message",GsonUtils.getInstance().getGson().toJson(messageBean));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener, so the first load takes the same path as a pull.
        // Without a session, the getSessionid callback triggers that refresh later.
        if (isSessionUserful()) {
            smartRefresh.autoRefresh();
        } else {
            presenter.getSessionid(getActivity(), Tool.getNo(getActivity()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getSessionid(String data) {
        // Saves the new id and the current time, which the session check presumably compares
        // later, then reloads through the refresh listener.
        AppData.keepSessionid(getActivity(), data);
        AppData.keepTime(getActivity(), Tool.getTime());
        smartRefresh.autoRefresh();

    }

    @Override
    public void getData(MessageListBean bean) {
        // Stores the dealer code and name joined by '#', e.g. jxsbm "A1" and jxsmc "B" give
        // "A1#B".
        AppData.keepJxs(getActivity(),bean.getJxsbm()+"#"+bean.getJxsmc());
        smartRefresh.finishRefresh();
        adapter.setNewData(bean.getList());
        // The empty view is set after the data, so an empty first page shows the nodata layout.
        adapter.setEmptyView(R.layout.nodata_layout);
    }

    @Override
    public void getLoadMore(MessageListBean messageListBean) {
        smartRefresh.finishLoadmore();
        // Appends to the current rows without clearing, so earlier pages stay visible.
        adapter.addData(messageListBean.getList());
    }

    @Override
    public void getError() {
        // The error callback does not say which request failed, so both loading states are ended
        // as failed. A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) page--;
        smartRefresh.finishLoadmore(false);
        smartRefresh.finishRefresh(false);
    }
}
