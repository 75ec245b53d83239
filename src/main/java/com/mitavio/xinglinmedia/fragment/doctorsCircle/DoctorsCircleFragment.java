/*
 * Hosts the doctors' circle: one swipeable page per department the user follows, with a tab
 * indicator above it. getData asks the presenter for departments, and initDepartmentList stores
 * them and builds pages and tabs. Editing departments in AddDepartmentActivity2 returns new lists
 * through onActivityResult. setChangelView then rebuilds everything, restores the previously
 * selected department and uploads the new order. Posting an article returns through the same
 * callback, which reloads the page that was current when posting started.
 */
package com.mitavio.xinglinmedia.fragment.doctorsCircle;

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

import com.example.core.baseActivity.BaseFragment;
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

import qiu.niorgai.StatusBarCompat;

public class DoctorsCircleFragment extends BaseFragment<DoctorsCirclePresenter> implements DoctorsCircleContract.View {
    /**
     * Request and result codes must match the values set by the launched activities; the result
     * check compares against the CHANNELRESULT and POST_RESULT constants.
     */
    public static final int CHANNELREQUEST =1;

    public static final int CHANNELRESULT =10;

    public static final int POST_REQUEST =2;

    public static final int POST_RESULT =20;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_view)
    FrameLayout frameView;
    @BindView(R.id.button_more_columns)
    ImageView ivMoreColumns;
    /**
     * userList drives both the tabs and the fragments list, index for index; otherList holds the
     * departments not shown as tabs.
     */
    private List<DepartmentListBean> userList;
    private List<Fragment> fragments;
    private List<DepartmentListBean> otherList;
    /**
     * Id of the department selected when the editor was opened, used to reselect it afterwards.
     */
    private String userSelectId;
    /**
     * Page index captured when posting starts, so the result is applied to that page even if the
     * user swiped away.
     */
    private int currentPosition;
    private String departmentId;


    private String uid;

    /**
     * Makes the status bar translucent and uses frameView as the host for loading and error
     * states.
     */
    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(getActivity());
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


    /**
     * Without a connection, the error state is shown and no request is made.
     */
    @Override
    public void getData() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();

            // A logged-out user with an empty stored id is sent as uid "1". The field uid keeps
            // the raw value.
            String u=uid;

            if (TextUtils.isEmpty(uid)){
                u="1";

            }

            map.put("uid",u);

            presenter.getDepartmentlist(map,map);
        } else {

            showError();
        }
    }

    @Override
    public void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setFollowTouch(false);
        commonNavigator.setAdapter(new IndicatorAdapter(getActivity(), userList, mViewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    @Override
    public void initViewPager() {
        NewsFragmentPagerAdapter newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(newsFragmentPagerAdapter);
        // Keeps every department page alive, so switching tabs never recreates a
        // CircleDetailsFragment and loses its state.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }


    /**
     * Creates one CircleDetailsFragment per department in userList order, passing the department
     * id under "name". It then rebuilds the pager so page i matches tab i.
     */
    @Override
    public void initFragment() {
        fragments = new ArrayList<>();
        int count = userList.size();
        for (int i = 0; i < count; i++) {


            CircleDetailsFragment newfragment = new CircleDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("name", userList.get(i).getM_DepartmentID());
            newfragment.setArguments(bundle);
            fragments.add(newfragment);

        }
        initViewPager();
    }


    @OnClick({R.id.iv_post_arcitle, R.id.button_more_columns})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.iv_post_arcitle://发帖文章
                Intent intent2;

                // Posting requires a logged-in and certified user and at least one department tab.
                if (LoginUtils.popupLogin(getActivity(),mViewPager)){

                     if (LoginUtils.isCertification(getActivity())){

                         if (userList == null || userList.isEmpty()) {
                             break;
                         }
                         currentPosition=mViewPager.getCurrentItem();
                         // The post is tied to the department of the visible page. Nothing opens
                         // if that id is empty.
                         departmentId=userList.get(currentPosition).getM_DepartmentID();

                         if (!TextUtils.isEmpty(departmentId)) {
                             intent2 = new Intent(getActivity(), PostArticleActivity.class);
                             Bundle bundle1 = new Bundle();
                             bundle1.putString("departmentId", departmentId);
                             intent2.putExtras(bundle1);

                             startActivityForResult(intent2, POST_REQUEST);
                         }

                     }

                }

                break;
            case R.id.button_more_columns:
                if(LoginUtils.popupLogin(getActivity(),mViewPager))
                {

                    // The editor opens even with an empty userList; only a null list blocks it.
                    if (userList == null) {
                        break;
                    }
                    int currentItem = mViewPager.getCurrentItem();

                    // Remembers the current department id rather than the index, because the
                    // editor may reorder the tabs.
                    userSelectId = userList.isEmpty() ? null : userList.get(currentItem).getM_DepartmentID();
                    Intent intent = new Intent(getActivity(), AddDepartmentActivity2.class);
                    Bundle bundle = new Bundle();

                    // Both lists are passed as Serializable, so their runtime List types must be
                    // serializable for the Bundle.
                    bundle.putSerializable("list", (Serializable) userList);
                    bundle.putSerializable("list2", (Serializable) otherList);

                    intent.putExtras(bundle);
                    startActivityForResult(intent, CHANNELREQUEST);
                }
                break;
        }
    }
    /**
     * Runs after the editor returns. It rebuilds pages and tabs, reselects the remembered
     * department, and sends the new order to the server.
     */
    @Override
    public void setChangelView() {

        initFragment();
        initMagicIndicator();


        String toSelectId=null;
        // If the id appears more than once, the last match wins. With ids [3, 7, 3] and
        // userSelectId "3", toSelectId becomes "2".
        for (int i = 0; i < userList.size(); i++) {

            String listId=userList.get(i).getM_DepartmentID();
            if (listId!=null&&userSelectId!=null&&userSelectId.equals(listId)) {
                toSelectId=""+i;
            }
        }



        // Falls back to the first page when the remembered department was removed or nothing was
        // selected.
        if (toSelectId!=null&&!toSelectId.equals("")) {

            mViewPager.setCurrentItem(Integer.parseInt(toSelectId));
        }
        else
        {

            mViewPager.setCurrentItem(0);
        }

        // Joins ids with commas and no trailing comma. For example, ids 3, 7 and 9 give "3,7,9",
        // and an empty list gives "".
        StringBuffer departmentids=new StringBuffer();

        for (int i = 0; i <userList.size() ; i++) {
            if (i==userList.size()-1){
                departmentids.append(userList.get(i).getM_DepartmentID());
            }else {
                departmentids.append(userList.get(i).getM_DepartmentID()+",");
            }

        }
        Map<String, String> map=new HashMap<>();

        // Uses the raw stored uid from getData, which may be empty. Unlike getData, this method
        // does not substitute "1".
        map.put("uid",uid);
        map.put("departmentids",departmentids.toString());
        presenter.upDataUserList(map);

    }

    /**
     * Called by the presenter once departments load; it replaces both lists before building pages
     * and tabs.
     */
    @Override
    public void initDepartmentList(List<DepartmentListBean> rightList, List<DepartmentListBean> leftList) {

        userList = rightList;
        otherList = leftList;
        initFragment();
        initMagicIndicator();
    }


    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        getData();
    }


    /**
     * Only the defined result codes change anything; a cancelled editor or post leaves the current
     * pages untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Bundle bundle;
        switch (requestCode) {
            case CHANNELREQUEST:
                if (resultCode == CHANNELRESULT) {
                    bundle = data.getExtras();

                    List<DepartmentListBean> list =(List<DepartmentListBean>) bundle.getSerializable("list");

                    List<DepartmentListBean> list2 = (List<DepartmentListBean>)bundle.getSerializable("list2");


                    // The returned lists replace the stored ones outright, so their order becomes
                    // the tab order.
                    userList=list;
                    otherList=list2;

                    setChangelView();

                }
                break;
            case POST_REQUEST:

                if (resultCode==POST_RESULT){

                    // Uses the index saved when posting started. Resetting pageIndex to 1 makes
                    // getData reload that department from its first page.
                    CircleDetailsFragment circleDetailsFragment = (CircleDetailsFragment) fragments.get(currentPosition);

                    if (circleDetailsFragment!=null){
                        circleDetailsFragment.pageIndex=1;
                        circleDetailsFragment.getData();
                    }
                }




                break;

            default:
                break;
        }
        // Still forwards the result to the base class after handling it here.
        super.onActivityResult(requestCode, resultCode, data);

    }

}
