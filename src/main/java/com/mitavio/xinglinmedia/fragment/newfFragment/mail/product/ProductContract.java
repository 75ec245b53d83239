/*
 * Declares the two sides of the product list screen: the view builds its list, issues paged
 * fetches and takes results or delete confirmations, and the presenter runs fetch and delete
 * requests from parameter maps.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mail.product;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;

import java.util.Map;

public interface ProductContract {
    interface View extends BaseView {
        void initRecycler();

        void getProduct();

        void getProductSuccess(ServiceAndProductBean bean);

        void delItemSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getProduct(Map<String, String> map);

        abstract void delItem(Map<String, String> map);
    }
}
