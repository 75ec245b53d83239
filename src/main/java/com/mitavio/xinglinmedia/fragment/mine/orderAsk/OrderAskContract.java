/*
 * Pairs a view that can set up its RecyclerView with a presenter base class bound to that view
 * type.
 */
package com.mitavio.xinglinmedia.fragment.mine.orderAsk;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface OrderAskContract {
    interface View extends BaseView {
        /** 初始化RecyclerView*/
        void initRecycler();
    }

    abstract class Presenter extends BasePresenter<View>{
    }
}
