/*
 * Declares the product-list pair: the presenter requests a session id by ledId and, separately, a
 * product list by content and sessionid, and the view receives each result through a method of the
 * same name.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.ProductListBean;

public class ProductListContract {

   public interface IProductListPresenter extends MvpPresenter<IProductListView>{
        /**
         * 这里是根据produce_id 和 content获取列表 Content是编辑框的内容
         * @param context
         * @param content
         * @param sessionid
         */
        void getProductList(Context context,String content,String sessionid);

        /**
         * 这里是保存activity的上下文和提交到后台的LEDID 还有带获取的SESSIONID
         * @param context
         * @param ledId
         */
        void getSessionid(Context context,String ledId);
    }

    /**
     * The view declares no error callback, only the two result methods.
     */
    public interface IProductListView extends MvpView{



        void getProductList(ProductListBean productListBean);
        void getSessionid(String session_id);
    }

}
