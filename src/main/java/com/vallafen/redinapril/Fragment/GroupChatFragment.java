/*
 * Lists the user's group chats and opens the chosen group's chat when a row is tapped. Loading
 * starts in initData through autoRefresh, which calls presenter.getList through the refresh
 * listener. The presenter reports back through getGroupList or getGroupError, and both stop the
 * refresh animation. Views are bound in initView and unbound in onDestroyView.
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
import com.vallafen.redinapril.Adapter.GroupChatAdapter;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseMvpFragment;
import com.vallafen.redinapril.Bean.GroupListBean;
import com.vallafen.redinapril.Mvp.Contract.GroupChatFragmentContract;
import com.vallafen.redinapril.Mvp.Presenter.GroupChatFragmentPresenterImpl;
import com.vallafen.redinapril.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;

public class GroupChatFragment extends BaseMvpFragment<GroupChatFragmentContract.IGroupChatFragmentPresenter> implements GroupChatFragmentContract.IGroupChatFragmentView {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private GroupChatAdapter groupChatAdapter;
    Unbinder unbinder;

    @Override
    protected GroupChatFragmentContract.IGroupChatFragmentPresenter createPresenter() {
        return new GroupChatFragmentPresenterImpl();
    }


    public static GroupChatFragment newInstans() {
        return new GroupChatFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_chat_fragment_layout;
    }

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, getContent());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more is off; each pull-to-refresh reloads the full group list.
        smartRefresh.setEnableLoadmore(false);
        recycleview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The adapter starts empty and is filled in getGroupList.
        groupChatAdapter = new GroupChatAdapter(R.layout.group_item_layout, null, getActivity());
        recycleview.setAdapter(groupChatAdapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getList(getActivity());
            }
        });
        groupChatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last passed
                // to setNewData.
                GroupListBean.GroupBean bean = groupChatAdapter.getData().get(position);
                // Saves the group name on the App instance before the chat opens.
                App.getInstance().setTitleName(bean.getGroupName());
                // Opens the group conversation by group id, with an empty title.
                RongIM.getInstance().startGroupChat(getActivity(), bean.getGroupId(),"");
            }
        });

    }

    @Override
    protected void initData() {
        // Fires the refresh listener, so the first load uses the pull-to-refresh path.
        smartRefresh.autoRefresh();
    }


    @Override
    public void getGroupList(GroupListBean bean) {
        smartRefresh.finishRefresh();
        // Shows the presenter's groups in the order received, with no sorting, and replaces any
        // earlier list.
        groupChatAdapter.setNewData(bean.getGroup());
    }

    @Override
    public void getGroupError() {
        // An error only stops the spinner and leaves the current rows in place.
        smartRefresh.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
