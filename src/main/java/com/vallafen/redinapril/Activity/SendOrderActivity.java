/*
 * Shows the user's work orders in three swipeable tabs, each an OrderFragment built with a filter
 * id. Titles and ids are parallel arrays matched by index, so they must keep the same length and
 * order: the loop runs to mTitles.length and reads id[i].
 */
package com.vallafen.redinapril.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.vallafen.redinapril.Adapter.MainVpAdapter;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Fragment.OrderFragment;
import com.vallafen.redinapril.Mvp.Contract.SendOrderContract;
import com.vallafen.redinapril.Mvp.Presenter.SendOrderPresenterImpl;
import com.vallafen.redinapril.R;

import java.util.ArrayList;
import java.util.List;

/**
 *描述：我的工单
 */
public class SendOrderActivity extends BaseMvpActivity<SendOrderContract.ISendOrderPresenter> implements SendOrderContract.ISendOrderView {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private final String[] mTitles={"未完成","已完成","全部"};
    /**
     * Filter ids passed to the fragments; entry i belongs to the tab titled mTitles[i].
     */
    private final String[] id={"0","1","ALL"};
    @Override
    protected SendOrderContract.ISendOrderPresenter createPresenter() {
        return new SendOrderPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sendorder_layout;
    }

    @Override
    protected void init() {
        initTitle("我的工单", false, true, null, null);
        setTitleType(BaseActivity.Type.RED);
        List<Fragment> mlist=new ArrayList<>();
        for (int i=0;i<mTitles.length;i++){
            mlist.add(OrderFragment.newInstans(id[i]));
        }
        viewpager.setAdapter(new MainVpAdapter(getSupportFragmentManager(),mlist));
        // With three pages, a limit of 2 keeps every page within reach of the current one, so no
        // fragment's view is destroyed when switching tabs.
        viewpager.setOffscreenPageLimit(2);
        // Attached after the adapter is set so the tab labels pair with the pages already present.
        tablayout.setViewPager(viewpager,mTitles);


    }
}
