/*
 * Declares the empty model, view and presenter contract for the doctor introduction screen, which
 * loads no data of its own.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorIntroduction;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface DoctorIntroductionContract {

    interface Model {

    }

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }

}
