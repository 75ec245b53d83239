package com.mitavio.xinglinmedia.fragment.homePage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.MessageEvent;
import com.mitavio.xinglinmedia.fragment.homePage.expertDoctor.HomePageExpertFragment;
import com.mitavio.xinglinmedia.fragment.homePage.ordinaryDoctor.HomePageFragment;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBaseFragment extends Fragment {

    private View view;
    private String userType;
    private Fragment homePageFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_item, container, false);
        EventBus.getDefault().register(this);
        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        initView();
        return view;
    }

    private void initView() {
        userType = SharePreferenceUtil.get(getActivity(), "m_UserType", "").toString();
        if (userType.equals("1000")) {
            homePageFragment = new HomePageExpertFragment();
        } else {
            homePageFragment = new HomePageFragment();
        }
        transaction.add(R.id.main_frame, homePageFragment);
        transaction.commit();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不调用父类，不保存状态
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(MessageEvent event) {
        if (event.getMessage().equals("unLogin")) {
            if (homePageFragment instanceof HomePageExpertFragment) {
                homePageFragment = new HomePageFragment();
                fragmentManager.beginTransaction().replace(R.id.main_frame, homePageFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (homePageFragment instanceof HomePageExpertFragment) {
            ((HomePageExpertFragment) homePageFragment).isStartMarqueeView(hidden);
        } else if (homePageFragment instanceof HomePageFragment) {
            ((HomePageFragment) homePageFragment).isStartMarqueeView(hidden);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
