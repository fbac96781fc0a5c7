// Stand-in for the RongCloud IM kit: one conversation started in this run (type, target, title, time).
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * Only two types exist here; the kit's ConversationType has more, such as chat room and
         * system.
         */
        PRIVATE("private"), GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private long sentTime;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle, long sentTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
        this.sentTime = sentTime;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public long getSentTime() {
        return sentTime;
    }
}
