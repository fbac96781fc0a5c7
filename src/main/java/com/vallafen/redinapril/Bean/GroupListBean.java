/*
 * Holds the worker's chat groups, each GroupBean with an id, a name and a head photo string, read
 * only through getters.
 */
package com.vallafen.redinapril.Bean;

import java.util.List;

/**
 * The worker's chat groups.
 */
public class GroupListBean {

    /**
     * Stays null when the reply has no group list.
     */
    private List<GroupBean> group;

    public List<GroupBean> getGroup() {
        return group;
    }

    public static class GroupBean {

        private String groupId;
        private String groupName;
        private String headPhoto;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }
    }
}
