/*
 * Mutable holder for five String values, an int xl and a selection flag. The flag starts false and
 * the int starts at 0 until their setters run.
 */
package com.vallafen.redinapril.Bean;

public class SubmitBean {
    private String spmc;
    private String spbm;
    private String spflbm;
    private String spflmc;
    private String spxlmc;
    private int xl;
    /**
     * isselect is the only member with no counterpart in MessageDetailBean.ListBean, whose spmc,
     * spbm, spflbm, spflmc, spxlmc and xl match these by name and type.
     */
    private boolean isselect;

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getSpmc() {
        return spmc;
    }

    public void setSpmc(String spmc) {
        this.spmc = spmc;
    }

    public String getSpbm() {
        return spbm;
    }

    public void setSpbm(String spbm) {
        this.spbm = spbm;
    }

    public String getSpflbm() {
        return spflbm;
    }

    public void setSpflbm(String spflbm) {
        this.spflbm = spflbm;
    }

    public String getSpflmc() {
        return spflmc;
    }

    public void setSpflmc(String spflmc) {
        this.spflmc = spflmc;
    }

    public String getSpxlmc() {
        return spxlmc;
    }

    public void setSpxlmc(String spxlmc) {
        this.spxlmc = spxlmc;
    }

    public int getXl() {
        return xl;
    }

    public void setXl(int xl) {
        this.xl = xl;
    }
}
