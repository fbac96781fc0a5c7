/*
 * Holds one path and two flags, all set together by the only constructor, which takes all three.
 * There is no no-argument constructor, but the setters can change each value afterwards.
 */
package com.vallafen.redinapril.Bean;

public class Picinfo {
    private String path;
    private boolean ispic;
    private boolean isurl;

    public Picinfo(String path, boolean ispic,boolean isurl) {
        this.path = path;
        this.ispic = ispic;
        this.isurl = isurl;
    }

    public boolean isIsurl() {
        return isurl;
    }

    public void setIsurl(boolean isurl) {
        this.isurl = isurl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isIspic() {
        return ispic;
    }

    public void setIspic(boolean ispic) {
        this.ispic = ispic;
    }

}
