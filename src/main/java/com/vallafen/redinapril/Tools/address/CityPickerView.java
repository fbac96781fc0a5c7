/*
 * Shows a province, city and district picker. init must run first: it keeps the context and parses
 * the whole asset into province beans. setConfig must also come before showCityPicker, because
 * wheel() and the dialog read the config, and setOnCityItemClickListener must come before the
 * first button press, because the buttons call the listener. showCityPicker places three
 * WheelViews side by side in an AlertDialog and sets each wheel to the config's start name. Change
 * listeners keep each lower wheel listing the children of the selection above it. On confirm, the
 * three current indexes are turned back into beans.
 */
package com.vallafen.redinapril.Tools.address;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;

import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.address.Interface.OnCityItemClickListener;
import com.vallafen.redinapril.Tools.address.bean.CityBean;
import com.vallafen.redinapril.Tools.address.bean.DistrictBean;
import com.vallafen.redinapril.Tools.address.bean.ProvinceBean;
import com.vallafen.redinapril.Tools.address.widget.wheel.WheelAdapter;
import com.vallafen.redinapril.Tools.address.widget.wheel.WheelView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;

/**
 * A province / city / district picker: a dialog with three wheels over the asset Constant.CITY_DATA,
 * starting at the config's default names; confirm reports the picked beans to the listener.
 */
public class CityPickerView {

    private Context context;
    private List<ProvinceBean> provinces;
    private CityConfig config;
    private OnCityItemClickListener listener;

    /**
     * Loads the city data: a JSON array of provinces, each with cityList, each city with districtList.
     */
    public void init(Context context) {
        this.context = context;
        // try-with-resources closes the reader; a missing asset or a read error is rethrown
        // unchecked, so init fails instead of leaving provinces null.
        try (Reader reader = new InputStreamReader(context.getAssets().open(Constant.CITY_DATA), "UTF-8")) {
            provinces = Arrays.asList(GsonUtils.getInstance().getGson().fromJson(reader, ProvinceBean[].class));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final WheelView provinceWheel = wheel();
        final WheelView cityWheel = wheel();
        final WheelView districtWheel = wheel();
        LinearLayout row = new LinearLayout(context);
        for (WheelView wheel : new WheelView[]{provinceWheel, cityWheel, districtWheel}) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        provinceWheel.setAdapter(new ListAdapter(provinces));
        // The change listeners are added only after the three start positions are set; if they
        // were added earlier, setting the province would replace the chosen city and district
        // lists with the first city's lists.
        provinceWheel.setCurrentItem(indexOf(provinces, config.getDefaultProvinceName()));
        // The current item equals the index just set whenever that index is in range, and indexOf
        // only returns in-range indexes or 0.
        List<CityBean> cities = provinces.get(provinceWheel.getCurrentItem()).getCityList();
        cityWheel.setAdapter(new ListAdapter(cities));
        cityWheel.setCurrentItem(indexOf(cities, config.getDefaultCityName()));
        List<DistrictBean> districts = cities.get(cityWheel.getCurrentItem()).getDistrictList();
        districtWheel.setAdapter(new ListAdapter(districts));
        districtWheel.setCurrentItem(indexOf(districts, config.getDefaultDistrict()));
        // A new province lists its cities and the first city's districts; a new city lists its districts.
        provinceWheel.addChangingListener((wheel, oldValue, newValue) -> {
            // setAdapter resets the city wheel to 0 without calling listeners, so the district
            // wheel must be loaded here from city 0 directly. This assumes every province has at
            // least one city.
            cityWheel.setAdapter(new ListAdapter(provinces.get(newValue).getCityList()));
            districtWheel.setAdapter(new ListAdapter(provinces.get(newValue).getCityList().get(0).getDistrictList()));
        });
        // The province index is read when the city changes, so the districts listed are always
        // those of the currently shown province.
        cityWheel.addChangingListener((wheel, oldValue, newValue) -> districtWheel.setAdapter(new ListAdapter(
                provinces.get(provinceWheel.getCurrentItem()).getCityList().get(newValue).getDistrictList())));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setView(row)
                .setPositiveButton("确定", (d, which) -> {
                    // Each cascade resets the lower wheels to 0, so these three indexes always
                    // fall inside the lists being indexed.
                    ProvinceBean province = provinces.get(provinceWheel.getCurrentItem());
                    CityBean city = province.getCityList().get(cityWheel.getCurrentItem());
                    listener.onSelected(province, city, city.getDistrictList().get(districtWheel.getCurrentItem()));
                })
                .setNegativeButton("取消", (d, which) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
        // getButton only returns the button after show(), which is why the colour is applied
        // afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(config.getConfirmTextColorStr()));
    }

    /**
     * The click listener makes a tapped row current through setCurrentItem, so a tap fires the
     * same change listeners as a drag.
     */
    private WheelView wheel() {
        WheelView wheel = new WheelView(context);
        wheel.setLineColor(Color.parseColor(config.getLineColor()));
        wheel.addClickingListener((w, index) -> w.setCurrentItem(index));
        return wheel;
    }

    /**
     * The position of the item with that name, or 0 when there is none.
     */
    private static int indexOf(List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            // Matches on toString, which is the bean's name; a null name matches nothing and gives
            // 0. For example, a config with no start names starts every wheel at index 0.
            if (items.get(i).toString().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The names of a list of province, city or district beans.
     */
    private static class ListAdapter implements WheelAdapter {

        private final List<?> items;

        ListAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItem(int index) {
            return items.get(index).toString();
        }

        @Override
        public int getMaximumLength() {
            return -1;
        }
    }
}
