/*
 * Holds what one CityPickerView.showCityPicker() reads: the dialog title, the confirm text and
 * wheel line colours as strings for Color.parseColor, and the province, city and district names to
 * start at. The title can only be set through Builder, which copies nothing else. The other values
 * are changed through setters after build. When a start name is left null, the picker's lookup
 * matches nothing, so that wheel starts at its first entry.
 */
package com.vallafen.redinapril.Tools.address;

/**
 * Settings of one CityPickerView.showCityPicker(): title, colours and the names it starts at.
 */
public class CityConfig {

    private String title;
    /**
     * Parsed by Color.parseColor when the dialog is shown, so a string it can't read makes
     * showCityPicker throw IllegalArgumentException.
     */
    private String confirmTextColorStr = "#000000";
    private String lineColor = "#cccccc";
    private String defaultProvinceName;
    private String defaultCityName;
    private String defaultDistrict;

    public String getTitle() {
        return title;
    }

    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public void setConfirmTextColorStr(String confirmTextColorStr) {
        this.confirmTextColorStr = confirmTextColorStr;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public void setDefaultProvinceName(String defaultProvinceName) {
        this.defaultProvinceName = defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public void setDefaultCityName(String defaultCityName) {
        this.defaultCityName = defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public void setDefaultDistrict(String defaultDistrict) {
        this.defaultDistrict = defaultDistrict;
    }

    public static class Builder {

        private String title;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Only the title is copied; the colours keep their defaults and the start names stay null.
         */
        public CityConfig build() {
            CityConfig config = new CityConfig();
            config.title = title;
            return config;
        }
    }
}
