/*
 * Declares the edit screen's MVP pair: a presenter bound to View, and a View that reads its intent
 * extras.
 */
package com.mitavio.xinglinmedia.activity.mine.address.edit;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface AddressEditContract {
    abstract class Presenter extends BasePresenter<AddressEditContract.View> {

    }

    interface View extends BaseView {
        void getIntentValue();
    }
}
