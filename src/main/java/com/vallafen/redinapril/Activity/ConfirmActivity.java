/*
 * Records an on-site visit for an order as photos plus a one-shot location fix, uploaded together.
 * The horizontal picture strip holds a single placeholder that opens the presenter's
 * camera-or-gallery choice, and picked images are compressed and inserted before it. Tapping the
 * location row starts a single high-accuracy fix. Its listener stores latitude and longitude in
 * templat and templon and writes the assembled address into tvLocation. Submit requires at least
 * one picture and non-empty address text, then sends the order id, coordinates, address and
 * picture files to the presenter.
 */
package com.vallafen.redinapril.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallafen.redinapril.Adapter.PicInfoAdapter;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.Picinfo;
import com.vallafen.redinapril.Bean.UpfileBean;
import com.vallafen.redinapril.Mvp.Contract.ConfirmContract;
import com.vallafen.redinapril.Mvp.Presenter.ConfirmPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.Compress;
import com.vallafen.redinapril.Tools.Tool;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConfirmActivity extends BaseMvpActivity<ConfirmContract.IConfirmPresenter> implements ConfirmContract.IConfirmView {


    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.llt_location)
    LinearLayout lltLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    private PicInfoAdapter adapter;
    /**
     * Latitude and longitude are stored as strings and set only by a successful fix. They stay
     * null until then, and they keep the last successful values if a later attempt fails.
     */
    private String templat;
    private String templon;

    //声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is ignored without any message.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //可在其中解析amapLocation获取相应内容。
                    templat = aMapLocation.getLatitude() + "";//获取纬度
                    templon = aMapLocation.getLongitude() + "";//获取经度


                    // The address parts are joined with no separator, from province down to street
                    // number.
                    StringBuffer sb = new StringBuffer();
                    //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                    sb.append(Tool.isnull(aMapLocation.getProvince()));//省信息
                    sb.append(Tool.isnull(aMapLocation.getCity()));//城市信息
                    sb.append(Tool.isnull(aMapLocation.getDistrict()));//城区信息
                    sb.append(Tool.isnull(aMapLocation.getStreet()));//街道信息
                    sb.append(Tool.isnull(aMapLocation.getStreetNum()));//街道门牌号信息
                    // The text is set only on success, while failure and progress go to the hint.
                    // With no earlier success, getText therefore stays empty and the submit check
                    // blocks the upload.
                    tvLocation.setText(sb);

                } else {
                    //定位失败
                    showMessage("定位失败，请重试");
                    tvLocation.setHint("定位失败，请重试");
                }
            }
        }
    };


    @Override
    protected ConfirmContract.IConfirmPresenter createPresenter() {
        return new ConfirmPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_layout;
    }

    @Override
    protected void init() {
        initTitle("上门确认", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);

        time.setText(Tool.formatTime( Tool.getTime()+"","yyyy-MM-dd HH:mm:ss"));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycleview.setLayoutManager(manager);

        ArrayList<Picinfo> data = new ArrayList<>();
        // The single placeholder has an empty path and ispic false. Pictures are always inserted
        // before it, so it stays last.
        data.add(new Picinfo("",false,false));

        adapter = new PicInfoAdapter(R.layout.pic_item_layout, data,this);
        recycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv://加号点击事件
                        // A tap on a real picture does nothing; only the placeholder opens the
                        // chooser.
                        boolean ispic = ((PicInfoAdapter) adapter).getData().get(position).isIspic();
                        if (!ispic){
                            presenter.showPop(ConfirmActivity.this);
                        }
                        break;

                    case R.id.iv_remove:
                        // position is the adapter index of the tapped picture, which dialog
                        // removes on confirm.
                        dialog(position);
                        break;
                }
            }
        });

        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops locating and releases the client with its listener.
        mLocationClient.onDestroy();
    }

    /**
     * On confirm, removes entry pos from the adapter's live list and redraws the strip.
     * setCancelable(false) stops the back key from closing the dialog.
     */
    private void dialog(int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定删除?");
        builder.setCancelable(false);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                adapter.getData().remove(pos);
                adapter.notifyDataSetChanged();
            }
        });
        builder.create().show();
    }

    @OnClick({R.id.llt_location, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llt_location:
                //获取单次定位信息
                AMapLocationClientOption option = new AMapLocationClientOption();
                // A fresh option is built on each tap. It asks for high-accuracy mode and the
                // newest single fix, refuses mock locations, and sets a network timeout of 8000
                // ms.
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setOnceLocationLatest(true);
                option.setMockEnable(false);
                option.setHttpTimeOut(8000);
                //关闭缓存机制
                option.setLocationCacheEnable(false);
                if (null != mLocationClient) {
                    mLocationClient.setLocationOption(option);
                    //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
                    mLocationClient.stopLocation();
                    mLocationClient.startLocation();
                    tvLocation.setHint("定位中...");
                }
                break;
            case R.id.btn_submit:
                // The size includes the trailing placeholder, so 1 means no pictures and 2 means
                // one picture.
                if (adapter.getData().size()<2) {
                    showMessage("图片不能少于1张");
                    return;
                }
                // The address text is trimmed, so an empty or whitespace-only value counts as not
                // located.
                if (tvLocation.getText().toString().trim().length()==0) {
                    showMessage("请定位后进行提交");
                    return;
                }

                List<UpfileBean> files = new ArrayList<>();
                List<Picinfo> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isIspic()) {
                        // Every picture is sent under the fixed key "image", unlike the
                        // per-product keys used by CompleteActivity.
                        files.add(new UpfileBean(new File(data.get(i).getPath()), "image"));
                    }
                }
                // Sends the order id from the intent extra, the stored coordinates, the displayed
                // address and the picture files.
                presenter.submit(this, getIntent().getStringExtra("orderid"),templat,templon,tvLocation.getText().toString(),files);
        }

    }

    @Override
    public void photoType(int type) {
        // Type 0 opens the camera; any other value opens the multi-select gallery, capped at 200
        // images. Both use request code 188, which onActivityResult handles.
        if (type == 0) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(188);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .sizeMultiplier(1.0f)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(false)
                    .maxSelectNum(200)
                    .forResult(188);

        }
    }

    @Override
    public void sumbitSuccess() {
        // Clears the picture library's cache, broadcasts the list-refresh action, and closes this
        // screen through App.
        showMessage("提交成功");
        PictureFileUtils.deleteCacheDirFile(this);
        sendBroadcast(new Intent("com.vallafen.redinapril.listrefrsh"));
        App.getInstance().finishActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        list.add(selectList.get(i).getPath());
                    }

                    Compress.getInstance().startCompress(this, list, new Compress.CompressCallback() {
                        @Override
                        public void onSuccess(File publicFile) {
                            // Inserts at size minus 1, just before the placeholder. addData
                            // refreshes the strip itself, so no separate notify call is made.
                            adapter.addData(adapter.getData().size()-1,new Picinfo(publicFile.getPath(),true,false) );

                        }
                    });
                    break;
            }
        }
    }


}
