/*
 * The main screen: a ViewPager of fragments kept in step with a three-tab CommonTabLayout, under a
 * red title bar whose right-hand add icon opens NewPaperActivity. The first page depends on
 * getType. Types "1" and "3" get MenuFragment1 with the add icon always hidden. Type "2" gets
 * MenuFragment4 with the icon shown only on the first page. Any other type shows a message and
 * adds no first page. Tab taps and page swipes both update the tab, title and icon, and back
 * returns to the first tab before exiting.
 */
package com.vallafen.redinapril.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.vallafen.redinapril.Adapter.MainVpAdapter;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.TabEntity;
import com.vallafen.redinapril.Fragment.MenuFragment1;
import com.vallafen.redinapril.Fragment.MenuFragment2;
import com.vallafen.redinapril.Fragment.MenuFragment3;
import com.vallafen.redinapril.Fragment.MenuFragment4;
import com.vallafen.redinapril.Mvp.Contract.MainContract;
import com.vallafen.redinapril.Mvp.Presenter.MainPresenterImpl;
import com.vallafen.redinapril.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity<MainContract.IMainPresenter> implements MainContract.IMainView {


    @BindView(R.id.main_viewpager)
    ViewPager mainViewpager;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;

    /**
     * Filled in initMenu from the three arrays below. They must stay the same length and in tab
     * order, because index i of each array builds tab i.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"工作台", "消息", "我的"};
    private int[] mIconSelectIds = {R.mipmap.main_icon1, R.mipmap.main_icon2, R.mipmap.main_icon3};
    private int[] mIconUnselectIds = {
            R.mipmap.main_icon1_undown, R.mipmap.main_icon2_undown, R.mipmap.main_icon3_undown};

    @Override
    protected MainContract.IMainPresenter createPresenter() {
        return new MainPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // The add icon is created in code and passed to initTitle as the right-hand view. Its
        // click listener is attached afterwards through getTitle_right.
        ImageView add = new ImageView(this);
        add.setImageResource(R.mipmap.add_icon);
        initTitle("", true, false, null, add);
        setTitleType(BaseActivity.Type.RED);
        initMenu();
        getTitle_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toIntent(NewPaperActivity.class, false);
            }
        });

    }


    private void initMenu() {
        List<Fragment> list = new ArrayList<>();
        // Declared final so the tab and page listeners below can read it; it is fetched once per
        // init.
        final String type = getType();
        if (type.equals("1") || type.equals("3")) {
            list.add(MenuFragment1.newInstans(type));

            setRightDis(true);
        } else if (type.equals("2")) {
            list.add(MenuFragment4.newInstans());

            setRightDis(false);
        } else {
            showMessage("用户类型获取失败");
        }

        list.add(MenuFragment2.newInstans());
        list.add(MenuFragment3.newInstans());
        MainVpAdapter adapter = new MainVpAdapter(getSupportFragmentManager(), list);
        mainViewpager.setAdapter(adapter);
        // With three pages and a limit of 2, every page stays within range of the current one, so
        // none is torn down when switching.
        mainViewpager.setOffscreenPageLimit(2);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }


        tablayout.setTabData(mTabEntities);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false skips the scroll animation. Changing the item also fires
                // onPageSelected below, which repeats these updates.
                mainViewpager.setCurrentItem(position, false);
                getTitle_title().setText(mTitles[position]);
                // For type "2", position 0 gives setRightDis(false) and the icon is visible, while
                // positions 1 and 2 hide it. Types "1" and "3" are never touched here, so their
                // icon stays hidden.
                if (type.equals("2")) {
                    setRightDis(position == 0 ? false : true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        mainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab bar, title and (type "2") add button in step on a swipe or back press.
                tablayout.setCurrentTab(i);
                getTitle_title().setText(mTitles[i]);
                if (type.equals("2")) setRightDis(i != 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts on the first page and sets its title directly, because init passed an empty
        // title.
        mainViewpager.setCurrentItem(0);
        tablayout.setCurrentTab(0);
        getTitle_title().setText(mTitles[0]);
    }

    @Override
    public void onBackPressed() {
        // On the first tab, back exits through ExitApp. On any other tab it returns to the first
        // tab and page instead.
        if (tablayout.getCurrentTab() == 0) {
            ExitApp();
        } else {
            tablayout.setCurrentTab(0);
            mainViewpager.setCurrentItem(0, false);

        }
    }

    /**
     * The flag is inverted: true hides the right-hand title view (INVISIBLE keeps its space) and
     * false shows it.
     */
    public void setRightDis(boolean b) {
        getTitle_right().setVisibility(b ? View.INVISIBLE : View.VISIBLE);
    }


}
