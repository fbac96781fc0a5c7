/*
 * Shows the recorded on-site visit for an order, read-only: its time, address and photo strip. The
 * presenter is asked once, on the first onStart, using the order id from the intent.
 * getDoorMessage fills the two text views from the returned item and replaces the horizontal strip
 * with one entry per image path.
 */
package com.vallafen.redinapril.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallafen.redinapril.Adapter.PicInfoAdapter;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.DoorMessageBean;
import com.vallafen.redinapril.Bean.Picinfo;
import com.vallafen.redinapril.Mvp.Contract.DoorMessageContract;
import com.vallafen.redinapril.Mvp.Presenter.DoorMessagePresenterImpl;
import com.vallafen.redinapril.R;

import java.util.ArrayList;
import java.util.List;

public class DoorMessageActivity extends BaseMvpActivity<DoorMessageContract.IDoorMessagePresenter> implements DoorMessageContract.IDoorMessageView{


    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private PicInfoAdapter adapter;
    /**
     * Limits the fetch to the first onStart, so coming back to this screen doesn't reload it.
     */
    private boolean isfirst = true;


    @Override
    protected DoorMessageContract.IDoorMessagePresenter createPresenter() {
        return new DoorMessagePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.door_message_layout;
    }

    @Override
    protected void init() {
        initTitle("上门信息", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycleview.setLayoutManager(manager);
        // The strip starts with no data until getDoorMessage supplies it.
        adapter = new PicInfoAdapter(R.layout.pic_item_layout, null,this);
        recycleview.setAdapter(adapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isfirst){
            presenter.getDoorMessage(this,getIntent().getStringExtra("orderid"));
            isfirst  = false;
        }
    }

    @Override
    public void getDoorMessage(DoorMessageBean data) {
       // The time, the address and the image list all come from the single itemJson object.
       time.setText(data.getItemJson().getCreateTime());
       tvLocation.setText(data.getItemJson().getAddress());

       ArrayList<Picinfo> mdata= new ArrayList<>();
        List<String> imgList = data.getItemJson().getImgList();
        for (int i = 0; i < imgList.size(); i++) {
            // Each path becomes an entry with both flags true. No placeholder entry is added, so
            // this list holds only stored pictures.
            mdata.add(new Picinfo(imgList.get(i),true,true));
        }

        // setNewData replaces the strip's contents in one step.
        adapter.setNewData(mdata);

    }
}
