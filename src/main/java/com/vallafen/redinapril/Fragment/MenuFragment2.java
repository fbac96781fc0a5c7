/*
 * Builds the messages tab, which pages between three child fragments (messages, contacts and group
 * chats) under a sliding tab strip. The title array and the fragment list are matched by position,
 * so page i is labeled mTitles[i]. No data is loaded here; each child page loads its own.
 */
package com.vallafen.redinapril.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.vallafen.redinapril.Adapter.MainVpAdapter;
import com.vallafen.redinapril.Base.BaseMvpFragment;
import com.vallafen.redinapril.Mvp.Contract.MenuFragment2Contract;
import com.vallafen.redinapril.Mvp.Presenter.Menu2FPresenterImpl;
import com.vallafen.redinapril.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MenuFragment2 extends BaseMvpFragment<MenuFragment2Contract.IMenuFragment2Presenter> implements MenuFragment2Contract.IMenuFragment2View {


    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    /**
     * The order must match the order of the fragments added in initView.
     */
    private final String[] mTitles = {
            "消息", "通讯录", "群聊"
    };

    @Override
    protected MenuFragment2Contract.IMenuFragment2Presenter createPresenter() {
        return new Menu2FPresenterImpl();
    }


    public static MenuFragment2 newInstans() {
        return new MenuFragment2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment2_layout;
    }

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, getContent());
        List<Fragment> mlist = new ArrayList<>();
        mlist.add(NewsFragment.newInstans());
        mlist.add(AddressListFragment.newInstans());
        mlist.add(GroupChatFragment.newInstans());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewpager.setAdapter(new MainVpAdapter(getChildFragmentManager(), mlist));
        // With three pages, a limit of 2 keeps both other pages alive from any tab, so no page is
        // destroyed or reloaded while switching.
        viewpager.setOffscreenPageLimit(2);
        tablayout.setViewPager(viewpager, mTitles);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
