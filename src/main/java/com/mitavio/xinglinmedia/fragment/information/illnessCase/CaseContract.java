/*
 * Declares the roles for the illness-case screen, where the presenter's only call into the view is
 * initWebView.
 */
package com.mitavio.xinglinmedia.fragment.information.illnessCase;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface CaseContract{
    //View
    interface View extends BaseView{
        void initWebView();
    }
    interface Model{}
    abstract class Presenter extends BasePresenter<View>{}
}
