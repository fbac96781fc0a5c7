/*
 * Shows the user's contacts as a list, opens a private chat when one is tapped, and lets a side
 * letter bar jump to contacts by index. Loading starts in initData through autoRefresh, which
 * fires the refresh listener; that calls presenter.getList, and the presenter answers with
 * getListSuccess or getListError. Both answers end the refresh animation. Views are bound in
 * initView, and the binding is released in onDestroyView.
 */
package com.vallafen.redinapril.Fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallafen.redinapril.Adapter.AddressListAdapter;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseMvpFragment;
import com.vallafen.redinapril.Bean.AddressListBean;
import com.vallafen.redinapril.Mvp.Contract.AddressListFragmentContract;
import com.vallafen.redinapril.Mvp.Presenter.AddressLIstResultBean;
import com.vallafen.redinapril.Mvp.Presenter.AddressListFragmentPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.LetterComparator;
import com.nanchen.wavesidebar.WaveSideBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressListFragment extends BaseMvpFragment<AddressListFragmentContract.IAddressListFragmentPresenter> implements AddressListFragmentContract.IAddressListFragmentView {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    @BindView(R.id.main_side_bar)
    WaveSideBarView mainSideBar;


    private AddressListAdapter adapter;

    @Override
    protected AddressListFragmentContract.IAddressListFragmentPresenter createPresenter() {
        return new AddressListFragmentPresenterImpl();
    }


    public static AddressListFragment newInstans() {
        return new AddressListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.address_list_fragment_layout;
    }

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, getContent());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more is off, so a pull-to-refresh that reloads the whole list is the only way to
        // fetch data.
        smartRefresh.setEnableLoadmore(false);
        recycleview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The adapter starts with no data; getListSuccess fills it.
        adapter = new AddressListAdapter(R.layout.address_list_item, null, getActivity());
        recycleview.setAdapter(adapter);
        mainSideBar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                // Scans for the first contact whose index equals the tapped letter and scrolls it
                // to the top. For indexes [A, A, B] and letter "B", i = 2 is shown at offset 0. If
                // no contact has that letter, the list does not move.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).getIndex().equals(letter)) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycleview.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getList(getActivity());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's adapter field; the callback parameter has the same
                // name and shadows it.
                AddressListBean bean = AddressListFragment.this.adapter.getData().get(position);
                // Stores the contact's name on the App instance before the chat opens.
                App.getInstance().setTitleName(bean.getName());
                // Starts the private chat keyed by the contact's user id, with an empty title.
                RongIM.getInstance().startPrivateChat(getActivity(), bean.getId(), "");
            }
        });
    }


    @Override
    protected void initData() {
        // Triggers the refresh listener, so the first load takes the same path as a manual
        // pull-to-refresh.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void getListSuccess(AddressLIstResultBean bean) {
        smartRefresh.finishRefresh();
        List<AddressLIstResultBean.DataBean> data = bean.getData();
        List<AddressListBean> mlist = new ArrayList<>();
        // Converts each server record into an AddressListBean built from the name, the head image
        // URL and the user id.
        for (int i = 0; i < data.size(); i++) {
            AddressLIstResultBean.DataBean dataBean = data.get(i);
            mlist.add(new AddressListBean(dataBean.getUSER_NAME(), dataBean.getHEAD_URL(), dataBean.getUSER_ID()));
            // Runs after every add, so the list is fully sorted by LetterComparator once the loop
            // ends.
            Collections.sort(mlist, new LetterComparator());
        }
        // Replaces the adapter's whole data set, so repeated refreshes never stack duplicate
        // contacts.
        adapter.setNewData(mlist);
    }


    @Override
    public void getListError() {
        // On failure only the spinner stops; the previously shown list stays.
        smartRefresh.finishRefresh();
    }
}
