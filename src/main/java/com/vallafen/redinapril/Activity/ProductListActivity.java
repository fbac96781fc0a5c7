/*
 * Lets the user pick one product from a server-fetched list, optionally filtered by a search term,
 * and returns the choice to the calling screen as JSON in the activity result. Every load uses the
 * same branch. If isSessionUserful() holds, the presenter's getProductList is called with the
 * stored session id. Otherwise a session id is requested first, and when it arrives through
 * getSessionid(String) it is saved along with the time and then the list is loaded.
 * getProductList(ProductListBean) then refills the adapter.
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallafen.redinapril.Adapter.ProductListAdapter;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.App.AppData;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.ProductListBean;
import com.vallafen.redinapril.Bean.SubmitBean;
import com.vallafen.redinapril.Mvp.Contract.ProductListContract;
import com.vallafen.redinapril.Mvp.Presenter.ProductListPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

/**
 * 描述：商品列表
 */
public class ProductListActivity extends BaseMvpActivity<ProductListContract.IProductListPresenter> implements ProductListContract.IProductListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_et)
    EditText searchEt;
    private ProductListAdapter adapter;
    /**
     * Last submitted search text. It starts empty, so the first load in onStart sends "". onStart
     * reuses it, so returning to the screen reloads the same filtered list instead of resetting
     * it.
     */
    private String searchContent="";
    @Override
    protected ProductListContract.IProductListPresenter createPresenter() {
        return new ProductListPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_list_layout;
    }

    @Override
    protected void init() {
        initTitle("选择商品", false, true, null, null);
        setTitleType(BaseActivity.Type.RED);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
         // The adapter starts with no data; rows arrive only through
         // getProductList(ProductListBean).
         adapter = new ProductListAdapter(R.layout.product_list_item_layout, null);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Read before the action check, but used only when the search action fires.
                String etStr = getEtStr(searchEt);
                // Only the keyboard search action runs a query and returns true to consume the
                // event; any other editor action returns false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Tool.hideKeybord(ProductListActivity.this);
                    searchContent=etStr;
                    if (isSessionUserful()) {
                        presenter.getProductList(ProductListActivity.this,searchContent, getSessionid());
                    } else {
                        presenter.getSessionid(ProductListActivity.this,Tool.getNo(ProductListActivity.this));
                    }
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
               // position indexes the adapter's current data, which is the list last passed to
               // setNewData.
               ProductListBean.ListBean listBean = (ProductListBean.ListBean) adapter.getData().get(position);
                SubmitBean bean=new SubmitBean();
                // xl is fixed at 1 for every pick; the other fields are copied one to one from the
                // tapped row.
                bean.setXl(1);
                bean.setSpbm(listBean.getSpbm());
                bean.setSpflbm(listBean.getSpflbm());
                bean.setSpflmc(listBean.getSpflmc());
                bean.setSpxlmc(listBean.getSpxlmc());
                bean.setSpmc(listBean.getSpmc());
                String json = GsonUtils.getInstance().getGson().toJson(bean);
                intent.putExtra("result",json);
                // The result is set before finishing so the caller receives RESULT_OK together
                // with the "result" extra.
                setResult(RESULT_OK, intent);
                App.getInstance().finishActivity(ProductListActivity.this);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the list is refreshed each time using
        // searchContent.
        if (isSessionUserful()) {
            presenter.getProductList(ProductListActivity.this,searchContent, getSessionid());
        } else {
            presenter.getSessionid(ProductListActivity.this,Tool.getNo(ProductListActivity.this));
        }
    }

    @Override
    public void getSessionid(String sessionid) {
        // The session id and current time are stored before the list request so that
        // getSessionid() on the next line returns the new id.
        AppData.keepSessionid(ProductListActivity.this, sessionid);
        AppData.keepTime(ProductListActivity.this, Tool.getTime());
        presenter.getProductList(ProductListActivity.this,searchContent, getSessionid());
    }

    @Override
    public void getProductList(ProductListBean bean) {
        adapter.setNewData(bean.getList());
        // Set after the data so an empty list shows the no-data layout instead of a blank area.
        adapter.setEmptyView(R.layout.nodata_layout);
    }
}
