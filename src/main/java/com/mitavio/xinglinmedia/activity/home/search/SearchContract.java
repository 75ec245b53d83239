/*
 * MVP contract for the search history screen. The View covers list setup and loading, saving and
 * clearing history, and Model and Presenter add nothing.
 */
package com.mitavio.xinglinmedia.activity.home.search;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface SearchContract {
    interface Model{

    }
    interface View extends BaseView{
        void initRecycler();

        void getItems();

        void saveItem();

        void delItems();
    }
    abstract class Presenter extends BasePresenter<View>{

    }
}
