/*
 * Sends the withdrawal parameters through the shared model and, on a parseable response, tells the
 * view the withdrawal succeeded. On start it asks the view to load its intent values, so the
 * balance is filled before the user submits.
 */
package com.mitavio.xinglinmedia.activity.mine.account.withDraw;

import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * <p>
 * 用途：提现Presenter层
 */
public class WithDrawPresenter extends WithDrawContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        getView().getIntentValue();
    }

    @Override
    void withDraw(Map<String, String> params) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    // If the body is not JSON or has no "ret" key, the exception is caught and
                    // logged, and withDrawSuccess is not called, so the screen stays open.
                    JSONObject jsonObject = new JSONObject(s);
                    String ret = jsonObject.getString("ret");
                    getView().withDrawSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // Server or network errors surface only as a toast; the form is kept as entered.
                ToastUtils.show(errorMessage);
            }
        }, params);

    }

}
