/*
 * Declares the view and presenter sides of the consultation-message screen. The presenter's
 * listener methods take plain arguments such as the user id, page and consult id. The request
 * methods take a ready parameter map, and their results reach the view through the success
 * callbacks.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine.message.ask;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.MessageAskBean;

import java.util.Map;

public interface MessageAskContract {

    interface View extends BaseView {
        //初始化列表
        void initRecycler();

        //问诊对话成功
        void getMedicalConsultSuccess(MessageAskBean bean);

        //删除成功
        void delMedicalConsultSuccess();
    }

    abstract  class  Presenter extends BasePresenter<View>{

        /**
         * The page is passed as a string because the presenter puts it straight into the request
         * map.
         */
        abstract void getMedicalConsultListener(String uid, String page);//问诊对话 监听

        abstract void delMedicalConsultListener(String consultId);//删除问诊对话监听

        abstract void getMedicalConsult(Map<String, String> map);//问诊对话

        abstract void delMedicalConsult(Map<String, String> map);//删除问诊对话
    }
}
