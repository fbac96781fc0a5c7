/*
 * Shows one notice's title, update time and content. The notice id arrives as the "id" string
 * extra. onStart asks the presenter for that notice, and the presenter answers through onSuccess,
 * which copies three fields from bean.getNotice() into the text views.
 */
package com.vallafen.redinapril.Activity;

import android.widget.TextView;

import butterknife.BindView;

import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.NoticeDetailBean;
import com.vallafen.redinapril.Mvp.Contract.NoticeDetailContract;
import com.vallafen.redinapril.Mvp.Presenter.NoticeDetailPresenterImpl;
import com.vallafen.redinapril.R;

public class NoticeDetailActivity extends BaseMvpActivity<NoticeDetailContract.INoticeDetailPresenter> implements NoticeDetailContract.INoticeDetailView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;

    @Override
    protected NoticeDetailContract.INoticeDetailPresenter createPresenter() {
        return new NoticeDetailPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notice_detail_layout;
    }

    @Override
    protected void init() {
        initTitle("报文详情", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
    }

    @Override
    protected void onStart() {
        // The request runs on every onStart, so coming back to this screen fetches the notice
        // again.
        super.onStart();
        String id = getIntent().getStringExtra("id");
        presenter.getMessageDetail(this,id);
    }

    @Override
    public void onSuccess(NoticeDetailBean bean) {
        title.setText(bean.getNotice().getTITLE());
        time.setText(bean.getNotice().getUPDATE_TIME());
        content.setText(bean.getNotice().getCONTENT());
    }
}
