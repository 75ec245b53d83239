/*
 * Gives the question-details screen three setup callbacks and an empty presenter base typed to
 * that view, so getView() returns it.
 */
package com.mitavio.xinglinmedia.activity.mine.chat.question;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface ChatQuestionContract {

    interface View extends BaseView {
        void initImgRecycler();

        void getIntentValue();

        void initOptionsRecycler();
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
