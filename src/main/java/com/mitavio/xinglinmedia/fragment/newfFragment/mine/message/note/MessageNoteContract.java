/*
 * Declares the view, presenter and model roles for the notification-message screen. The
 * presenter's listener methods take the user id plus a paging cursor or a message id and build
 * request maps. The model's single method takes a subscriber and a parameter map and hands the raw
 * response string to that subscriber.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine.message.note;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.MessageNoteBean;

import java.util.Map;

/*
  消息通知*/
public interface MessageNoteContract {

    interface View extends BaseView {

        void initRecycler();

        //消息列表
        void getMessageListSuccess(MessageNoteBean bean);

        //设置已读
        void setMessageReadSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {
        //消息列表 监听
        abstract void getMessageListListener(String uid, String lastId);

        //设置已读 监听
        abstract void setMessageReadListListener(String uid, String readID);

        //消息列表
        abstract void getMessageList(Map<String, String> map);

        //设置已读
        abstract void setMessageRead(Map<String, String> map);
    }

    interface Model {
        //消息列表
        void getMessageList(BaseSubscriber<String> subscriber, Map<String, String> map);

    }

}
