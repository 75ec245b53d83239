/*
 * Builds request maps for listing notifications and for marking one read, and sends both through
 * MessageNoteModel.getMessageList, the model's only method. List responses are parsed with
 * fastjson into MessageNoteBean and handed to the view, while a mark-read success only notifies
 * the view. Errors are shown as a toast. onStart does nothing, so the fragment sets up its own
 * recycler.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine.message.note;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.MessageNoteBean;

import java.util.HashMap;
import java.util.Map;

public class MessageNotePresenter extends MessageNoteContract.Presenter {

    private MessageNoteModel model = new MessageNoteModel();

    @Override
    protected void onStart() {

    }

    @Override
    void getMessageListListener(String uid, String lastId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("c", "sysmessage");
        map.put("f", "Run");
        map.put("uid", uid);
        map.put("lastid", lastId);
        // Every list request carries the fragment's cursor together with "cmp" set to "less",
        // including the first request, whose lastid is "0".
        map.put("cmp", "less");
        getMessageList(map);
    }

    @Override
    void setMessageReadListListener(String uid, String readID) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("c", "sysmessage");
        map.put("f", "read");
        map.put("uid", uid);
        map.put("msgid", readID);
        setMessageRead(map);
    }

    @Override
    void getMessageList(final Map<String, String> map) {
        model.getMessageList(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                MessageNoteBean bean = JSON.parseObject(s, MessageNoteBean.class);
                getView().getMessageListSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void setMessageRead(final Map<String, String> map) {
        // The mark-read map uses the same model method as the list; only its "f" value and keys
        // differ, and the response is not parsed.
        model.getMessageList(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                getView().setMessageReadSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
