/*
 * Holds a report's customer fields as Strings with a getter and setter each. Every field starts as
 * null. jxsmc and jxsbm keep the same names as in MessageListBean.
 */
package com.vallafen.redinapril.Bean;

/**
 * A report's customer data, passed between screens as JSON; country is "province-city-district".
 */
public class MessageBean {

    private String time;
    private String phone;
    private String name;
    private String jxsmc;
    private String jxsbm;
    private String bz;
    /**
     * A caller that needs one part splits on "-": "A-B-C" gives three parts. A part that itself
     * contains "-" would yield more than three.
     */
    private String country;
    private String address;

    public String getTime() {
        return time;
    }

    /**
     * None of the setters check anything, so null and empty strings pass through unchanged.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJxsmc() {
        return jxsmc;
    }

    public void setJxsmc(String jxsmc) {
        this.jxsmc = jxsmc;
    }

    public String getJxsbm() {
        return jxsbm;
    }

    public void setJxsbm(String jxsbm) {
        this.jxsbm = jxsbm;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
