package com.vallafen.redinapril.Bean;

import java.util.List;

/**
 * A product row with its photos; qianzui (prefix) is the product id used as upload file name prefix.
 */
public class CompleteItemBean {

    private String title;
    private String number;
    private String qianzui;
    private List<Picinfo> infos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getQianzui() {
        return qianzui;
    }

    public void setQianzui(String qianzui) {
        this.qianzui = qianzui;
    }

    public List<Picinfo> getInfos() {
        return infos;
    }

    public void setInfos(List<Picinfo> infos) {
        this.infos = infos;
    }
}
