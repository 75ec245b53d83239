/*
 * Declares the three roles used to fetch a medical record. The presenter takes the request
 * parameters. The model sends them and reports the raw response string to a BaseSubscriber. The
 * view receives the parsed bean.
 */
package com.mitavio.xinglinmedia.activity.live;

import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.MedicalRecordBean;

import java.util.Map;

public interface LiveContract {
    //p--------------------------------------------------------------------------------------------
    abstract class Presenter{
        abstract void getMedicalRecord( Map<String,String> map);
    }
    //m---------------------------------------------------------------------------------------------
    interface Model {
        void getMedicalRecord(BaseSubscriber<String> subscriber, Map<String,String> map);

    }
    //v-------------------------------------------------------------------------------------------

    interface View {
        /**
         * LivePresenter passes null here when the record field reads as the text null, so
         * implementations must accept a null bean.
         */
        void getMedicalRecordSuccess (MedicalRecordBean bean);

    }



}
