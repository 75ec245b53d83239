/*
 * Builds request parameter maps for three chat actions (ending a consultation, sending a message
 * and fetching messages) and hands each map to a ChatModel call. Each call gets a BaseSubscriber
 * whose success branch reports back to the view and whose error branch only shows the error text
 * as a toast. The three *Listener methods only assemble maps, and the matching map-taking methods
 * do the network call, so callers can use either entry point. Startup asks the view to prepare its
 * list, read its intent values and then fetch messages, in that order.
 */
package com.mitavio.xinglinmedia.activity.mine.chat;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.DoctorChatBean;

import java.util.HashMap;
import java.util.Map;

public class ChatPresenter extends ChatContract.Presenter {

    private ChatModel model = new ChatModel();

    /**
     * The list is set up before intent values are read and messages are requested, so a fetch
     * answer always has a list to go into.
     */
    @Override
    protected void onStart() {
        getView().initRecycler();
        getView().getIntentValue();
        getView().getMessage();
    }

    @Override
    void getChatEndListener(String uid, String consultID) {
        // The fixed "c" and "f" entries name the request together with the ids; the fetch and send
        // requests share one "c" value and differ only by "f".
        Map<String, String> map = new HashMap<String, String>();
        map.put("c", "medicalconsult");
        map.put("f", "end");
        map.put("uid", uid);
        map.put("consultid", consultID);
        getChatEnd(map);
    }

    @Override
    void sendMessageListener(String uid, String consultId, String body) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("c", "medicalconsultdialog");
        map.put("f", "add");
        map.put("uid", uid);
        map.put("consultid", consultId);
        map.put("body", body);
        sendMessage(map);
    }

    @Override
    void getMessageListener(String dialogID,String consultId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("c", "medicalconsultdialog");
        map.put("f", "Run");
        // The caller's dialog id goes out under the "lastid" key, so the fetch is tied to a known
        // dialog entry rather than always starting from nothing.
        map.put("lastid", dialogID);
        map.put("consultid", consultId);
        getMessage(map);
    }

    @Override
    void getChatEnd(Map<String, String> map) {
        // On success the response text is ignored and the view is only told that the action
        // finished; on failure nothing reaches the view beyond a toast.
        model.getChatEnd(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                getView().chatEndSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void sendMessage(Map<String, String> map) {
        model.sendMessage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                getView().sendMessageSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void getMessage(Map<String, String> map) {
        model.getMessage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // fastjson maps the JSON text onto DoctorChatBean fields by name before the view
                // gets the parsed bean.
                DoctorChatBean bean = JSON.parseObject(s, DoctorChatBean.class);
                getView().getMessageSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
