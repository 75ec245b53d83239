/*
 * Presenter for the introduction screen; it starts no work.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorIntroduction;

public class DoctorIntroductionPresenter extends DoctorIntroductionContract.Presenter{

    @Override
    protected void onStart() {

    }

}
