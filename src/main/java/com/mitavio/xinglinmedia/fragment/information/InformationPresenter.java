/*
 * On start, passes the view two lists that are empty when created; the view's getData then builds
 * the pages and tabs.
 */
package com.mitavio.xinglinmedia.fragment.information;

import com.mitavio.xinglinmedia.bean.InformationBean;

import java.util.ArrayList;
import java.util.List;

public class InformationPresenter extends InformationContract.Presenter {
    private List<InformationBean> userList = new ArrayList<>();
    private List<InformationBean> otherList = new ArrayList<>();
    @Override
    protected void onStart() {
        getView().getData(userList,otherList);
    }
}
