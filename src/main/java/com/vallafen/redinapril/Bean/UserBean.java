/*
 * Holds the stored user info with a getter and setter per field. App.refresh reads userId,
 * userName and headUrl from it to build the IM kit's UserInfo.
 */
package com.vallafen.redinapril.Bean;

/**
 * The stored user info (AppData.getUserinfo); loginname is the portal login name.
 */
public class UserBean {

    private String phone;
    /**
     * App.refresh passes this to Uri.parse, so a null headUrl makes that refresh throw.
     */
    private String headUrl;
    private String userName;
    private String userId;
    /**
     * The spelling differs from LoginBean's userLoginName, so copying between the two must map the
     * fields by hand.
     */
    private String loginname;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }
}
