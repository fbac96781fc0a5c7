package com.vallafen.redinapril.Tools.address.bean;

import java.util.List;

/**
 * A city of the city data, with its districts.
 */
public class CityBean {

    private String name;
    private List<DistrictBean> districtList;

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }

    @Override
    public String toString() {
        return name;
    }
}
