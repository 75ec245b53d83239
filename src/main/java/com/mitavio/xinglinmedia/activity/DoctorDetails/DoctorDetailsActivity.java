/*
 * Shows a doctor's profile page. It decodes a JSON user from the "userBean" intent extra into a
 * blog user object, converting it from a MineBean first when a "person_type_bean" extra is
 * present, then fills the header views and hosts one DoctorExpertFragment in a ViewPager. Follow
 * status goes through DoctorDetailsPresenter: getData asks for the logged-in user's follow list
 * only when uid is non-empty, and careAbout sends a follow change. On success careAboutSuccess
 * flips the local careabout flag and queries the status again. An app bar offset listener swaps
 * the toolbar background and shows or hides the title button only when the collapse state changes.
 */
package com.mitavio.xinglinmedia.activity.DoctorDetails;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.DoctorsDetailsAdapter;
import com.mitavio.xinglinmedia.adapter.NewsFragmentPagerAdapter;
import com.mitavio.xinglinmedia.bean.BlogBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.MineBean;
import com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorArticle.DoctorExpertFragment;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医生详情
 */

public class DoctorDetailsActivity extends BaseActivity<DoctorDetailsPresenter> implements DoctorDetailsContract.View, DoctorsDetailsAdapter.OnUserDetailsClickListener {

    @BindView(R.id.toolbars)
    Toolbar toolbar;
    @BindView(R.id.iv_doctor_image)
    RoundedImageView ivDoctorImage;//医生头像
    @BindView(R.id.tv_user_name)
    TextView tvUserName;//医生名字
    @BindView(R.id.tv_position)
    TextView tvPosition;//医生职位
    @BindView(R.id.iv_sex)
    ImageView ivSex;//性别
    @BindView(R.id.title_setting)
    RelativeLayout playButton;
    @BindView(R.id.small_user_image)
    RoundedImageView smallUserImage;
    @BindView(R.id.small_user_name)
    TextView smallUserName;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.doctor_expert_viewpaper)
    ViewPager viewPager;
    /**
     * Pages for the ViewPager; initFragment appends the single expert fragment and then builds the
     * adapter over this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private NewsFragmentPagerAdapter newsFragmentPagerAdapter;
    /**
     * Profile being displayed, filled from either extra format; stays null when the "userBean"
     * extra is missing or empty.
     */
    private BlogBean.ListBean.UserBean bean;
    private MineBean beans;
    /**
     * Logged-in user's id from shared preferences key "m_UID"; it is empty when nothing is stored,
     * and getData then skips the status query.
     */
    private String uid;
    /**
     * Id of the displayed doctor, taken from bean; sent as "careaboutuid" and matched against the
     * follow list by the presenter.
     */
    private String clickUid;
    /**
     * Value sent as the "careabout" parameter; careAboutSuccess switches it between "0" and "1"
     * after each confirmed request.
     */
    private String careabout;
    /**
     * Last collapse state seen by the offset listener; it starts null, so the first callback
     * always records a state.
     */
    private CollapsingToolbarLayoutState state;
    /**
     * Raw "person_type_bean" extra; only whether it is null picks the JSON format, and it is
     * forwarded to the fragment as "type".
     */
    private String type;
    private DoctorExpertFragment doctorExpertFragment;


    /**
     * Three states, so toolbar changes run on transitions instead of on every scroll offset.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,//完全展开
        COLLAPSED,//完全折叠
        INTERNEDIATE//中间状态
    }


    @Override
    public void getData() {
        // Without a logged-in id there is no follow list to query.
        if (!TextUtils.isEmpty(uid)) {
            getCareAbout();
        }
    }

    @Override
    public void onUserDetailsClickListener(BlogBean.ListBean.UserBean mUserBean) {

    }


    @Override
    public void careAboutSuccess() {
        // Flips only after the server reports success, so the next careAbout sends the opposite
        // value: "0" becomes "1" and anything else becomes "0". The status is then fetched again.
        if (careabout.equals("0")) {
            careabout = "1";
        } else {
            careabout = "0";
        }
        getCareAbout();
    }

    @Override
    public void careAbout() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("careaboutuid", clickUid);
        params.put("careabout", careabout);
        mPresenter.careaboutBlog(params);

    }

    @Override
    public void getCareAbout() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // clickUid is not put in the request; the presenter compares it with each followed id in
        // the response.
        mPresenter.myCareAbout(params, clickUid);
    }

    @Override
    public void appBarScoll() {
        if (appBar != null && toolbar != null) {
            appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // AppBarLayout reports 0 when fully expanded and negative offsets as it
                    // collapses; with a scroll range of 300, -300 counts as collapsed and -150 as
                    // intermediate.
                    if (verticalOffset == 0) {
                        if (state != CollapsingToolbarLayoutState.EXPANDED) {
                            state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                        }
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        // Entering the collapsed state shows the title button and an opaque header
                        // background once, not on every frame.
                        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                            playButton.setVisibility(View.VISIBLE);
                            toolbar.setBackground(getResources().getDrawable(R.mipmap.icon_bg_header));
                            state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                        }
                    } else {
                        if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                            // The transparent background and hidden button are restored only when
                            // leaving the collapsed state; coming from expanded leaves the toolbar
                            // as it is.
                            if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                                toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));//设置titlebar背景色为透明
                                playButton.setVisibility(View.GONE);
                            }
                            state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                        }
                    }
                }
            });
        }
    }

    @Override
    public void isCareAbout(boolean b) {
    }

    @Override
    protected void initView() {
        setPageStateView();
        setTitleBarVisibility(View.GONE);
        Gson gson = new Gson();
        // Whether "person_type_bean" is present decides which JSON shape the "userBean" extra
        // holds.
        type = getIntent().getStringExtra("person_type_bean");
        if (type == null) {
            String bj = getIntent().getStringExtra("userBean");
            if (bj != null && !bj.equals("")) {
                bean = gson.fromJson(bj, BlogBean.ListBean.UserBean.class);
            }
        } else {
            String bj = getIntent().getStringExtra("userBean");
            if (bj != null && !bj.equals("")) {
                beans = gson.fromJson(bj, MineBean.class);
                // Copies MineBean fields into a UserBean so the rest of the screen reads one type;
                // the single photo URL is wrapped in a one-element list because UserBean stores
                // photos as a list.
                bean = new BlogBean.ListBean.UserBean();
                bean.setM_UID(beans.getM_UID());
                bean.setM_UserName(beans.getM_UserName());
                bean.setM_Mobile(beans.getM_Mobile());
                bean.setM_HospitalID(beans.getM_HospitalID());
                bean.setM_DepartmentID(beans.getM_DepartmentID());
                bean.setM_PositionID(beans.getM_PositionID());
                bean.setM_Name(beans.getM_Name());
                //头像
                List<BlogBean.ListBean.UserBean.MPhotoBean> photoBeans = new ArrayList<>();
                BlogBean.ListBean.UserBean.MPhotoBean value = new BlogBean.ListBean.UserBean.MPhotoBean();
                value.setM_URL(beans.getM_PhotoURL());
                photoBeans.add(value);
                bean.setM_Photo(photoBeans);
                bean.setM_Sex(beans.getM_Sex());
                bean.setM_UserType(beans.getM_UserType());
                bean.setM_HospitalName(beans.getM_HospitalName());
                bean.setM_DepartmentName(beans.getM_DepartmentName());
                bean.setM_PositionName(beans.getM_PositionName());
                bean.setM_Brief(beans.getM_Brief());
                bean.setM_Speciality(beans.getM_Speciality());
                bean.setM_ExpertLabel(beans.getM_ExpertLabel());
            }
        }
        // Default "" means a missing preference yields an empty uid rather than null.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        if (bean != null) {
            clickUid = bean.getM_UID();
            //性别
            String sex = bean.getM_Sex();
            // Sex "0" selects the female icon; any other value selects the male icon.
            if (sex.equals("0")) {
                ivSex.setImageResource(R.mipmap.icon_girl);
            } else {
                ivSex.setImageResource(R.mipmap.icon_boy);
            }
            //名字
            String name = bean.getM_Name();
            smallUserName.setText(name);
            tvUserName.setText(name);
            String expertLabel = bean.getM_ExpertLabel();
            // The position line starts with the expert label when it is non-empty, otherwise with
            // the department name, and ends with the position name; label "A" plus position "B"
            // shows "AB".
            if (expertLabel != null && !expertLabel.equals("")) {
                String str = expertLabel + bean.getM_PositionName();
                tvPosition.setText(str);
            } else {
                tvPosition.setText(bean.getM_DepartmentName() + bean.getM_PositionName());
            }
            //头像
            String imageUrl;
            // Default avatar chosen by the same sex rule; it serves as placeholder and error image
            // when a URL exists, or is loaded directly when there are no photos.
            int id;
            if (sex.equals("0")) {
                id = R.mipmap.image_full_info_woman_pre;
            } else {
                id = R.mipmap.image_full_info_man_pre;
            }
            // Only the first photo is used, for both the small toolbar avatar and the large header
            // avatar.
            if (bean.getM_Photo().size() > 0) {
                imageUrl = bean.getM_Photo().get(0).getM_URL();
                GlideApp
                        .with(this)
                        .load(imageUrl)
                        .centerCrop()
                        .error(id)
                        .placeholder(id)
                        .into(smallUserImage);

                GlideApp
                        .with(this)
                        .load(imageUrl)
                        .centerCrop()
                        .error(id)
                        .placeholder(id)
                        .into(ivDoctorImage);
            } else {
                GlideApp
                        .with(this)
                        .load(id)
                        .centerCrop()
                        .into(smallUserImage);

                GlideApp
                        .with(this)
                        .load(id)
                        .centerCrop()
                        .into(ivDoctorImage);
            }
        }

        // Runs after bean and clickUid are set, because the fragment arguments are built from
        // them.
        initFragment();
    }

    @Override
    public void initViewPager() {
        newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(newsFragmentPagerAdapter);
    }

    @Override
    public void initFragment() {
        //判断状态
        boolean condition = clickUid == null || clickUid.equals("");
        // Speciality text is preferred; the brief is used only when the speciality is null or
        // empty.
        String brief = bean.getM_Speciality();
        if (brief == null || "".equals(brief)) {
            brief = bean.getM_Brief();
        } else {
            brief = bean.getM_Speciality();
        }
        // The fragment receives the doctor's id, the chosen text and the type through its
        // arguments.
        doctorExpertFragment = new DoctorExpertFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("uid", clickUid);//账户id
        mBundle.putString("brief", brief);
        mBundle.putString("type", type);
        doctorExpertFragment.setArguments(mBundle);
        fragments.add(doctorExpertFragment);
        // The adapter is built after the fragment is added, so the pager starts with it.
        initViewPager();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doctor_details;
    }

    @Override
    protected DoctorDetailsPresenter initPresenter() {
        return new DoctorDetailsPresenter();
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.ib_lefts})
    public void onViewClick(View view) {
        // The only bound click is the back button, which closes the screen.
        switch (view.getId()) {
            case R.id.ib_lefts:
                finish();
                break;
        }
    }

}
