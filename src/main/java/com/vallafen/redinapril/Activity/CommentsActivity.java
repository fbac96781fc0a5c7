/*
 * Shows a comment's text and two rows of five markers, built from the up and down intent extras.
 * Each row sits in its own five-column grid.
 */
package com.vallafen.redinapril.Activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallafen.redinapril.Adapter.CommAdapter;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Mvp.Contract.CommentsContract;
import com.vallafen.redinapril.Mvp.Presenter.CommentsPresenterImpl;
import com.vallafen.redinapril.R;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivity extends BaseMvpActivity<CommentsContract.ICommentsPresenter>
       implements CommentsContract.ICommentsView{

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recycleview1)
    RecyclerView recycleview1;
    @BindView(R.id.recycleview2)
    RecyclerView recycleview2;

    private CommAdapter commAdapter1;
    private CommAdapter commAdapter2;

    @Override
    protected CommentsContract.ICommentsPresenter createPresenter() {
        return new CommentsPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comments_layout;
    }

    @Override
    protected void init() {
        initTitle("评价信息",false,true,null,null);
        setTitleType(BaseActivity.Type.WHITE);
        // Five columns match the five flags from getData, so each grid forms a single row.
        recycleview1.setLayoutManager(new GridLayoutManager(this,5));
        recycleview2.setLayoutManager(new GridLayoutManager(this,5));
        commAdapter1 = new CommAdapter(R.layout.imageview_layout,null);
        commAdapter2 = new CommAdapter(R.layout.imageview_layout,null);
        recycleview1.setAdapter(commAdapter1);
        recycleview2.setAdapter(commAdapter2);
        content.setText(getIntent().getStringExtra("content"));
        String up = getIntent().getStringExtra("up");

        // An empty extra counts as 0; otherwise the text is parsed as an integer.
        commAdapter1.setNewData(getData(up.length()==0?0:Integer.valueOf(up)));
        String down = getIntent().getStringExtra("down");
        int pp=0;
        if(down.length()!=0){
           pp= Integer.valueOf(down);
        }
        commAdapter2.setNewData(getData(pp));
    }

    /**
     * Always returns five flags with the first size of them set to true. For example, size 3 gives
     * true, true, true, false, false. A size above 5 gives all true, and 0 or less gives all
     * false.
     */
    private List<Boolean> getData(int size) {
        List<Boolean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            if (i < size) {
                list.add(true);
            } else {
                list.add(false);
            }
        }
        return list;
    }
}
