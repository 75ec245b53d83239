/*
 * Shows the doctor circle: one tab and one CircleDetailsFragment per department the user follows,
 * with a MagicIndicator tab strip bound to a ViewPager. getData asks the presenter for all
 * departments and the user's own ids, and the presenter answers through initDepartmentList, which
 * stores the followed and other lists and then builds fragments and indicator, both of which read
 * userList. The more-columns button hands both lists to AddDepartmentActivity2. The edited lists
 * come back in onActivityResult, where the pages are rebuilt, the earlier tab is reselected and
 * the new order is posted to the server. Returning from a successful article post reloads the
 * current tab's fragment.
 */
package com.mitavio.xinglinmedia.activity.metting.doctorCircle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.NetworkUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.addDepartment.AddDepartmentActivity2;
import com.mitavio.xinglinmedia.activity.postArticle.PostArticleActivity;
import com.mitavio.xinglinmedia.adapter.IndicatorAdapter;
import com.mitavio.xinglinmedia.adapter.NewsFragmentPagerAdapter;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.fragment.doctorsCircleDetails.CircleDetailsFragment;
import com.mitavio.xinglinmedia.util.LoginUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class DoctorsCircleActivity extends BaseActivity<DoctorsCirclePresenter> implements DoctorsCircleContract.View {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.button_more_columns)
    ImageView ivMoreColumns;
    @BindView(R.id.frame_view)
    FrameLayout frameView;
    /**
     * Kept index-aligned with userList: fragment i shows department userList.get(i).
     */
    private List<Fragment> fragments;

    /**
     * Request codes pair with the result codes below, and onActivityResult acts only when both
     * match.
     */
    public static final int CHANNELREQUEST = 1;
    public static final int CHANNELRESULT = 10;
    public static final int POST_REQUEST = 2;
    public static final int POST_RESULT = 20;
    /**
     * Followed departments in tab order; otherList holds the rest, and both travel to and from
     * AddDepartmentActivity2.
     */
    private List<DepartmentListBean> userList;
    private List<DepartmentListBean> otherList;
    /**
     * Department id of the tab shown when the edit screen opened, used by setChangelView to
     * reselect that tab after the list changes.
     */
    private String userSelectId;
    private String departmentId;
    /**
     * Tab index captured when posting starts, so the matching fragment is refreshed when the post
     * returns.
     */
    private int currentPosition;
    private String uid;



    @Override
    protected void initView() {
        setTitleBarVisibility(View.GONE);
        setPageStateView(frameView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_doctors_circle;
    }

    @Override
    public DoctorsCirclePresenter initPresenter() {
        return new DoctorsCirclePresenter();
    }

    @Override
    public void getIntentValue() {
        getIntent().getStringExtra("department_id");
    }

    @Override
    public void getData() {
        if (NetworkUtils.isConnected()){
            Map<String, String> allDepartment = new HashMap<>();
            // A missing stored uid yields an empty string, and the request then falls back to uid
            // "1".
            uid =SharePreferenceUtil.get(mContext,"m_UID","").toString();
            String requestUid = uid;
            if(TextUtils.isEmpty(uid)){
                requestUid = "1";
            }
            allDepartment.put("uid",requestUid);
            // The same map serves both requests the model sends, the full department list and the
            // user's own department ids.
            mPresenter.getDepartmentlist(allDepartment,allDepartment);
        }else {
            showError();
        }

    }


    @Override
    public void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setFollowTouch(false);
        // The adapter takes userList, so this must run after userList is assigned and in step with
        // initFragment.
        commonNavigator.setAdapter(new IndicatorAdapter(mContext, userList, mViewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void initViewPager() {
        NewsFragmentPagerAdapter newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(newsFragmentPagerAdapter);
        // Keeping every page offscreen alive means fragments are not recreated while swiping, and
        // fragments.get(currentPosition) still refers to the live page.
        mViewPager.setOffscreenPageLimit(fragments.size());


    }

    @Override
    public void initFragment() {
        // Rebuilds the fragment list from scratch; the department id is passed under the argument
        // key "name".
        fragments = new ArrayList<>();
        int count = userList.size();
        for (int i = 0; i < count; i++) {
            CircleDetailsFragment newfragment = new CircleDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("name", userList.get(i).getM_DepartmentID());
            newfragment.setArguments(bundle);
            fragments.add(newfragment);
        }
        // A new adapter is installed each time, replacing the pages built from the earlier
        // userList.
        initViewPager();
    }

    @OnClick({R.id.button_more_columns, R.id.iv_post_arcitle})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_post_arcitle:
                //发布文章
                if(LoginUtils.popupLogin(this,mViewPager)&&LoginUtils.isCertification(this)){
                    // With no followed departments there is no tab to read an id from, so nothing
                    // is started.
                    if (userList == null || userList.isEmpty()) {
                        break;
                    }
                    // Stored in the field for the POST_REQUEST branch of onActivityResult.
                    currentPosition = mViewPager.getCurrentItem();
                    departmentId = userList.get(currentPosition).getM_DepartmentID();
                    if(!TextUtils.isEmpty(departmentId)) {
                        Intent intent2 = new Intent(mContext, PostArticleActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("departmentId", departmentId);
                        intent2.putExtras(bundle1);
                        startActivityForResult(intent2, POST_REQUEST);
                    }
                }


                break;
            case R.id.button_more_columns:
                //更多专科
                if(LoginUtils.popupLogin(this,mViewPager) ){
                    if (userList == null) {
                        break;
                    }
                    int currentItem = mViewPager.getCurrentItem();
                    // Remember which department is showing so the same one can be reselected after
                    // the lists are edited.
                    userSelectId = userList.isEmpty() ? null : userList.get(currentItem).getM_DepartmentID();
                    Intent intent = new Intent(mContext, AddDepartmentActivity2.class);
                    Bundle bundle = new Bundle();
                    // The cast succeeds for the ArrayList instances the presenter builds.
                    bundle.putSerializable("list", (Serializable) userList);
                    bundle.putSerializable("list2", (Serializable) otherList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, CHANNELREQUEST);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CHANNELREQUEST:
                // The edit screen returns both lists under the same keys they were sent with, and
                // they replace the current ones wholesale.
                if (resultCode == CHANNELRESULT) {
                    List<DepartmentListBean> o1 ;
                    List<DepartmentListBean> o2 ;
                    Bundle bundle = data.getExtras();
                    o1 = (List<DepartmentListBean>) bundle.getSerializable("list");
                    o2 = (List<DepartmentListBean>) bundle.getSerializable("list2");
                    userList = o1;
                    otherList = o2;
                    setChangelView();
                }
                break;

            case POST_REQUEST:
                if(resultCode == POST_RESULT){
                    // Uses the tab index saved at post time; resetting pageIndex to 1 before
                    // getData reloads from the first page so the new article shows.
                    CircleDetailsFragment detailsFragment = (CircleDetailsFragment) fragments.get(currentPosition);
                    if(detailsFragment != null){
                        detailsFragment.pageIndex = 1;
                        detailsFragment.getData();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setChangelView() {
        initFragment();
        initMagicIndicator();
        // Finds the new index of the previously shown department; for example, with userSelectId
        // "7" and new ids [3, 7, 9], the loop yields "1" and tab 1 is selected.
        String currentItemSelect = null;
        for (int i = 0; i < userList.size(); i++) {
            String currentItem = userList.get(i).getM_DepartmentID();
            if(currentItem!= null && userSelectId!= null){
                if (userSelectId.equals(currentItem)) {
                    currentItemSelect = i + "";
                }
            }
        }
        if (currentItemSelect != null && !currentItemSelect.equals("")) {
            mViewPager.setCurrentItem(Integer.parseInt(currentItemSelect));
        } else {
            mViewPager.setCurrentItem(0);
        }

        // Joins the ids with commas and no trailing comma, so ids 3, 7 and 9 become "3,7,9".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0;i<userList.size();i++){
            String s;
            if(i == userList.size()-1){
                 s = userList.get(i).getM_DepartmentID()+"";
                stringBuffer.append(s);
            }else {
                 s = userList.get(i).getM_DepartmentID()+",";
                 stringBuffer.append(s);
            }
        }
        Map<String, String> allDepartment = new HashMap<>();
        // Unlike getData, the stored uid is sent as is, with no "1" fallback.
        uid = SharePreferenceUtil.get(mContext,"m_UID","").toString();
        allDepartment.put("uid",uid);
        allDepartment.put("departmentids",stringBuffer.toString());
        // Saves the new followed order on the server; the presenter only logs the reply.
        mPresenter.upDataUserList(allDepartment);
    }


    @Override
    public void initDepartmentList(List<DepartmentListBean> userList, List<DepartmentListBean> otherList) {
        this.userList = userList;
        this.otherList = otherList;
        initFragment();
        initMagicIndicator();
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // Re-runs the full load after the base class handles the retry click.
        getData();
    }

}
