/*
 * Starts the screen by building the image and options lists before the intent values fill them.
 */
package com.mitavio.xinglinmedia.activity.mine.chat.question;

public class ChatQuestionPresenter extends ChatQuestionContract.Presenter {


    @Override
    protected void onStart() {
        getView().initImgRecycler();
        getView().initOptionsRecycler();
        getView().getIntentValue();
    }
}
