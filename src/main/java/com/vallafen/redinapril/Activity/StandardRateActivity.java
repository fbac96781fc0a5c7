/*
 * Shows two tabs, each a StandardRateFragment created with its tab index as a string. mTitles
 * drives both the page count and the tab labels, so adding a title also adds a fragment with the
 * next index.
 */
package com.vallafen.redinapril.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.vallafen.redinapril.Adapter.MainVpAdapter;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Fragment.StandardRateFragment;
import com.vallafen.redinapril.Mvp.Contract.StandardRateContract;
import com.vallafen.redinapril.Mvp.Presenter.StandardRatePresenterImpl;
import com.vallafen.redinapril.R;

import java.util.ArrayList;
import java.util.List;

public class StandardRateActivity extends BaseMvpActivity<StandardRateContract.IStandardRatePresenter> implements StandardRateContract.IStandardRateView {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private final String[] mTitles={"未完成","已完成"};
    @Override
    protected StandardRateContract.IStandardRatePresenter createPresenter() {
        return new StandardRatePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
       return R.layout.standard_rate_layout;
    }

    @Override
    protected void init() {
        // The title text is the same as in SendOrderActivity, and the bar is red.
        initTitle("我的工单", false, true, null, null);
        setTitleType(BaseActivity.Type.RED);
        List<Fragment> mlist=new ArrayList<>();
        for (int i=0;i<mTitles.length;i++){
            // i+"" turns the index into "0" for the first tab and "1" for the second.
            mlist.add(StandardRateFragment.newInstance(i+""));
        }
        // No offscreen limit is set. ViewPager's default keeps one neighbour on each side, which
        // with two pages keeps both fragments' views alive.
        viewpager.setAdapter(new MainVpAdapter(getSupportFragmentManager(),mlist));
        tablayout.setViewPager(viewpager,mTitles);

    }
}
