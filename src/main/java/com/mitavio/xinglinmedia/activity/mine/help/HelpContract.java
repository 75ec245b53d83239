package com.mitavio.xinglinmedia.activity.mine.help;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface HelpContract {
    /**
     * Empty; the help screen has no data layer.
     */
    interface Model {

    }

    interface View extends BaseView {
        void initRecycler();
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
