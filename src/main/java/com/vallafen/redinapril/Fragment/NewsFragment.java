/*
 * Lists the IM kit's conversations and opens the tapped one as a group or a private chat. initView
 * builds the RecyclerView and its adapter once, with no rows. onResume fetches the list from
 * RongIM again each time the fragment resumes, hands it to that adapter and shows the empty view
 * when the list has no entries. The adapter field is shared by both methods, so onResume relies on
 * initView having run first; initData is left empty.
 */
package com.vallafen.redinapril.Fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseMvpFragment;
import com.vallafen.redinapril.Mvp.Contract.NewsFragmentContract;
import com.vallafen.redinapril.Mvp.Presenter.NewsFragmentPresenterImpl;
import com.vallafen.redinapril.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 消息: the IM kit's conversations, newest first; a tap opens that conversation again.
 */
public class NewsFragment extends BaseMvpFragment<NewsFragmentContract.INewsFragmentPresenter> implements NewsFragmentContract.INewsFragmentView {
    /**
     * Built in initView and filled in onResume; the click listener reads its row from this
     * adapter's data by position.
     */
    private BaseQuickAdapter<Conversation, BaseViewHolder> adapter;

    public static NewsFragment newInstans() {
        return new NewsFragment();
    }

    @Override
    protected NewsFragmentContract.INewsFragmentPresenter createPresenter() {
        return new NewsFragmentPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_layout;
    }

    @Override
    protected void initView() {
        RecyclerView list = findView(R.id.news_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; onResume supplies the rows.
        adapter = new BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.news_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, Conversation item) {
                helper.setText(R.id.news_name, item.getConversationTitle());
                // Only GROUP is labelled 群聊; every other conversation type, not just private ones,
                // shows 单聊.
                helper.setText(R.id.news_type, item.getConversationType() == Conversation.ConversationType.GROUP ? "群聊" : "单聊");
                // The sent time is in milliseconds and is shown without a year, so two times a
                // year apart on the same day and minute look the same.
                helper.setText(R.id.news_time, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.getSentTime())));
            }
        };
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The position indexes the list last passed to setNewData in onResume.
                Conversation item = adapter.getData().get(position);
                // The chat screen takes its title from App, as when opened from contacts or groups.
                App.getInstance().setTitleName(item.getConversationTitle());
                // Only GROUP opens a group chat; any other type opens a private chat with the
                // conversation's target id.
                if (item.getConversationType() == Conversation.ConversationType.GROUP) {
                    RongIM.getInstance().startGroupChat(getActivity(), item.getTargetId(), item.getConversationTitle());
                } else {
                    RongIM.getInstance().startPrivateChat(getActivity(), item.getTargetId(), item.getConversationTitle());
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so chats started from contacts or groups show up.
        List<Conversation> data = RongIM.getInstance().getConversationList();
        // setNewData replaces the whole list, so a conversation removed in the IM kit disappears
        // on the next resume.
        adapter.setNewData(data);
        findView(R.id.news_empty).setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
