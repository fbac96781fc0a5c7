/*
 * Builds the home screen: a header of shortcut entries above a list of notices that reloads on
 * pull-to-refresh. The type argument passed to newInstans decides whether the order-query shortcut
 * shows and where the second shortcut leads. Loading starts with autoRefresh in initData, goes
 * through presenter.getMainList, and ends in onSuccess or onError. Header clicks go to onClick,
 * and list rows open a notice detail screen.
 */
package com.vallafen.redinapril.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallafen.redinapril.Activity.AccountDetailActivity;
import com.vallafen.redinapril.Activity.NoticeDetailActivity;
import com.vallafen.redinapril.Activity.NoticeListActivity;
import com.vallafen.redinapril.Activity.QueryOrderActivity;
import com.vallafen.redinapril.Activity.QueryTotalMoneyActivity;
import com.vallafen.redinapril.Activity.SendOrderActivity;
import com.vallafen.redinapril.Activity.StandardRateActivity;
import com.vallafen.redinapril.Adapter.Menu1FAdapter;
import com.vallafen.redinapril.Base.BaseMvpFragment;
import com.vallafen.redinapril.Bean.Menu1ListBean;
import com.vallafen.redinapril.Mvp.Contract.MenuFragment1Contract;
import com.vallafen.redinapril.Mvp.Presenter.Menu1FPresenterImpl;
import com.vallafen.redinapril.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 首頁
 */
public class MenuFragment1 extends BaseMvpFragment<MenuFragment1Contract.IMenuFragment1Presenter> implements MenuFragment1Contract.IMenuFragment1View, View.OnClickListener {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    private Menu1FAdapter adapter;
    /**
     * Read from the fragment arguments in initView. onClick and the header setup compare it with
     * "1" and "3".
     */
    private String type;


    /**
     * Puts the type into the fragment arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static MenuFragment1 newInstans(String type) {
        MenuFragment1 fragment = new MenuFragment1();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MenuFragment1Contract.IMenuFragment1Presenter createPresenter() {
        return new Menu1FPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment1_layout;
    }

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, getContent());
        // Requires creation through newInstans with a non-null type, because type.equals is called
        // below.
        type = getArguments().getString("type");
        smartRefresh.setEnableLoadmore(false);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header is inflated without a parent because the adapter attaches it as its header
        // view.
        View header = View.inflate(getActivity(), R.layout.fragment_header_layout, null);
        LinearLayout home_item1 = header.findViewById(R.id.home_item1);
        // The order-query shortcut shows only for type "1" and is removed from the layout for
        // every other type.
        home_item1.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
        home_item1.setOnClickListener(this);
        header.findViewById(R.id.home_item2).setOnClickListener(this);
        header.findViewById(R.id.home_item3).setOnClickListener(this);
        header.findViewById(R.id.home_item4).setOnClickListener(this);
        header.findViewById(R.id.home_look_more).setOnClickListener(this);
        adapter = new Menu1FAdapter(R.layout.home_item_layout, null);
        // The header stays through setNewData calls; only the notice rows below it are replaced.
        adapter.setHeaderView(header);
        adapter.bindToRecyclerView(recycleview);
        recycleview.setAdapter(adapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getMainList(getActivity());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                // The notice ID is turned into a string by concatenation and passed as the "id"
                // extra.
                intent.putExtra("id", MenuFragment1.this.adapter.getData().get(position).getID() + "");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        // Triggers the refresh listener, so the first load follows the pull-to-refresh path.
        smartRefresh.autoRefresh();
    }


    @Override
    public void onSuccess(Menu1ListBean bean) {
        smartRefresh.finishRefresh();
        // Replaces the notice rows with the presenter's data.
        adapter.setNewData(bean.getData());
    }

    @Override
    public void onError() {
        // The false argument marks the refresh as failed, unlike the plain finishRefresh on
        // success.
        smartRefresh.finishRefresh(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {
        // Every id handled here is a header view registered with this listener in initView.
        switch (v.getId()) {
            case R.id.home_item1:
                toIntent(QueryOrderActivity.class, false);
                break;
            case R.id.home_item2:
                // The second shortcut depends on type: "1" opens order sending and "3" opens the
                // standard rate screen. Any other type, for example "2", does nothing on click.
                if (type.equals("1")) {
                    toIntent(SendOrderActivity.class, false);
                } else if (type.equals("3")) {
                    toIntent(StandardRateActivity.class, false);
                }
                break;
            case R.id.home_item3:
                toIntent(QueryTotalMoneyActivity.class, false);
                break;
            case R.id.home_item4:
                toIntent(AccountDetailActivity.class, false);
                break;
            case R.id.home_look_more:
                toIntent(NoticeListActivity.class, false);
                break;
        }
    }
}
