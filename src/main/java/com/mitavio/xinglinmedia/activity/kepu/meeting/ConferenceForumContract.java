package com.mitavio.xinglinmedia.activity.kepu.meeting;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;

import java.util.Map;

/**
 * Defines how the meeting list screen and its presenter interact. The view receives the parsed
 * meeting response and sets up its list. The presenter builds the request parameters and performs
 * the fetch.
 */
public interface ConferenceForumContract {
    interface View extends BaseView{
        void getMeetingSuccess(KePuDetailsBean detailsBean);
        void initRecycler();
        }
    abstract class Presenter extends BasePresenter<View>{
         abstract void getMeetingListener();
         abstract void getMeeting(Map<String, String> map);
        }
}
