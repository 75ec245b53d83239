/*
 * Hosts one home-page fragment chosen by the stored user type, with the title bar hidden. initView
 * reads "m_UserType" from preferences, defaulting to an empty string. It adds
 * HomePageExpertFragment to main_frame when the value equals "1000", and HomePageFragment
 * otherwise, then commits at once. The presenter adds no behaviour of its own.
 */
package com.mitavio.xinglinmedia.activity.metting.appointment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.fragment.homePage.expertDoctor.HomePageExpertFragment;
import com.mitavio.xinglinmedia.fragment.homePage.ordinaryDoctor.HomePageFragment;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

public class AppointmentActivity extends BaseActivity<AppointmentPresenter> implements AppointmentContract.View {
    private String userType;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private Fragment homePageFragment;

    @Override
    protected void initView() {
        setTitleBarVisibility(View.GONE);

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        userType = SharePreferenceUtil.get(mContext, "m_UserType", "").toString();
        if (userType.equals("1000")) {
            homePageFragment = new HomePageExpertFragment();
        } else {
            homePageFragment = new HomePageFragment();
        }
        // The fragment is added, not replaced, so anything already in main_frame stays beneath it.
        transaction.add(R.id.main_frame, homePageFragment);
        transaction.commit();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_item;
    }

    @Override
    protected AppointmentPresenter initPresenter() {
        return new AppointmentPresenter();
    }

}
