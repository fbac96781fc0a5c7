/*
 * Declares the completion pair: the presenter shows a popup and submits a list of UpfileBean
 * entries for an id, and the view learns the chosen photo source or a successful submit.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.UpfileBean;

import java.util.List;

public class CompleteContract {

   public interface ICompletePresenter extends MvpPresenter<ICompleteView>{
        void showPop(Context context);

        void submit(Context context, String id, List<UpfileBean> datas);
    }

    public interface ICompleteView extends MvpView{
        //0为点击上传1 为点击拍照
        void photoType(int type);
        void submitOnsuccess();
    }

}
