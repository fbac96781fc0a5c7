package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.UpfileBean;

import java.util.List;

public class ConfirmContract {

   public interface IConfirmPresenter extends MvpPresenter<IConfirmView>{
        /**
         * Five String arguments come before datas. Keep the id, lat, lon, adress order, because
         * swaps still compile.
         */
        void submit(Context context,String id,String lat,String lon,String adress,List<UpfileBean> datas);
        void showPop(Context context);
    }

    public interface IConfirmView extends MvpView{
        //0为点击上传1 为点击拍照
        void photoType(int type);
        void sumbitSuccess();
    }

}
