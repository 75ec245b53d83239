/*
 * Shows one expert's profile page: a header with photo, name, sex icon and label, a collapsing app
 * bar, three paged tabs and a follow button. initView reads the expert from the intent as JSON,
 * either directly as a user bean or converted field by field from a MineBean, then fills the
 * header and builds the tabs. The presenter's start hook installs the app bar listener and asks
 * for the current user's follow list. isCareAbout sets the button text and the careabout field;
 * careAbout sends that field, and careAboutSuccess flips it and reloads the follow state.
 */
package com.mitavio.xinglinmedia.activity.doctorExpertDetails;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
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
import com.mitavio.xinglinmedia.adapter.DoctorIndicatorAdapter;
import com.mitavio.xinglinmedia.adapter.NewsFragmentPagerAdapter;
import com.mitavio.xinglinmedia.bean.BlogBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.MineBean;
import com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorArticle.DoctorExpertFragment;
import com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorIntroduction.DoctorIntroductionFragment;
import com.mitavio.xinglinmedia.fragment.doctorDetails.doctorVisitingRecords.DoctorVisitingRecordsFragment;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 专家信息页面
 */
public class DoctorExpertDetailsActivity extends BaseActivity<DoctorExpertDetailsPresenter> implements DoctorExpertDetailsContract.View {

    /**
     * Last app bar position seen by the offset listener, so the toolbar is changed only when the
     * position crosses into a new state rather than on every scroll callback.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,//展开
        COLLAPSED,//折叠
        INTERNEDIATE//中间状态
    }

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.iv_doctor_image)
    RoundedImageView ivDoctorImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.toolbars)
    Toolbar toolbar;
    @BindView(R.id.small_user_image)
    RoundedImageView smallUserImage;
    @BindView(R.id.small_user_name)
    TextView smallUserName;
    @BindView(R.id.title_setting)
    RelativeLayout playButton;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.doctor_expert_viewpaper)
    ViewPager doctorExpertViewpaper;
    @BindView(R.id.tv_concern)
    TextView tvConcern;
    /**
     * Starts as null, so the first offset callback always records a state whichever branch it
     * takes.
     */
    private CollapsingToolbarLayoutState state;
    private NewsFragmentPagerAdapter newsFragmentPagerAdapter;
    private DoctorIntroductionFragment doctorIntroductionFragment;
    private DoctorExpertFragment doctorExpertFragment;
    private DoctorVisitingRecordsFragment doctorVisitingRecordsFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Expert id taken from bean; it stays null when no user bean could be parsed.
     */
    private String clickUid;
    /**
     * uid is the signed-in user's id from shared preferences; careabout is the "0" or "1" value
     * the next follow click sends, null until isCareAbout has run.
     */
    private String uid, careabout;
    /**
     * Expert record that feeds the header and the fragment arguments; it is built from beans when
     * the intent carries a MineBean.
     */
    private BlogBean.ListBean.UserBean bean;
    private MineBean beans;

    /**
     * ib_lefts closes the page and tv_concern follows or unfollows the expert; the title_setting
     * click reaches the default branch and does nothing.
     */
    @OnClick({R.id.ib_lefts, R.id.title_setting, R.id.tv_concern})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_lefts:
                finish();
                break;
            case R.id.tv_concern:
                careAbout();
                break;
            default:
                break;
        }
    }


    @Override
    public void appBarScoll() {
        if (appBar != null && toolbar != null) {
            appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    // The offset is 0 when fully expanded and grows negative as the bar collapses;
                    // with a total scroll range of 300, an offset of -300 counts as collapsed and
                    // -150 as intermediate.
                    if (i == 0) {
                        if (state != CollapsingToolbarLayoutState.EXPANDED) {
                            //修改状态标志为展开
                            state = CollapsingToolbarLayoutState.EXPANDED;
                        }


                    } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                        // On entering the collapsed state, shows the title_setting layout and
                        // gives the toolbar the header background.
                        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                            //修改状态标志为折叠
                            playButton.setVisibility(View.VISIBLE);
                            toolbar.setBackground(getResources().getDrawable(R.mipmap.icon_bg_header));
                            state = CollapsingToolbarLayoutState.COLLAPSED;
                        }


                    } else {
                        if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                            // The toolbar is reset only when leaving the collapsed state; moving
                            // from expanded to intermediate changes nothing on screen.
                            if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                                //由折叠变为中间状态时隐藏播放按钮
                                toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                                playButton.setVisibility(View.GONE);
                            }
                            //修改状态标记为中间状态
                            state = CollapsingToolbarLayoutState.INTERNEDIATE;
                        }
                    }
                }
            });
        }
    }


    @Override
    public void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The adapter reads titleList, so the three titles must already be added; initView adds
        // them before initFragment calls this.
        commonNavigator.setAdapter(new DoctorIndicatorAdapter(this, titleList, doctorExpertViewpaper));
        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager so page swipes move the indicator and taps on it change
        // pages.
        ViewPagerHelper.bind(magicIndicator, doctorExpertViewpaper);
    }

    @Override
    public void initViewPager() {
        newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        doctorExpertViewpaper.setAdapter(newsFragmentPagerAdapter);
        // The limit equals the fragment count (3), keeping every page alive once created; it must
        // run after the fragments are added, which initFragment ensures.
        doctorExpertViewpaper.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void initFragment() {
        doctorIntroductionFragment = new DoctorIntroductionFragment();
        doctorExpertFragment = new DoctorExpertFragment();
        doctorVisitingRecordsFragment = new DoctorVisitingRecordsFragment();
        String mUId = "";
        if (clickUid != null) {
            mUId = clickUid;
        }
        // Needs bean to have been set by initView; when the intent had no usable userBean, bean is
        // null and this call throws.
        String brief = bean.getM_Brief();
        if (brief == null) {
            brief = "";
        }
        // One Bundle is shared by all three fragments, so each gets the same uid and brief.
        Bundle bundle = new Bundle();
        bundle.putString("uid", mUId);
        bundle.putString("brief", brief);
        doctorExpertFragment.setArguments(bundle);
        doctorIntroductionFragment.setArguments(bundle);
        doctorVisitingRecordsFragment.setArguments(bundle);
        // The add order sets the page order and must line up with titleList by position: articles,
        // introduction, visiting records.
        fragments.add(doctorExpertFragment);
        fragments.add(doctorIntroductionFragment);
        fragments.add(doctorVisitingRecordsFragment);
        initViewPager();
        initMagicIndicator();
        // Opens on index 1, the introduction page.
        doctorExpertViewpaper.setCurrentItem(1);
    }

    @Override
    public void careAboutSuccess() {
        // Flips careabout between "0" and "1" after the server accepts the change, then reloads
        // the follow list.
        if (careabout.equals("0")) {
            careabout = "1";
        } else {
            careabout = "0";
        }
        getCareAbout();
    }

    @Override
    public void careAbout() {
        // Sends the signed-in user, the expert and the value chosen by the last isCareAbout call;
        // before that call careabout is null and goes into the map as null.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("careaboutuid", clickUid);
        map.put("careabout", careabout);
        mPresenter.careaboutBlog(map);
    }

    @Override
    public void getCareAbout() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // The presenter fetches the signed-in user's follow list and uses clickUid to decide
        // whether this expert is in it.
        mPresenter.myCareAbout(map, clickUid);
    }

    @Override
    public void isCareAbout(boolean isCare) {
        // careabout holds the value the next click sends: "0" to unfollow, "1" to follow.
        careabout = isCare ? "0" : "1";
        // When the user already follows the expert, the next click sends "0" and the button reads
        // 已关注; otherwise it sends "1" and reads 关注.
        tvConcern.setText(isCare ? "已关注" : "关注");
    }

    @Override
    public void getData() {
        // Loading the page's data only means loading the follow state; the header is filled from
        // the intent in initView.
        getCareAbout();
    }

    @Override
    protected void initView() {
        setTitleBarVisibility(View.GONE);
        setPageStateView();
        // Titles are added here, before initFragment, because initMagicIndicator reads this list.
        titleList.add("全部文章");
        titleList.add("专家简介");
        titleList.add("出诊记录");


        Gson gson = new Gson();
        // Only whether this extra exists matters: absent means userBean holds a BlogBean user,
        // present means it holds a MineBean.
        String type = getIntent().getStringExtra("person_type_bean");
        if (type == null) {
            String userString = getIntent().getStringExtra("userBean");
            if (userString != null && !userString.equals("")) {
                bean = gson.fromJson(userString, BlogBean.ListBean.UserBean.class);
            }
        } else {
            String userString = getIntent().getStringExtra("userBean");
            if (userString != null && !userString.equals("")) {
                beans = gson.fromJson(userString, MineBean.class);
                bean = new BlogBean.ListBean.UserBean();
                bean.setM_UID(beans.getM_UID());
                bean.setM_UserName(beans.getM_UserName());
                bean.setM_Mobile(beans.getM_Mobile());
                bean.setM_HospitalID(beans.getM_HospitalID());
                bean.setM_DepartmentID(beans.getM_DepartmentID());
                bean.setM_PositionID(beans.getM_PositionID());
                bean.setM_Name(beans.getM_Name());
                // The single photo URL becomes a one-item photo list, so the header always takes
                // the load-by-URL branch for a converted MineBean.
                List<BlogBean.ListBean.UserBean.MPhotoBean> photoBeans = new ArrayList<>();
                BlogBean.ListBean.UserBean.MPhotoBean temp = new BlogBean.ListBean.UserBean.MPhotoBean();
                temp.setM_URL(beans.getM_PhotoURL());
                photoBeans.add(temp);
                bean.setM_Photo(photoBeans);
                bean.setM_Sex(beans.getM_Sex());
                bean.setM_UserType(beans.getM_UserType());
                bean.setM_HospitalName(beans.getM_HospitalName());
                bean.setM_DepartmentName(beans.getM_DepartmentName());
                bean.setM_PositionName(beans.getM_PositionName());
                bean.setM_ExpertLabel(beans.getM_ExpertLabel());

            }
        }
        // Read with an empty default, so uid is never null here.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        if (bean != null) {
            clickUid = bean.getM_UID();
            String sex = bean.getM_Sex();
            // A sex of "0" picks the girl icon and the woman placeholder; any other value picks
            // the boy icon and the man placeholder.
            if (sex.equals("0")) {
                ivSex.setImageResource(R.mipmap.icon_girl);
            } else {
                ivSex.setImageResource(R.mipmap.icon_boy);
            }
            smallUserName.setText(bean.getM_Name());
            tvUserName.setText(bean.getM_Name());

            String expertLabel = bean.getM_ExpertLabel();
            // With no expert label, the department name gets 专家 appended, so department
            // "Cardiology" shows "Cardiology专家".
            if (expertLabel != null && !expertLabel.equals("")) {
                tvPosition.setText(expertLabel);
            } else {
                tvPosition.setText(bean.getM_DepartmentName() + "专家");
            }

            int error = R.mipmap.image_full_info_man_pre;
            if (sex.equals("0")) {
                error = R.mipmap.image_full_info_woman_pre;
            }
            // The first photo loads into both the small toolbar image and the large header image,
            // and the sex-based drawable serves as placeholder and error image; with no photos,
            // that drawable is loaded directly.
            if (bean.getM_Photo().size() > 0) {
                GlideApp.with(this).load(bean.getM_Photo().get(0).getM_URL()).centerCrop().error(error).placeholder(error)
                        .into(smallUserImage);
                GlideApp.with(this).load(bean.getM_Photo().get(0).getM_URL()).centerCrop().error(error).placeholder(error)
                        .into(ivDoctorImage);
            } else {
                GlideApp.with(this).load(error).centerCrop().into(smallUserImage);
                GlideApp.with(this).load(error).centerCrop().into(ivDoctorImage);
            }
        }

        // Runs even when bean is null, which makes initFragment throw.
        initFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doctor_expert_details;
    }

    @Override
    protected DoctorExpertDetailsPresenter initPresenter() {
        return new DoctorExpertDetailsPresenter();
    }
}
