/*
 * Declares the rating screen's pieces: the view builds its list and can shake its input, while the
 * presenter and model declare nothing extra.
 */
package com.mitavio.xinglinmedia.activity.mine.evaluate;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface EvaluateContract {
    abstract class Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        void initRecycler();

        void animShaking();
    }

    interface Model {
    }
}
