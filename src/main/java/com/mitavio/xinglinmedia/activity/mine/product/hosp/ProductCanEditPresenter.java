/*
 * Sends both the product-list request and the delete request through the same model call; the "f"
 * entry of the view's map selects Run or Del. On start it sets up the recycler before the first
 * fetch, so the adapter exists when results arrive. Successful replies are passed back to the
 * view. Failures only show a toast and leave the view's list, cursor and pending delete position
 * unchanged.
 */
package com.mitavio.xinglinmedia.activity.mine.product.hosp;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;

import java.util.Map;

public class ProductCanEditPresenter extends ProductCanEditContract.Presenter {

    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        getView().initRecycler();
        getView().getProduct();
    }

    @Override
    void getProduct(Map<String, String> map) {

        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String o) {
                // The raw response string is parsed with fastjson into a ServiceAndProductBean
                // before it is handed to the view.
                ServiceAndProductBean bean = JSON.parseObject(o, ServiceAndProductBean.class);
                getView().getProductSuccess(bean);

            }

            @Override
            protected void onErrorMessage(String message) {
                ToastUtils.show(message);
            }
        }, map);

    }

    @Override
    void delItem(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // The server reply body is not inspected; any success callback removes the row at
                // the view's stored position.
                getView().delItemSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
