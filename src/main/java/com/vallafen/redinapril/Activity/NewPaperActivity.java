/*
 * Collects a new sales report form and passes it on as JSON to MessageSubmitActivity. init fills
 * the read-only jxsbm and jxsmc fields from a '#'-joined string kept by AppData. The time row
 * opens a date-time wheel whose choice is formatted by getTime. The region row opens the shared
 * CityPickerView through wheel, which writes a "province-city-district" string back into country.
 * The next button checks the required fields in a fixed order, stops at the first empty one with a
 * message, and only then packs every field into a MessageBean sent under the extra key "message".
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.vallafen.redinapril.App.AppData;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.MessageBean;
import com.vallafen.redinapril.Mvp.Contract.NewPaperContract;
import com.vallafen.redinapril.Mvp.Presenter.NewPaperPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;
import com.vallafen.redinapril.Tools.address.CityConfig;
import com.vallafen.redinapril.Tools.address.CityPickerView;
import com.vallafen.redinapril.Tools.address.Interface.OnCityItemClickListener;
import com.vallafen.redinapril.Tools.address.bean.CityBean;
import com.vallafen.redinapril.Tools.address.bean.DistrictBean;
import com.vallafen.redinapril.Tools.address.bean.ProvinceBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The presenter comes from createPresenter, but nothing in this screen calls it; the form only
 * forwards its data to the next activity.
 */
public class NewPaperActivity extends BaseMvpActivity<NewPaperContract.INewPaperPresenter> implements NewPaperContract.INewPaperView {


    @BindView(R.id.jxsbm)
    TextView jxsbm;
    @BindView(R.id.jxsmc)
    TextView jxsmc;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.llt_country)
    LinearLayout lltCountry;
    @BindView(R.id.bz)
    EditText bz;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.llt_time)
    LinearLayout lltTime;
    /**
     * One picker is kept for the activity's whole life. init must call its init(this) before wheel
     * shows it, and each wheel call replaces its config and listener.
     */
    CityPickerView mCityPickerView = new CityPickerView();


    @Override
    protected NewPaperContract.INewPaperPresenter createPresenter() {
        return new NewPaperPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_paper_layout;
    }

    @Override
    protected void init() {
        initTitle("新建上报", false, true, null, null);
        setTitleType(BaseActivity.Type.RED);
        // Binds the picker to this activity before any click can reach wheel.
        mCityPickerView.init(this);

        // AppData returns two values joined by '#': "A01#Shop" puts "A01" in jxsbm and "Shop" in
        // jxsmc. With no '#', split[1] throws, and the catch leaves jxsmc unchanged while jxsbm
        // already holds the whole string.
        String jxs = AppData.getJxs(NewPaperActivity.this);
        if (!TextUtils.isEmpty(jxs)) {
            try {
                String[] split = jxs.split("#");
                jxsbm.setText(split[0]);
                jxsmc.setText(split[1]);
            } catch (Exception e) {
            }
        }
    }

    /**
     * A new SimpleDateFormat is made on each call and uses the device's default time zone. The
     * resulting text is what gets sent as the report's time.
     */
    private String  getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(date);
    }


    @OnClick({R.id.btn_next,R.id.llt_country,R.id.llt_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Checks run in screen order and each returns early, so the user sees only the
                // first missing field. An empty jxsbm means init found no stored value. bz is
                // optional and never checked.
                if (jxsbm.getText().toString().trim().length()==0){
                    showMessage("获取经销商失败");
                    return;
                }
                String timeStr = time.getText().toString().trim();
                if (timeStr.length() == 0) {
                    showMessage("请选择销售日期");
                    return;
                }
                if (getEtStr(name).length() == 0) {
                    showMessage("请输入姓名");
                    return;
                }
                if (getEtStr(phone).length() == 0) {
                    showMessage("请输入电话");
                    return;
                }
                String country_Str = country.getText().toString().trim();
                if (country_Str.length() == 0) {
                    showMessage("请选择所在地区");
                    return;
                }
                if (getEtStr(address).length() == 0) {
                    showMessage("请输入详细地址");
                    return;
                }

                // Values are read again from the views rather than reused from the checks; bz
                // passes through Tool.isnull before it is stored.
                Intent intent = new Intent(this, MessageSubmitActivity.class);
                MessageBean bean = new MessageBean();
                bean.setTime(time.getText().toString().trim());
                bean.setPhone(getEtStr(phone));
                bean.setName(getEtStr(name));
                bean.setJxsmc(jxsmc.getText().toString().trim());
                bean.setJxsbm(jxsbm.getText().toString().trim());
                bean.setBz(Tool.isnull(getEtStr(bz)));
                bean.setCountry(country.getText().toString().trim());
                bean.setAddress(getEtStr(address));
                // The bean travels as a Gson JSON string, so the receiving screen has to parse it
                // back into a matching MessageBean.
                intent.putExtra("message", GsonUtils.getInstance().getGson().toJson(bean));

                startActivity(intent);
                break;
            case R.id.llt_country:
                // Hides the keyboard so it does not cover the bottom picker. The current country
                // text then seeds the wheel's starting selection.
                Tool.hideKeybord(this);
                String countryStr = country.getText().toString().trim();
                wheel(countryStr);
                break;
            case R.id.llt_time:
                // A new picker is built on every tap. The type array shows year, month, day, hour
                // and minute and hides seconds, and the labels match it position by position.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        time.setText(getTime(date));
                    }
                }).setCancelText("取消").setSubmitText("确定")
                        .setContentTextSize(18)
                        .setTitleSize(20)
                        .setTitleText("")
                        .setOutSideCancelable(false)         //点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)                      //是否循环滚动
                        .setTitleColor(Color.BLACK)          //标题文字颜色
                        .setSubmitColor(Color.parseColor("#be2a42"))        //确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#353434"))        //取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)        //标题背景颜色
                        .setBgColor(Color.WHITE)              //滚轮背景颜色
                        .setDividerColor(Color.parseColor("#ff294d"))         //设置分割线的颜色
                        .setTextColorCenter(Color.parseColor("#ff294d"))     //设置选中项的颜色
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel("年", "月", "日", "时", "分", "")
                        .isCenterLabel(true)        //设置是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                // The wheel opens at the current moment each time, not at a value picked earlier.
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);
                pvTime.show();
                break;
        }
    }


    /**
     * Shows the region picker, preset either from the text already chosen or from a fixed default
     * province, city and district.
     */
    private void wheel(String text) {
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .build();
        cityConfig.setConfirmTextColorStr("#ff294d");
        cityConfig.setLineColor("#ff294d");
        // This expects the "province-city-district" form written by onSelected below; with no
        // district the text ends in '-', and the limit -1 keeps that empty third part.
        if (text.length() != 0) {
            String[] split = text.split("-", -1);
            cityConfig.setDefaultProvinceName(split[0]);
            cityConfig.setDefaultCityName(split[1]);
            cityConfig.setDefaultDistrict(split[2]);
        } else {
            // Used when no region has been chosen yet.
            cityConfig.setDefaultProvinceName("山东省");
            cityConfig.setDefaultCityName("济南市");
            cityConfig.setDefaultDistrict("历下区");
        }
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // Each present name is followed by '-' except the district, giving e.g. "A-B-C".
                // This is the exact text wheel splits on the next opening.
                StringBuilder sb = new StringBuilder();

                if (province != null) {
                    sb.append(province.getName() + "-");
                }
                if (city != null) {
                    sb.append(city.getName() + "-");
                }
                if (district != null) {
                    sb.append(district.getName());
                }
                country.setText("" + sb.toString());
            }

            @Override
            public void onCancel() {

            }
        });
        // Shows the picker with the config and listener that were just set.
        mCityPickerView.showCityPicker();
    }


}
