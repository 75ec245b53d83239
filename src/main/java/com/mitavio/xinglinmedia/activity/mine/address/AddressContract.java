/*
 * Declares the address list's MVP pair: a presenter bound to View, and a View that builds its
 * list.
 */
package com.mitavio.xinglinmedia.activity.mine.address;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface AddressContract {

    abstract class Presenter extends BasePresenter<AddressContract.View> {

    }

    interface View extends BaseView {
        void initRecycler();
    }
}
