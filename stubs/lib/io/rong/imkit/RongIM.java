// Stand-in for the RongCloud IM kit: no IM service behind it. connect accepts any non-empty token, the chats open the
// app's conversation screen through its "rong://" intent filter, and the conversations started in this run are kept.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static RongIM instance = new RongIM();
    private GroupInfoProvider groupInfoProvider;
    private final Map<String, UserInfo> userInfos = new HashMap<>();
    private final List<Conversation> conversations = new ArrayList<>();

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface ConnectCallback {
        void onSuccess();

        void onError();
    }

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * Starts the kit afresh for this process: no cached users, no conversations.
     */
    public static void init(Context context) {
        instance = new RongIM();
    }

    /**
     * The group names of group conversations come from this provider (asked on every lookup).
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        instance.groupInfoProvider = provider;
    }

    /**
     * Reports on the main thread: success for a non-empty token, error for an empty one.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onError();
                } else {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Ends the connection; its conversations go with it.
     */
    public void disconnect() {
        conversations.clear();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfos.put(userInfo.getUserId(), userInfo);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    /**
     * The conversations started since the connection began, newest first.
     */
    public List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    private void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        String name = title;
        if (TextUtils.isEmpty(name)) {
            // No title given: the name comes from the group provider or the user cache, else the id.
            Group group = type == Conversation.ConversationType.GROUP && groupInfoProvider != null ? groupInfoProvider.getGroupInfo(targetId) : null;
            UserInfo user = userInfos.get(targetId);
            name = group != null ? group.getName() : type == Conversation.ConversationType.PRIVATE && user != null ? user.getName() : targetId;
        }
        for (Iterator<Conversation> it = conversations.iterator(); it.hasNext(); ) {
            Conversation c = it.next();
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                it.remove();
            }
        }
        conversations.add(0, new Conversation(type, targetId, name, System.currentTimeMillis()));
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(type.getName()).appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }
}
