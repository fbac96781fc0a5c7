/*
 * Supplies chat group info to RongIM, returning the same fixed group id, name and avatar whatever
 * id is requested.
 */
package com.vallafen.redinapril.Tools;

import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

public class GroupMessage implements RongIM.GroupInfoProvider {
    @Override
    public Group getGroupInfo(String s) {
        return new Group("123456", "服务工作群", Uri.parse("http://service.example/assets/images/chat/headPhoto.png"));
    }
}
