package com.vallafen.redinapril.Tools.address.bean;

/**
 * A district of the city data.
 */
public class DistrictBean {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
