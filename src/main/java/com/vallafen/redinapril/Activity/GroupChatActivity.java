/*
 * A screen that gets its presenter from the MVP base class and has no state or view callbacks of
 * its own. On init it sets its title to the name App currently holds and applies the white title
 * style.
 */
package com.vallafen.redinapril.Activity;

import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Mvp.Contract.GroupChatContract;
import com.vallafen.redinapril.Mvp.Presenter.GroupChatPresenterImpl;
import com.vallafen.redinapril.R;

public class GroupChatActivity extends BaseMvpActivity<GroupChatContract.IGroupChatPresenter> implements GroupChatContract.IGroupChatView {

    @Override
    protected GroupChatContract.IGroupChatPresenter createPresenter() {
        return new GroupChatPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_chat_layout;
    }

    @Override
    protected void init() {
        // The title text is read from App's shared instance each time init runs.
        initTitle(App.getInstance().getTitleName(), false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
    }
}
