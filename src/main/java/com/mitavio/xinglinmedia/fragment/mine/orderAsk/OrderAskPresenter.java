/*
 * On start, asks the bound view to set up its RecyclerView, which is the only work the presenter
 * does.
 */
package com.mitavio.xinglinmedia.fragment.mine.orderAsk;

import com.mitavio.xinglinmedia.NormalModel;

public class OrderAskPresenter extends OrderAskContract.Presenter {
    private NormalModel model = new NormalModel();
    @Override
    protected void onStart() {
        getView().initRecycler();
    }

}
