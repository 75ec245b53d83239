/*
 * Declares the mail page's view and presenter. The view builds the request maps and receives the
 * parsed service and product results, while the presenter sends each map and reports the result
 * back.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mail;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;

import java.util.Map;

public interface MailContract {
    interface View extends BaseView {

        void initRecyclerService();

        void getProduct();

        void getProductSuccess(ServiceAndProductBean bean);

        void getService();

        void getServiceSuccess(ServiceAndProductBean bean);

        void initRecyclerNormal();
    }

    abstract class Presenter extends
            BasePresenter<MailContract.View> {


        abstract void getService(Map<String, String> map);

        abstract void getProduct(Map<String, String> map);

    }
}
