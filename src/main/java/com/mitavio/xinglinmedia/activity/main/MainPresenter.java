/*
 * Connects the main view to MainModel. onStart asks the view for getUserData. getUserInfo parses
 * the returned JSON into a MineBean for the view, and bindToken reports bind or unBind according
 * to the uid in the map it was given.
 */
package com.mitavio.xinglinmedia.activity.main;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.MineBean;

import java.util.Map;

public class MainPresenter extends MainContract.Presenter {
  private MainModel model = new MainModel();

  @Override
  protected void onStart() {
    getView().getUserData();
  }

  @Override
  void getUserInfo(Map<String, String> map) {
    model.getUserInfo(new BaseSubscriber<String>(getViewOrEmpty()) {
      @Override
      protected void onSuccess(String data) {
        // A null body is ignored: the view gets no callback and no toast.
        if (data != null){
          MineBean mineBean = JSON.parseObject(data, MineBean.class);
          getView().getUserInfoSuccess(mineBean);
        }
      }

      @Override
      protected void onErrorMessage(String errorMessage) {
        ToastUtils.show(errorMessage);
      }
    }, map);
  }

  @Override
  void bindToken(final Map<String, String> map) {
    model.bindToken(new BaseObserver<String>(getViewOrEmpty()) {
      @Override
      protected void onSuccess(String err) {
        String uid = map.get("uid");
        // The request map decides the outcome, not the response: an absent or empty uid leads to
        // unBind, e.g. uid "" gives unBind and uid "7" gives bind.
        if (uid == null||uid.equals("")){
          Log.i("eee", "取消绑定"+err);
          getView().unBind();
        }else {
          Log.i("eee", "绑定"+err);
          getView().bind();
        }
      }

      // Errors from bindToken are dropped; the view gets neither callback.
      @Override
      protected void onErrorMessage(String errorMessage) {

      }
    },map, getProvider());
  }


}
