/*
 * City picker callback whose two methods are empty, so subclasses override only onSelected or
 * onCancel as needed.
 */
package com.vallafen.redinapril.Tools.address.Interface;

import com.vallafen.redinapril.Tools.address.bean.CityBean;
import com.vallafen.redinapril.Tools.address.bean.DistrictBean;
import com.vallafen.redinapril.Tools.address.bean.ProvinceBean;

public abstract class OnCityItemClickListener {
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
