/*
 * On start, runs the view's three setup steps in order, because tab setup needs the pager and the
 * intent position.
 */
package com.mitavio.xinglinmedia.activity.mine.message;

import com.mitavio.xinglinmedia.NormalModel;

public class MessagePresenter extends MessageContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        getView().getIntentValue();
        getView().initViewPager();
        getView().initMagicIndicator();
    }
}
