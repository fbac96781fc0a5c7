/*
 * Collects completion photos for each product of an order and uploads them. init builds one row
 * per product from the application's shared adapter data, and each row starts with a single
 * placeholder entry. Tapping a row's add slot stores that row index in tempPos and asks the
 * presenter for a camera-or-gallery choice, which comes back through photoType. Picked images
 * return in onActivityResult, are compressed, and are inserted just before the placeholder of the
 * remembered row. Submit checks the per-row minimum, gathers every real picture tagged with its
 * row's project id, and hands them to the presenter with the order id from the intent.
 */
package com.vallafen.redinapril.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallafen.redinapril.Adapter.CompleteAdapter;
import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.CompleteItemBean;
import com.vallafen.redinapril.Bean.OrderDetailsBean;
import com.vallafen.redinapril.Bean.Picinfo;
import com.vallafen.redinapril.Bean.UpfileBean;
import com.vallafen.redinapril.Mvp.Contract.CompleteContract;
import com.vallafen.redinapril.Mvp.Presenter.CompletePresenterImpl;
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

public class CompleteActivity extends BaseMvpActivity<CompleteContract.ICompletePresenter> implements CompleteContract.ICompleteView{


    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private CompleteAdapter adapter;
    //用于暂时存储位置，以便于在onActivityResult中做添加
    private int tempPos;


    @Override
    protected CompleteContract.ICompletePresenter createPresenter() {
        return new CompletePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.complete_layout;
    }

    @Override
    protected void init() {
        initTitle("订单完成", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);

        // Shows the current moment as yyyy-MM-dd HH:mm:ss; the value from Tool.getTime is turned
        // into a string before formatting.
        time.setText(Tool.formatTime( Tool.getTime()+"","yyyy-MM-dd HH:mm:ss"));

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // Rows come from getData, which reads the list held by App, so that list must be filled
        // and non-null before this screen opens.
        adapter = new CompleteAdapter(R.layout.complete_item_layout, getData(), this);
        recycleview.setAdapter(adapter);

        //父条目点击事件
        adapter.setAddItemClick(new CompleteAdapter.OnItemChildItemClickListener() {
            @Override
            public void onClick(View view, int position, int pos) {
                // Only the row index is kept and the third argument is ignored. The value is read
                // later by the compress callback, so a second add tap before the results arrive
                // sends the pictures to the newer row.
                tempPos = position;
                presenter.showPop(CompleteActivity.this);
            }
        });

        //删除点击事件
        adapter.delItemClick(new CompleteAdapter.OnItemChildItemDelClickListener() {
            @Override
            public void onDelClick(int pos, int pos2) {
                // pos is the row index and pos2 is the index inside that row's picture list, as
                // dialog uses them.
                dialog(pos, pos2);
            }
        });

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        List<CompleteItemBean> data = adapter.getData();
        boolean ispass = ispass(data);
        if (!ispass){
            showMessage("请上传图片每个商品不少于3张");
            return;
        }
        // Only entries with ispic true become upload files, so the placeholder, whose ispic is
        // false, is skipped. Each file carries its row's qianzui, which getData fills with the
        // project id.
        List<UpfileBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            List<Picinfo> infos = data.get(i).getInfos();
            for (int i1 = 0; i1 < infos.size(); i1++) {
                if (infos.get(i1).isIspic()){
                    list.add(new UpfileBean(new File(infos.get(i1).getPath()),data.get(i).getQianzui()));
                }
            }
        }

        // The order id comes from the "orderid" extra of the intent that opened this screen.
        presenter.submit(this,getIntent().getStringExtra("orderid"),list);
    }

    /**
     * 判断是否全部达到三张
     */
    private boolean ispass(List<CompleteItemBean> data) {
        // Each row's list also holds the trailing placeholder, so a size of 3 or less means fewer
        // than three photos. For example, 3 photos plus the placeholder gives 4 and passes, while
        // 2 photos plus the placeholder gives 3 and fails. An empty data list passes.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getInfos().size()<=3){
                return false;
            }
        }
        return true;
    }

    /**
     * On confirm, removes entry childpos of row pos directly from the adapter's live list and
     * redraws every row. Cancel does nothing, and setCancelable(false) stops the back key from
     * closing the dialog.
     */
    private void dialog(int pos,int childpos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定删除?");
        builder.setCancelable(false);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                adapter.getData().get(pos).getInfos().remove(childpos);
                adapter.notifyDataSetChanged();
            }
        });
        builder.create().show();
    }
    @Override
    public void photoType(int type) {
        // Type 0 opens the camera. Any other value opens the multi-select gallery, capped at 200
        // images and without an in-gallery camera tile. Both use request code 188, and
        // onActivityResult handles the two results the same way.
        if (type == 0) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(188);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .sizeMultiplier(1.0f)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(200)
                    .isCamera(false)
                    .forResult(188);
        }
    }

    @Override
    public void submitOnsuccess() {
        // After a successful upload, broadcasts the list-refresh action, clears the picture
        // library's cache directory, and then leaves the screen.
        showMessage("提交成功");
        sendBroadcast(new Intent("com.vallafen.redinapril.listrefrsh"));
        PictureFileUtils.deleteCacheDirFile(this);
       onBackPressed();
    }

    private List<CompleteItemBean> getData() {
        // One row is built per product entry in the shared list. Its title, count and upload
        // prefix come from that product.
        List<OrderDetailsBean.OrderDetailBean.ProListBean> data = App.getInstance().getAdapterData();

        List<CompleteItemBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CompleteItemBean completeItemBean = new CompleteItemBean();
            completeItemBean.setTitle(data.get(i).getProjectName());
            completeItemBean.setNumber(data.get(i).getProjectNum());
            completeItemBean.setQianzui(data.get(i).getProjectId());

            ArrayList<Picinfo> infos = new ArrayList<>();
            // Each row starts with one placeholder, which has an empty path and ispic false. New
            // pictures are inserted before it, so it stays last.
            infos.add(new Picinfo("",false,false));

            completeItemBean.setInfos(infos);
            list.add(completeItemBean);
        }
        return list;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, or any result other than RESULT_OK, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        list.add(selectList.get(i).getPath());
                    }
                    // The selected file paths are compressed, and each onSuccess call inserts the
                    // one file it receives.
                    Compress.getInstance().startCompress(this, list, new Compress.CompressCallback() {
                        @Override
                        public void onSuccess(File publicFile) {
                            // Uses the row saved by the last add tap. For example, infos [a,
                            // placeholder] has size 2, so the new picture goes in at index 1,
                            // giving [a, new, placeholder].
                            CompleteItemBean item = adapter.getItem(tempPos);
                            List<Picinfo> infos = item.getInfos();
                            infos.add(infos.size()-1,new Picinfo(publicFile.getPath(),true,false));
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    }


}
