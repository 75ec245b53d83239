/*
 * Contract for the hospital product list. The view owns grid setup, builds the paging request, and
 * receives the fetch and delete results. The presenter runs both requests from parameter maps that
 * the view assembles.
 */
package com.mitavio.xinglinmedia.activity.mine.product.hosp;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;

import java.util.Map;

public interface ProductCanEditContract {
    interface View extends BaseView {
        void initRecycler();

        void getProduct();

        void getProductSuccess(ServiceAndProductBean bean);

        void delItemSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Package-private abstract methods, so any implementing presenter must live in this
         * package.
         */
        abstract void getProduct(Map<String, String> map);

        abstract void delItem(Map<String, String> map);

    }
}
