/*
 * Declares the view and presenter pair for identity selection: the view reports a tapped label
 * through onTypeChoose, the presenter sends the choice with setUserType, and setUserTypeSuccess is
 * called back when that request succeeds.
 */
package com.mitavio.xinglinmedia.activity.mine.userTypeChoose;

import android.widget.TextView;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

import java.util.Map;

/**
 * 身份选择契约
 */

public interface UserTypeChooseContract {
    interface View extends BaseView {

        void onTypeChoose(TextView tv);

        void setUserTypeSuccess();
    }

    /**
     * 身份选择的p层，充当绑定层
     */
    abstract class Presenter extends BasePresenter<UserTypeChooseContract.View> {

        abstract void setUserType(Map<String, String> params);

    }
}
