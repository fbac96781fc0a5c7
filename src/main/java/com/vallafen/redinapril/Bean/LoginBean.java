package com.vallafen.redinapril.Bean;

/**
 * Reply of worker/login: sessionId is the token of later calls, rtoken the IM token.
 */
public class LoginBean {

    private String sessionId;
    private String rtoken;
    private WorkerBean worker;

    public String getSessionId() {
        return sessionId;
    }

    public String getRtoken() {
        return rtoken;
    }

    public WorkerBean getWorker() {
        return worker;
    }

    /**
     * type: "1" installer, "2" dealer, "3" fee collector; userLoginName is the portal login name.
     */
    public static class WorkerBean {

        private String type;
        private String phone;
        private String headUrl;
        private String userId;
        private String userName;
        private String userLoginName;

        public String getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserLoginName() {
            return userLoginName;
        }
    }
}
