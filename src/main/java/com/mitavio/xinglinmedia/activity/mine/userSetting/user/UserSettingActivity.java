/*
 * Edits the signed-in user's profile. It reads a MineUserBean passed in the intent plus uid, role
 * and doctor id from shared preferences, fills the form, collects edits through pickers, tag
 * pop-ups, photo capture and text watchers, and sends the result through UserSettingPresenter.
 * Role "1000" hides the two doctor sections; role "2000" also loads certificates, speciality and
 * honor tags, hospital details and weekly clinic rows, and locks the identity fields once the
 * account is verified. Every edit calls setRightTxtType, which sets isCanSubmit, so the back
 * button and the title button know whether to offer a save prompt. Photo handling spans several
 * calls: selectImage records pictureType, takeSuccess compresses and uploads the file, and
 * upLoadImageSuccess stores the returned id using that same pictureType and position.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.user;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.jph.takephoto.app.ITakePhotoHandle;
import com.jph.takephoto.app.XTakePhoto;
import com.jph.takephoto.model.TResult;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.UploadUserAdapter;
import com.mitavio.xinglinmedia.adapter.ZuoZhenAdapter;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.bean.DoctorPositionBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.MessageEvent;
import com.mitavio.xinglinmedia.bean.MineUserBean;
import com.mitavio.xinglinmedia.bean.PositionListBean;
import com.mitavio.xinglinmedia.bean.ZuoZhenBean;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;
import com.mitavio.xinglinmedia.view.CircleTransform;
import com.mitavio.xinglinmedia.view.DepartmentDialog;
import com.mitavio.xinglinmedia.view.pop.PopAddTag;
import com.mitavio.xinglinmedia.view.pop.PopGenderSelect;
import com.mitavio.xinglinmedia.view.pop.PopJobSelect;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;
import com.mitavio.xinglinmedia.view.pop.PopTimeSelect;
import com.mitavio.xinglinmedia.view.pop.PopWeekSelect;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/***
 * 修改个人信息activity
 */

public class UserSettingActivity extends BaseActivity<UserSettingPresenter> implements UserSettingContract.View, ITakePhotoHandle.TakeResultListener, UploadUserAdapter.OnImageItemClickListener, ZuoZhenAdapter.ZuoZhenListener, TextWatcher {
    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindViews({R.id.iv_user_name_click, R.id.iv_user_hospital_click, R.id.iv_user_department_click, R.id.iv_user_jobtitle_click, R.id.iv_user_exclusive_code_click})
    List<ImageView> backImageView;
    @BindView(R.id.linear_user_name)
    RelativeLayout linearUserName;
    @BindView(R.id.linear_user_hospital)
    RelativeLayout linearUserHospital;
    @BindView(R.id.linear_user_image)
    RelativeLayout relUserImage;
    @BindView(R.id.tv_user_name)
    EditText tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_hospital)
    EditText tvUserHospital;
    @BindView(R.id.tv_user_department)
    TextView tvUserDepartment;
    @BindView(R.id.tv_user_jobtitle)
    TextView tvUserJobtitle;
    @BindView(R.id.edit_zhi_wei)
    EditText editZhiWei;
    @BindView(R.id.rec_physician)
    RecyclerView recPhysician;
    @BindView(R.id.tag_ill)
    TagFlowLayout tagIll;
    @BindView(R.id.tag_zhi_wu)
    TagFlowLayout tagZhiWu;
    @BindView(R.id.edit_personal_info)
    EditText editBrief;
    @BindView(R.id.edit_huo_jiang_info)
    EditText editHuoJiangInfo;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_exclusive_code)
    TextView tvExclusiveCode;
    @BindView(R.id.tv_hou_jiang_num)
    TextView tvHouJiangNum;
    @BindView(R.id.tv_personal_info_num)
    TextView tvPersonalInfoNum;
    @BindView(R.id.linear_user_department)
    RelativeLayout relUserDepartment;
    @BindView(R.id.linear_user_jobtitle)
    RelativeLayout linearUserJobtitle;
    @BindView(R.id.rel_user_exclusive_code)
    RelativeLayout relUserExclusiveCode;
    @BindView(R.id.iv_user_name_click)
    ImageView ivUserNameClick;
    @BindView(R.id.iv_user_hospital_click)
    ImageView ivUserHospitalClick;
    @BindView(R.id.iv_user_department_click)
    ImageView ivUserDepartmentClick;
    @BindView(R.id.iv_user_jobtitle_click)
    ImageView ivUserJobtitleClick;
    @BindView(R.id.recycler_time)
    RecyclerView recyclerTime;
    @BindView(R.id.iv_user_image_click)
    ImageView ivUserImageClick;
    /**
     * Shows the user's own photo; initUser loads it from the server id, and takeSuccess replaces
     * it with the local compressed file as soon as compression ends.
     */
    @BindView(R.id.iv_user_image)
    RoundedImageView ivUserImage;
    @BindView(R.id.lin_doctor_show)
    LinearLayout linDoctorShow;
    @BindView(R.id.lin_expert_show)
    LinearLayout linExpertShow;
    @BindView(R.id.lin_doctor_info_show1)
    LinearLayout linDoctorInfoShow1;
    @BindView(R.id.lin_doctor_info_show2)
    LinearLayout linDoctorInfoShow2;
    @BindView(R.id.img_add_zuo_zhen)
    ImageView imgAddZuoZhen;
    @BindView(R.id.tv_start)
    TextView tvStart;//开始时间
    @BindView(R.id.tv_end)
    TextView tvEnd;//结束时间
    @BindView(R.id.tv_date)
    TextView tvDate;//星期


    /**
     * Created in initView. selectImage starts a camera capture or a gallery pick with it, and the
     * chosen image comes back through the TakeResultListener methods this class implements, mainly
     * takeSuccess.
     */
    private XTakePhoto mXTakePhoto;
    /**
     * Profile passed in by the caller under the "personal_info" extra; initUser reads every
     * starting value from its data and has no null check, so the extra must be present.
     */
    private MineUserBean bean;
    private ZuoZhenAdapter mAdapterZuoZhen;
    /**
     * Compared against "1000" (plain user) and "2000" (doctor); any other value fills only the
     * name, sex, photo and clinic times, and skips validation on save.
     */
    private String role;//用户角色
    private String uid;
    private String doctorID;

    /**
     * Index handed to PopJobSelect so the picker reopens on the last chosen entry of mDataJob; it
     * starts at 0 and only jobPop's callback changes it.
     */
    private int selectJobPos = 0;//当前选择的职称位置
    /**
     * Row of the week picker preselected by onDateChoose, kept across the pick so the select
     * callback can compare the preselected day with the one chosen.
     */
    private int currentPosWeekList = 0;//记录当前选中的星期
    private int currentPosWeek = 0;
    /**
     * Speciality tags shown by tagIll. A single "" entry is a placeholder that keeps the list
     * non-empty, so the flow layout still draws one item carrying the add icon.
     */
    private List<String> mDataTagSpec = new ArrayList<>();//专长数据
    /**
     * Honor tags shown by tagZhiWu, using the same single "" placeholder rule as mDataTagSpec.
     */
    private List<String> mDataTagHonor = new ArrayList<>();//荣誉数据

    /**
     * Certificate slots backing UploadUserAdapter. An entry is a URL string loaded from the
     * profile, a compressed File picked in this session, or null, the empty slot that isAddItem
     * appends.
     */
    private List<Object> newFile = new ArrayList<>();
    /**
     * Server image ids kept index-for-index with newFile, so one position addresses both lists;
     * upLoadImageSuccess fills the slot once the upload returns, and initCertifcateStr joins the
     * ids on save.
     */
    private List<String> imageIdList = new ArrayList<>(); //图片提交id
    /**
     * Image id sent as "photo" on save; it starts from the profile and upLoadImageSuccess
     * overwrites it after a new photo uploads with pictureType 0.
     */
    private String doctorImageId;//医师照片
    private String departmentId;//科室ID
    private String jobId;//职务id

    /**
     * Preselected row for DepartmentDialog; getDepartmentlist points it at the entry whose id
     * matches departmentId, and a pick in the dialog updates it.
     */
    private int departmentPosition = 0;
    private int jobPosition = 0;
    /**
     * Certificate slot the current photo pick targets, set by onImageToCameraListener or
     * onReplaceImage and read later by takeSuccess and upLoadImageSuccess.
     */
    private int position;
    /**
     * "1" means 男 and "0" means 女; this is the value sent as "sex" on save.
     */
    private String sex = "0";
    /**
     * Index at which addWeek last inserted a day.
     */
    private int indexWeek = -1;
    /**
     * Weekdays not yet taken by a clinic row, in Monday-to-Sunday order. initUser seeds it with
     * each day whose profile value is empty, pickers remove the chosen day, and addWeek puts a day
     * back.
     */
    private List<String> mDataWeek = new ArrayList<>();
    /**
     * Snapshot of mDataWeek taken at the end of initView, after initUser has seeded it.
     */
    private List<String> mDataWeekNoChange = new ArrayList<>();
    /**
     * 0 when the pick is for the user photo and 1 when it is for a certificate slot; both
     * takeSuccess and upLoadImageSuccess branch on it, so it must still hold the value set when
     * the pick started.
     */
    private int pictureType;//显示照片类型
    /**
     * Job titles offered by jobPop, appended by getDoctorPositionSuccess each time the presenter
     * reports them.
     */
    private List<DoctorPositionBean.DataBean> mDataJob = new ArrayList<>();
    private List<ZuoZhenBean> mDataTime = new ArrayList<>();
    private List<ZuoZhenBean> mDataTimeSubmit = new ArrayList<>();
    /**
     * Number of clinic rows in mAdapterZuoZhen; the add icon hides at 7, one row per weekday, and
     * row deletes decrement it.
     */
    private int zuoZhenCount;

    /**
     * Null until getDepartmentlist runs, and departmentPop does nothing while it is null.
     */
    private List<DepartmentListBean> departmentListBeans;
    private List<PositionListBean> positionBeans;
    private UploadUserAdapter adapter;

    /**
     * Set by setRightTxtType after any edit and never cleared here; showUploadPop finishes at once
     * while it is false.
     */
    private boolean isCanSubmit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_setting;
    }

    /**
     * Order matters: initRecyclerTime must create mAdapterZuoZhen before initUser reaches
     * initAskTime, and the text watchers are attached only after initUser has filled the fields,
     * so loading the profile does not count as an edit.
     */
    @Override
    protected void initView() {
        setTitleName("个人信息");
        setPageStateView();
        disPlayImageBackView(1);
        mXTakePhoto = XTakePhoto.with(this);
        bean = (MineUserBean) getIntent().getSerializableExtra("personal_info");
        // Stored values are read back as objects and turned into strings; the defaults are "" for
        // the uid and "0" for role and doctor id when nothing is stored.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        role = SharePreferenceUtil.get(mContext, "role", "0").toString();
        doctorID = SharePreferenceUtil.get(mContext, "m_DoctorID", "0").toString();
        initRecyclerTime();
        initUser();
        // The title's right text button always opens the submit prompt, whether or not anything
        // has changed.
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightUploadPop();
            }
        });
        editHuoJiangInfo.addTextChangedListener(this);
        editBrief.addTextChangedListener(this);
        editZhiWei.addTextChangedListener(this);
        tvUserHospital.addTextChangedListener(this);
        tvUserName.addTextChangedListener(this);
        // Taken after initUser, so the snapshot holds the days the loaded profile left
        // unscheduled.
        mDataWeekNoChange.addAll(mDataWeek);
    }

    /**
     * Copies the profile into the widgets. Any m_Sex other than "1", including null, shows 女 and
     * stores "0". For role "2000" it also fills doctor fields, certificate slots and the two tag
     * lists, using a single "" placeholder when a list is empty. For every role it seeds mDataWeek
     * and builds the clinic rows.
     */
    @Override
    public void initUser() {
        MineUserBean.DataBean data = bean.getData();
        tvUserName.setText(data.getM_Name());
        tvUserSex.setText("1".equals(data.getM_Sex()) ? "男" : "女");
        sex = "1".equals(data.getM_Sex()) ? "1" : "0";
        if (!TextUtils.isEmpty(data.getM_Photo())) {
            doctorImageId = data.getM_Photo();
            GlideApp.with(mContext).load("http://img-host.example/image/?img=" + data.getM_Photo()).placeholder(R.mipmap.icon_head_portrait).error(R.mipmap.icon_head_portrait).into(ivUserImage);
        }
        // Role "1000" hides the doctor sections; the certificate adapter is never created, which
        // is why only the "2000" path touches adapter.
        if ("1000".equals(role)) {
            linDoctorInfoShow1.setVisibility(View.GONE);
            linDoctorInfoShow2.setVisibility(View.GONE);
        } else if ("2000".equals(role)) {
            // Must come before the verification check below, because both branches call
            // adapter.setEdit.
            initAdapter();

            // Once verified, name and hospital stay visible but cannot be typed into, because
            // setKeyListener(null) stops an EditText from accepting key input. Sex, department and
            // job rows are disabled so their click handlers do not fire, and the certificate
            // adapter is told not to allow edits.
            if ("1".equals(data.getM_Pass())) {//是否通过认证
                tvUserName.setKeyListener(null);
                tvUserHospital.setKeyListener(null);
                tvUserSex.setClickable(false);
                tvUserSex.setEnabled(false);
                linearUserJobtitle.setClickable(false);
                linearUserJobtitle.setEnabled(false);
                relUserDepartment.setClickable(false);
                relUserDepartment.setEnabled(false);
                adapter.setEdit(false);
            } else {
                adapter.setEdit(true);
            }
            linDoctorInfoShow1.setVisibility(View.VISIBLE);
            linDoctorInfoShow2.setVisibility(View.VISIBLE);
            tvUserHospital.setText(data.getM_HospitalName());
            tvUserDepartment.setText(data.getM_DepartmentName());
            departmentId = data.getM_DepartmentID();
            tvUserJobtitle.setText(data.getM_PositionName());
            jobId = data.getM_PositionID();
            // Each certificate id becomes a map holding the full image URL for display and the
            // bare id for submission; initImage then splits the maps into newFile and imageIdList
            // at matching indexes.
            if (data.getM_Certificate() != null && !data.getM_Certificate().isEmpty()) {
                List<HashMap<String, String>> list = new ArrayList<>();
                for (int i = 0; i < data.getM_Certificate().size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", "http://img-host.example/image/?img=" + data.getM_Certificate().get(i));
                    map.put("id", data.getM_Certificate().get(i));
                    list.add(map);
                }
                initImage(list);
            } else {
                // No certificates: newFile is still empty here, so isAddItem adds one null slot
                // and imageIdList gets a matching null.
                isAddItem();
            }
            if (data.getM_SpecialityList() != null && !data.getM_SpecialityList().isEmpty()) {
                for (MineUserBean.DataBean.MSpecialityListBean listBean : data.getM_SpecialityList()) {
                    mDataTagSpec.add(listBean.getM_SpecialityName());
                }
            } else {
                mDataTagSpec.add("");
            }
            initTagIll(mDataTagSpec);
            if (data.getM_Honor() != null && !data.getM_Honor().isEmpty()) {
                // The profile's own list object is used here, not a copy, so later tag adds and
                // deletes modify it directly.
                mDataTagHonor = data.getM_Honor();
            } else {
                mDataTagHonor.add("");
            }
            initTagZhiWu(mDataTagHonor);
            editZhiWei.setText(data.getM_HospitalPosition());
            editBrief.setText(data.getM_Brief());
            editHuoJiangInfo.setText(data.getM_LearningHonor());
        }
        // Each day with an empty value is free for a new clinic row; the checks run Monday to
        // Sunday, so mDataWeek starts in weekday order, which addWeek relies on.
        if (TextUtils.isEmpty(data.getM_Mon()))
            mDataWeek.add("星期一");
        if (TextUtils.isEmpty(data.getM_Tues()))
            mDataWeek.add("星期二");
        if (TextUtils.isEmpty(data.getM_Wed()))
            mDataWeek.add("星期三");
        if (TextUtils.isEmpty(data.getM_Thur()))
            mDataWeek.add("星期四");
        if (TextUtils.isEmpty(data.getM_Fri()))
            mDataWeek.add("星期五");
        if (TextUtils.isEmpty(data.getM_Sat()))
            mDataWeek.add("星期六");
        if (TextUtils.isEmpty(data.getM_Sun()))
            mDataWeek.add("星期日");
        initAskTime(data);
    }

    /**
     * Rebuilt after every add or delete because a new TagAdapter is set each time. Text is hidden
     * for the "" placeholder. The add icon shows only on the last tag and only while there are
     * fewer than 10; with 3 tags it appears on index 2, with 10 on none. A long press opens the
     * delete prompt for that index.
     */
    @Override
    public void initTagIll(List<String> data) {
        tagIll.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_user_setting_ills, tagIll, false);
                ImageView img = v.findViewById(R.id.img);
                TextView tv = v.findViewById(R.id.text);
                tv.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                tv.setText(s);
                img.setVisibility(data.size() >= 10 ? View.GONE : (position == data.size() - 1 ? View.VISIBLE : View.GONE));
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTagPopIll();
                    }
                });
                tv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showTagIllDelete(position);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
                return v;
            }
        });
    }

    /**
     * Same construction as initTagIll for honor tags, but the add icon disappears once the list
     * reaches 4 entries; with 3 honors it shows on index 2.
     */
    @Override
    public void initTagZhiWu(List<String> data) {
        tagZhiWu.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_user_setting_ills, tagZhiWu, false);
                ImageView img = v.findViewById(R.id.img);
                TextView tv = v.findViewById(R.id.text);
                tv.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                tv.setText(s);
                img.setVisibility(data.size() >= 4 ? View.GONE : (position == data.size() - 1 ? View.VISIBLE : View.GONE));
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTagPopZhiWu();
                    }
                });
                tv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showTagZhiWuDelete(position);
                        return false;
                    }
                });
                return v;
            }
        });
    }

    /**
     * Clinic-time rows. Nested scrolling is off so the list scrolls with the page, and this
     * activity receives the row callbacks handled in onDateChoose, onStartTimeChoose,
     * onEndTimeChoose and onLongClick.
     */
    @Override
    public void initRecyclerTime() {
        mAdapterZuoZhen = new ZuoZhenAdapter();
        recyclerTime.setNestedScrollingEnabled(false);//禁止滑动
        recyclerTime.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerTime.setAdapter(mAdapterZuoZhen);
        mAdapterZuoZhen.setZuoZhenListener(this);
    }

    @Override
    protected UserSettingPresenter initPresenter() {
        return new UserSettingPresenter();
    }

    /**
     * One ButterKnife handler covers the stand-alone week and time fields, the photo row, the sex
     * field, department, job title and the add-row icon.
     */
    @OnClick({R.id.tv_user_sex, R.id.linear_user_department, R.id.linear_user_jobtitle, R.id.tv_date, R.id.linear_user_image, R.id.img_add_zuo_zhen, R.id.tv_start, R.id.tv_end})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The chosen day is removed from mDataWeek after the text is set, so later pickers no
            // longer offer it; the remove uses the picker's index into the list it was given.
            case R.id.tv_date://选择星期
                new PopWeekSelect.Builder(this)
                        .setData(mDataWeek)
                        .setOnSelectItemListener(new PopWeekSelect.OnSelectItemListener() {
                            @Override
                            public void onSelectItemListener(int position, String content) {
                                currentPosWeek = position;
                                tvDate.setText(content);
                                tvDate.setTextColor(Color.parseColor("#333333"));
                                setRightTxtType();
                                mDataWeek.remove(position);
                            }

                            @Override
                            public void onPopDismissListener(int pos, String content) {
                            }
                        })
                        .setCurrentPos(currentPosWeek)
                        .build();
                break;
            case R.id.linear_user_image://医生照片
                selectImage(0);
                break;
            case R.id.tv_user_sex:
                selectUserSex();
                break;
            case R.id.linear_user_department://科室
                departmentPop();
                break;
            case R.id.linear_user_jobtitle:
                jobPop();
                break;
            // Adds a row, then counts it; with 6 rows the add makes 7 and the icon hides, since no
            // more than seven weekdays exist.
            case R.id.img_add_zuo_zhen:
                mAdapterZuoZhen.upDataOne();
                zuoZhenCount++;
                imgAddZuoZhen.setVisibility(zuoZhenCount >= 7 ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_start:
                showTimePop(tvStart);
                break;
            case R.id.tv_end:
                showTimePop(tvEnd);
                break;
        }
    }

    /**
     * System back does not go straight to finish; it goes through the same unsaved-changes check
     * as the title's back button.
     */
    @Override
    public void onBackPressed() {
        showUploadPop();
    }

    /**
     * Replaces the base back behaviour with the unsaved-changes check.
     */
    @Override
    public void backButton() {
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUploadPop();
            }
        });
    }

    /***
     * 科室选择
     */
    @Override
    public void departmentPop() {
        // Does nothing until getDepartmentlist has stored the list, so a tap before the presenter
        // answers shows no dialog.
        if (departmentListBeans != null) {

            new DepartmentDialog.Buidler(this)
                    .setOnSelectItemListener(new DepartmentDialog.OnSelectItemListener() {
                        @Override
                        public void onSelectItemListener(int position, String content, String id) {
                            departmentPosition = position;
                            departmentId = id;
                            tvUserDepartment.setText(content);
                            setRightTxtType();
                        }
                    })
                    .setList(departmentListBeans)
                    .setCurrentPosition(departmentPosition)
                    .build();
        }


    }

    /***
     * 职务选择
     */
    @Override
    public void jobPop() {
        // The PopJobSelect Builder is given a fresh View built from mContext rather than a view on
        // screen. A pick stores the index for next time, saves the position id sent on submit, and
        // marks the form changed.
        new PopJobSelect.Builder(this, new View(mContext))
                .setPosition(selectJobPos)
                .setDatas(mDataJob)
                .setOnGenderSelectListener(new PopJobSelect.OnJobSelectListener() {
                    @Override
                    public void onItemClickListener(int pos, DoctorPositionBean.DataBean bean) {
                        selectJobPos = pos;
                        jobId = bean.getM_PositionID();
                        tvUserJobtitle.setText(bean.getM_PositionName());
                        setRightTxtType();
                    }
                })
                .build();

    }

    /**
     * 选择照片
     *
     * @param type 0-上传用户照片  1-添加从业资格证照片
     */
    @Override
    public void selectImage(int type) {
        // Stored before the dialog appears because the result comes back asynchronously, and
        // takeSuccess and upLoadImageSuccess both read it.
        pictureType = type;
        try {
            new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Orange,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Capture target is a new file named by the current time in
                                    // milliseconds under a temp folder on external storage;
                                    // missing parent folders are created first so the camera can
                                    // write there.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                    Uri imageUri = Uri.fromFile(file);
                                    mXTakePhoto.onPickFromCapture(imageUri);
                                }
                            })
                    .addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Orange,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    mXTakePhoto.onPickFromGallery();
                                }
                            }).show();
        } catch (Exception e) {
            // A failure to build or show the dialog is only logged; the pick does not start.
            Log.e("uploadException", e.getMessage());
        }
    }

    @Override
    public void selectUserSex() {
        // The picker preselects from the sex field, where "0" means 女 and "1" means 男, as initUser
        // loaded it.
        new PopGenderSelect.Builder(this, new View(mContext))
                .setGender("0".equals(sex))
                .setOnGenderSelectListener(new PopGenderSelect.OnGenderSelectListener() {
                    // The top option is 男 and stores "1"; the bottom option is 女 and stores "0";
                    // either one marks the form changed.
                    @Override
                    public void onTopClickListener() {
                        tvUserSex.setText("男");
                        sex = "1";
                        setRightTxtType();
                    }

                    @Override
                    public void onBottomClickListener() {
                        tvUserSex.setText("女");
                        sex = "0";
                        setRightTxtType();
                    }
                })
                .build();

    }

    /**
     * Certificate slots scroll horizontally over newFile, the same list object initImage,
     * isAddItem and takeSuccess modify, so those methods call notifyDataSetChanged rather than
     * handing over a new list.
     */
    @Override
    public void initAdapter() {
        adapter = new UploadUserAdapter(this, R.layout.item_upload_physician, newFile);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recPhysician.setLayoutManager(layoutManager);
        adapter.updataImg(R.mipmap.icon_take_photo);
        recPhysician.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Always shows the prompt. On confirm, role "2000" must pass checkBasicMessage first, and a
     * failure leaves the screen open; other roles submit at once.
     */
    @Override
    public void rightUploadPop() {
        KeyBoardUtils.hideKeyBoard(relUserImage);
        new PopNormalWindow.Builder(this, relUserImage)
                .setContentText("检测到您有信息发生改变是否提交")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onLeftClickListener() {
                    }

                    @Override
                    public void onRightClickListener() {
                        if (role.equals("2000")) {
                            if (checkBasicMessage()) {
                                upLoadUserInformation();

                            }
                        } else {
                            upLoadUserInformation();
                        }
                    }
                })
                .build();

    }

    /**
     * With unsaved edits the user chooses: confirm submits and the screen closes when the
     * presenter reports success, cancel closes without saving. With no edits it closes at once.
     */
    @Override
    public void showUploadPop() {
        KeyBoardUtils.hideKeyBoard(relUserImage);
        if (isCanSubmit) {
            new PopNormalWindow.Builder(this, relUserImage)
                    .setContentText("检测到您有信息发生改变是否提交")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {

                        @Override
                        public void onRightClickListener() {
                            upLoadUserInformation();
                        }

                        @Override
                        public void onLeftClickListener() {
                            finish();
                        }
                    })
                    .build();
        } else finish();
    }

    /**
     * Checks run in order and only the first failing field shows a toast. If all five fields are
     * filled but either count below is zero, it returns false with no message.
     */
    @Override
    public boolean checkBasicMessage() {
        boolean isCan = false;
        if (TextUtils.isEmpty(tvUserName.getText().toString())) {
            ToastUtil.showToastCenter("请输入姓名");
        } else if (TextUtils.isEmpty(tvUserSex.getText().toString())) {
            ToastUtil.showToastCenter("请选择性别");
        } else if (TextUtils.isEmpty(tvUserHospital.getText().toString())) {
            ToastUtil.showToastCenter("请输入医院");
        } else if (TextUtils.isEmpty(tvUserDepartment.getText().toString())) {
            ToastUtil.showToastCenter("请选择科室");
        } else if (TextUtils.isEmpty(tvUserJobtitle.getText().toString())) {
            ToastUtil.showToastCenter("请选择职称");
        } else if (adapter.getItemCount() != 0 && mDataTagSpec.size() != 0) {
            isCan = true;
        }
        return isCan;
    }

    /**
     * Builds the form map the presenter sends. The "c" and "f" keys are sent with every save,
     * together with uid, name, sex and photo; doctors add hospital, department, position, joined
     * certificate ids, tags, text fields and one key per scheduled weekday.
     */
    @Override
    public void upLoadUserInformation() {


        Map<String, String> map = new HashMap<>();
        map.put("c", "userinfo");
        map.put("f", "save");
        map.put("uid", uid);
        map.put("name", tvUserName.getText().toString());
        map.put("sex", sex);
        map.put("photo", doctorImageId);
        if (role.equals("2000")) {
            map.put("doctorid", doctorID);
            map.put("hospital", tvUserHospital.getText().toString());
            map.put("departmentid", departmentId);
            map.put("positionid", jobId);
            map.put("certificate", initCertifcateStr());
            map.put("speciality", getSpecialityStr());
            map.put("hospitalposition", editZhiWei.getText().toString());
            map.put("honor", getHonorStr());
            map.put("brief", editBrief.getText().toString());
            map.put("learninghonor", editHuoJiangInfo.getText().toString());
            // Each clinic row may set one day key; a day that no row mentions is left out of the
            // map.
            for (int i = 0; i < mAdapterZuoZhen.getItemCount(); i++) {
                initWeek(map, i);
            }
        }
        mPresenter.uploadUserInfo(map);

    }


    /**
     * Joins non-null ids from imageIdList. The first index is written bare and every later index,
     * the last included, is prefixed with a comma; null slots from isAddItem are skipped. With an
     * empty list the result is "".
     */
    @Override
    public String initCertifcateStr() {
        StringBuffer certificateId = new StringBuffer();
        if (imageIdList.size() > 0) {
            for (int i = 0; i < imageIdList.size(); i++) {
                if (imageIdList.get(i) != null) {
                    if (i == imageIdList.size() - 1) {
                        certificateId.append("," + imageIdList.get(i));
                    } else if (i == 0) {
                        certificateId.append(imageIdList.get(i));
                    } else {
                        certificateId.append("," + imageIdList.get(i));
                    }
                }
            }
        } else {
            certificateId.append("");
        }

        return certificateId.toString();
    }

    /**
     * Joins tags with commas by adding a comma after each and cutting the final one: ["a","b"]
     * gives "a,b", and the lone "" placeholder gives "".
     */
    @Override
    public String getSpecialityStr() {
        String s;
        if (mDataTagSpec.isEmpty()) {
            s = "";
        } else {
            StringBuffer sbr = new StringBuffer();
            for (String str : mDataTagSpec) {
                sbr.append(str + ",");
            }
            s = sbr.substring(0, sbr.length() - 1);
        }
        return s;
    }

    /**
     * Same join as getSpecialityStr applied to honor tags.
     */
    @Override
    public String getHonorStr() {
        String s;
        if (mDataTagHonor.isEmpty()) {
            s = "";
        } else {
            StringBuffer sbr = new StringBuffer();
            for (String str : mDataTagHonor) {
                sbr.append(str + ",");
            }
            s = sbr.substring(0, sbr.length() - 1);
        }
        return s;
    }

    /**
     * A row with an empty message contributes nothing; otherwise every one of the seven day names
     * is tested against the same text, and each match writes its key.
     */
    private void initWeek(Map<String, String> map, int pos) {
        if (!TextUtils.isEmpty(mAdapterZuoZhen.getMsg(pos))) {

            String str = mAdapterZuoZhen.getMsg(pos);
            checkWeek("星期一", str, map, "mon");
            checkWeek("星期二", str, map, "tues");
            checkWeek("星期三", str, map, "wed");
            checkWeek("星期四", str, map, "thur");
            checkWeek("星期五", str, map, "fri");
            checkWeek("星期六", str, map, "sat");
            checkWeek("星期日", str, map, "sun");
        }
    }

    /**
     * Cuts the first three characters, the length of each day name such as 星期一, so the stored
     * value is whatever follows the day name in the row text.
     */
    private void checkWeek(String week, String str, Map<String, String> map, String key) {
        if (str.contains(week)) {
            String s = str.substring(3, str.length());
            map.put(key, s);
        }
    }

    /**
     * Replaces every slot with the given certificates, then lets isAddItem append an empty slot;
     * with one certificate the lists become [url, null] and [id, null].
     */
    private void initImage(List<HashMap<String, String>> image) {
        if (newFile != null || newFile.size() > 0) {
            newFile.clear();
        }
        imageIdList.clear();
        for (int i = 0; i < image.size(); i++) {
            newFile.add(image.get(i).get("url"));
            imageIdList.add(image.get(i).get("id"));
        }
        isAddItem();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends only the uid and the current photo id to the presenter's chuserphoto call.
     */
    private void upDateUserImage() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("photoid", doctorImageId);
        mPresenter.chuserphoto(map);
    }


    /**
     * Both adapter callbacks just record which slot is targeted and open the picker in certificate
     * mode.
     */
    @Override
    public void onImageToCameraListener(int position) {
        this.position = position;
        selectImage(1);
    }

    @Override
    public void onReplaceImage(int position) {
        this.position = position;
        selectImage(1);
    }

    /***
     * 拍照成功
     */
    @Override
    public void takeSuccess(TResult tResult) {
        try {
            Luban.with(this)
                    .load(tResult.getImage().getOriginalPath())
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File compressedFile) {
                            setRightTxtType();
                            if (compressedFile != null) {
                                // The user photo is shown from the local file at once while its
                                // upload runs; the new id arrives later in upLoadImageSuccess.
                                if (pictureType == 0) { // 上传用户照片
                                    mPresenter.upload(compressedFile);
                                    loadImage(compressedFile, ivUserImage);
                                } else {
                                    // The slot at position, often the null empty slot, takes the
                                    // File so the adapter can show it. isAddItem then appends a
                                    // new empty slot if none is left and fewer than two exist.
                                    newFile.set(position, compressedFile);//设置显示照片
                                    isAddItem();
                                    mPresenter.upload(compressedFile);
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void takeFail(TResult tResult, String s) {
    }

    /***
     * 取消照片
     */
    @Override
    public void takeCancel() {

    }

    /**
     * Loads any source Glide accepts as a bitmap and crops it with CircleTransform.
     */
    @Override
    public void loadImage(Object url, ImageView imageView) {
        RequestBuilder<Bitmap> bitmapRequestBuilder = GlideApp.with(this).asBitmap().load(url);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new CircleTransform(this));
        bitmapRequestBuilder.apply(requestOptions).into(imageView);
    }

    @Override
    public void disPlayImageBackView(int type) {
    }

    /**
     * Appends one null slot, and its matching null id, only when no null slot exists and newFile
     * holds fewer than 2 entries. With one certificate a second empty slot is added; with two,
     * none.
     */
    private void isAddItem() {
        int sum = 0;
        for (int i = 0; i < newFile.size(); i++) {
            Object object = newFile.get(i);
            if (object == null) {
                sum++;
            }
        }
        if (sum == 0 && newFile.size() < 2) {
            newFile.add(null);
            imageIdList.add(null);
        }
    }

    /**
     * Uses the current pictureType and position, not anything in the response, to decide where the
     * id goes; certificate ids overwrite the null kept at that index in imageIdList.
     */
    @Override
    public void upLoadImageSuccess(ImageBean bean) {
        String imageId = bean.getM_ImageID();
        if (pictureType == 0) {
            doctorImageId = imageId;
        } else {
            imageIdList.set(position, imageId);
        }
    }

    /**
     * Posts an "UPDATE_USER" MessageEvent on the default EventBus so subscribers elsewhere can
     * refresh, then closes the screen.
     */
    @Override
    public void upUserinfoSuccess() {
        ToastUtil.showToastCenter(this, "上传成功");
        EventBus.getDefault().post(new MessageEvent("UPDATE_USER"));
        finish();
    }


    /***
     * 添加专长
     */
    @Override
    public void showTagPopIll() {
        new PopAddTag.Builder(this, new View(mContext))
                .setOnRightListener(new PopAddTag.onPopAddTagListener() {
                    @Override
                    public void onRightListener(String text) {
                        if (mDataTagSpec.size() == 1 && TextUtils.isEmpty(mDataTagSpec.get(0).toString())) {
                            mDataTagSpec.remove(0);
                        }
                        mDataTagSpec.add(text);
                        initTagIll(mDataTagSpec);
                        setRightTxtType();
                    }
                })
                .build();
    }

    /***
     * 添加荣誉
     */
    @Override
    public void showTagPopZhiWu() {
        new PopAddTag.Builder(this, new View(mContext))
                .setHintText("如：中国医学会会长")
                .setOnRightListener(new PopAddTag.onPopAddTagListener() {
                    @Override
                    public void onRightListener(String text) {
                        if (mDataTagHonor.size() == 1 && TextUtils.isEmpty(mDataTagHonor.get(0).toString())) {
                            mDataTagHonor.remove(0);
                        }
                        mDataTagHonor.add(text);
                        initTagZhiWu(mDataTagHonor);
                        setRightTxtType();
                    }
                })
                .build();
    }

    /**
     * 删除专长
     */
    @Override
    public void showTagIllDelete(int pos) {
        new PopNormalWindow.Builder(this, tagIll)
                .setContentText("确定删除标签？")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onLeftClickListener() {
                    }

                    @Override
                    public void onRightClickListener() {
                        if (pos == 0) {
                            mDataTagSpec.set(0, "");
                        } else {
                            mDataTagSpec.remove(pos);
                        }
                        initTagIll(mDataTagSpec);
                        setRightTxtType();
                    }
                })
                .build();
    }

    /**
     * Same rule as showTagIllDelete applied to honor tags; the prompt is anchored to tagIll as
     * well.
     */
    @Override
    public void showTagZhiWuDelete(int pos) {
        new PopNormalWindow.Builder(this, tagIll)
                .setContentText("确定删除标签？")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onLeftClickListener() {
                    }

                    @Override
                    public void onRightClickListener() {
                        if (pos == 0) {
                            mDataTagHonor.set(0, "");
                        } else {
                            mDataTagHonor.remove(pos);
                        }
                        initTagZhiWu(mDataTagHonor);
                        setRightTxtType();
                    }
                })
                .build();
    }

    /**
     * Asks the presenter for the department list for this uid; the answer comes back in
     * getDepartmentlist.
     */
    @Override
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        mPresenter.getDepartmentlist(map);
    }

    /**
     * Stores both lists and finds the indexes matching the profile's ids. If an id appears twice
     * the later match wins, and if none matches the earlier position is kept, which starts at 0.
     */
    @Override
    public void getDepartmentlist(List<DepartmentListBean> list, List<PositionListBean> list2) {
        departmentListBeans = list;
        positionBeans = list2;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getM_DepartmentID().equals(departmentId)) {
                departmentPosition = i;
            }
        }
        for (int i = 0; i < list2.size(); i++) {
            if (list2.get(i).getM_PositionID().equals(jobId)) {
                jobPosition = i;
            }
        }
    }

    /**
     * Every change path calls this; it shows the "保存" label on the title button and arms the save
     * prompt in showUploadPop.
     */
    @Override
    public void setRightTxtType() {
        setTitleRightTvbtnName("保存", "#333333");
        isCanSubmit = true;
    }

    @Override
    public void uploadUserInfoSuccess() {
        finish();
    }

    /**
     * A profile with no clinic times gets one empty row so there is something to fill in;
     * otherwise there is one row per non-empty day in Monday-to-Sunday order. The add icon stays
     * visible while fewer than 7 rows exist.
     */
    @Override
    public void initAskTime(MineUserBean.DataBean bean) {
        if (TextUtils.isEmpty(bean.getM_Mon()) && TextUtils.isEmpty(bean.getM_Tues()) && TextUtils.isEmpty(bean.getM_Wed()) &&
                TextUtils.isEmpty(bean.getM_Thur()) && TextUtils.isEmpty(bean.getM_Fri()) && TextUtils.isEmpty(bean.getM_Sat()) &&
                TextUtils.isEmpty(bean.getM_Sun())) {
            ZuoZhenBean bean1 = new ZuoZhenBean();
            mDataTime.add(bean1);
        } else {
            initTime("星期一", bean.getM_Mon());
            initTime("星期二", bean.getM_Tues());
            initTime("星期三", bean.getM_Wed());
            initTime("星期四", bean.getM_Thur());
            initTime("星期五", bean.getM_Fri());
            initTime("星期六", bean.getM_Sat());
            initTime("星期日", bean.getM_Sun());
        }
        mAdapterZuoZhen.upData(mDataTime);
        zuoZhenCount = mDataTime.size();
        imgAddZuoZhen.setVisibility(zuoZhenCount < 7 ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends rather than replaces, so a repeated answer adds the same titles again.
     */
    @Override
    public void getDoctorPositionSuccess(DoctorPositionBean bean) {
        mDataJob.addAll(bean.getData());
    }

    /**
     * Splits a day value on "-" into start and end; "08:00-12:00" gives start "08:00" and end
     * "12:00". A non-empty value needs at least one "-", or strs[1] is out of range.
     */
    private void initTime(String week, String str) {
        if (!TextUtils.isEmpty(str)) {
            String[] strs = str.split("-");
            ZuoZhenBean bean = new ZuoZhenBean();
            bean.setWeek(week);
            bean.setStartTime(strs[0]);
            bean.setEndTime(strs[1]);
            mDataTime.add(bean);
        }
    }

    /**
     * Runs the base retry and then fills the form again from the same bean.
     */
    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        initUser();
    }

    /**
     * "请选择" means no time yet and opens the picker at 0 and 0; otherwise "HH:mm" is split on ":",
     * so "08:30" opens it at 8 and 30. The result is written back as the two parts joined by ":".
     */
    @Override
    public void showTimePop(TextView textView) {
        String text = textView.getText().toString();
        int start = 0;
        int end = 0;
        if (!"请选择".equals(text)) {
            String[] strs = text.split(":");
            start = Integer.parseInt(strs[0]);
            end = Integer.parseInt(strs[1]);
        }
        new PopTimeSelect.Builder(this)
                .setOnSelectItemListener(new PopTimeSelect.OnSelectItemListener() {
                    @Override
                    public void onSelectItemListener(String content, String contentRight) {
                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setText(content + ":" + contentRight);
                        setRightTxtType();
                    }
                })
                .setCurrentPosition(start, end)
                .build();
    }

    /**
     * Puts the row's current day back into mDataWeek first so it can be preselected, then finds
     * its index; a "请选择" row matches no day, addWeek skips it, and the preselection falls back to
     * 0.
     */
    @Override
    public void onDateChoose(int pos, String week) {

        addWeek(week);
        for (int i = 0; i < mDataWeek.size(); i++) {
            if (week.equals(mDataWeek.get(i).toString())) {
                currentPosWeekList = i;
                break;
            } else {
                currentPosWeekList = 0;
            }
        }
        new PopWeekSelect.Builder(this)
                .setData(mDataWeek)
                .setOnSelectItemListener(new PopWeekSelect.OnSelectItemListener() {
                    @Override
                    public void onSelectItemListener(int position, String content) {
                        // When the pick differs from the preselected entry and the row already had
                        // a real day, that preselected entry is passed to addWeek again before the
                        // chosen day is removed from the list.
                        if (!mDataWeek.get(currentPosWeekList).equals(content) && !"请选择".equals(week)) {
                            addWeek(mDataWeek.get(currentPosWeekList));
                        }
                        currentPosWeekList = position;
                        mAdapterZuoZhen.upDataWeek(pos, content);
                        mDataWeek.remove(content);
                        setRightTxtType();
                    }

                    @Override
                    public void onPopDismissListener(int position, String content) {
                        // On dismiss the row's previous day is taken out of the list again; remove
                        // by object does nothing when the day is absent.
                        try {
                            mDataWeek.remove(week);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setCurrentPos(currentPosWeekList)
                .build();
    }

    /**
     * Opens the time picker at the row's current start hour and minute, and writes the result into
     * that row of the adapter.
     */
    @Override
    public void onStartTimeChoose(int pos, int start, int end) {
        new PopTimeSelect.Builder(this)
                .setOnSelectItemListener(new PopTimeSelect.OnSelectItemListener() {
                    @Override
                    public void onSelectItemListener(String content, String contentRight) {
                        mAdapterZuoZhen.upDataStartTime(pos, content, contentRight);
                        setRightTxtType();
                    }
                })
                .setCurrentPosition(start, end)
                .build();
    }

    /**
     * Same as onStartTimeChoose but writes the row's end time.
     */
    @Override
    public void onEndTimeChoose(int pos, int start, int end) {
        new PopTimeSelect.Builder(this)
                .setOnSelectItemListener(new PopTimeSelect.OnSelectItemListener() {
                    @Override
                    public void onSelectItemListener(String content, String contentRight) {
                        mAdapterZuoZhen.upDataEndTime(pos, content, contentRight);
                        setRightTxtType();
                    }
                })
                .setCurrentPosition(start, end)
                .build();
    }

    /**
     * Confirming deletes the row and returns its day to mDataWeek so other rows can choose it; the
     * count drops and the add icon reappears below 7.
     */
    @Override
    public void onLongClick(int pos, String week) {
        new PopNormalWindow.Builder(this, tagIll)
                .setContentText("确定删除坐诊时间？")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onLeftClickListener() {
                    }

                    @Override
                    public void onRightClickListener() {
                        setRightTxtType();
                        addWeek(week);
                        mAdapterZuoZhen.upDataRemove(pos);
                        zuoZhenCount--;
                        imgAddZuoZhen.setVisibility(zuoZhenCount >= 7 ? View.GONE : View.VISIBLE);
                    }
                })
                .build();
    }

    /**
     * Inserts one day so mDataWeek keeps Monday-to-Sunday order, by looking at the days already at
     * the front (Tuesday to Thursday) or at the back (Friday to Sunday). It does not check for an
     * existing copy, so a day already present gets a second entry, and a string that is not a day
     * name changes nothing.
     */
    private void addWeek(String week) {
        if (week.equals("星期一")) {
            indexWeek = 0;
            mDataWeek.add(indexWeek, week);
        } else if (week.equals("星期二")) {
            if (mDataWeek.size() >= 1) {
                if (mDataWeek.get(0).equals("星期一")) {
                    indexWeek = 1;
                    mDataWeek.add(indexWeek, week);
                } else {
                    indexWeek = 0;
                    mDataWeek.add(indexWeek, week);
                }
            } else {
                indexWeek = 0;
                mDataWeek.add(indexWeek, week);
            }
        } else if (week.equals("星期三")) {
            // Example: with [星期一, 星期四], 星期三 takes this branch, sees 星期一 then not 星期二, and goes in
            // at 1, giving [星期一, 星期三, 星期四].
            if (mDataWeek.size() >= 2) {
                if (mDataWeek.get(0).equals("星期一")) {
                    if (mDataWeek.get(1).equals("星期二")) {
                        indexWeek = 2;
                        mDataWeek.add(indexWeek, week);
                    } else {
                        indexWeek = 1;
                        mDataWeek.add(indexWeek, week);
                    }
                } else if (mDataWeek.get(0).equals("星期二")) {
                    indexWeek = 1;
                    mDataWeek.add(indexWeek, week);
                } else {
                    indexWeek = 0;
                    mDataWeek.add(indexWeek, week);
                }
            } else if (mDataWeek.size() == 1) {
                if (mDataWeek.get(0).equals("星期一") || mDataWeek.get(0).equals("星期二")) {
                    indexWeek = 1;
                    mDataWeek.add(indexWeek, week);
                } else {
                    indexWeek = 0;
                    mDataWeek.add(indexWeek, week);
                }
            } else {
                indexWeek = 0;
                mDataWeek.add(indexWeek, week);
            }
        } else if (week.equals("星期四")) {
            if (mDataWeek.size() >= 3) {
                if (mDataWeek.get(0).equals("星期一")) {
                    if (mDataWeek.get(1).equals("星期二")) {
                        if (mDataWeek.get(2).equals("星期三")) {
                            indexWeek = 3;
                            mDataWeek.add(indexWeek, week);
                        } else {
                            indexWeek = 2;
                            mDataWeek.add(indexWeek, week);
                        }
                    } else {
                        if (mDataWeek.get(1).equals("星期三")) {
                            indexWeek = 2;
                            mDataWeek.add(indexWeek, week);
                        } else {
                            indexWeek = 1;
                            mDataWeek.add(indexWeek, week);
                        }
                    }
                } else if (mDataWeek.get(0).equals("星期二")) {
                    if (mDataWeek.get(1).equals("星期三")) {
                        indexWeek = 2;
                        mDataWeek.add(indexWeek, week);
                    } else {
                        indexWeek = 1;
                        mDataWeek.add(indexWeek, week);
                    }
                } else if (mDataWeek.get(0).equals("星期三")) {
                    indexWeek = 1;
                    mDataWeek.add(indexWeek, week);
                } else {
                    indexWeek = 0;
                    mDataWeek.add(indexWeek, week);
                }
            } else if (mDataWeek.size() == 2) {
                if (mDataWeek.get(0).equals("星期一")) {
                    if (mDataWeek.get(1).equals("星期二")) {
                        indexWeek = 2;
                        mDataWeek.add(indexWeek, week);
                    } else {
                        if (mDataWeek.get(1).equals("星期三")) {
                            indexWeek = 1;
                            mDataWeek.add(indexWeek, week);
                        } else {
                            indexWeek = 0;
                            mDataWeek.add(indexWeek, week);
                        }
                    }
                } else if (mDataWeek.get(0).equals("星期二")) {
                    if (mDataWeek.get(1).equals("星期三")) {
                        indexWeek = 2;
                        mDataWeek.add(indexWeek, week);
                    } else {
                        indexWeek = 1;
                        mDataWeek.add(indexWeek, week);
                    }
                } else {
                    if (mDataWeek.get(0).equals("星期三")) {
                        indexWeek = 1;
                        mDataWeek.add(indexWeek, week);
                    } else {
                        indexWeek = 0;
                        mDataWeek.add(indexWeek, week);
                    }
                }
            } else if (mDataWeek.size() == 1) {
                if (mDataWeek.get(0).equals("星期一") || mDataWeek.get(0).equals("星期二") || mDataWeek.get(0).equals("星期三")) {
                    indexWeek = 1;
                    mDataWeek.add(indexWeek, week);
                } else {
                    indexWeek = 0;
                    mDataWeek.add(indexWeek, week);
                }
            } else {
                indexWeek = 0;
                mDataWeek.add(indexWeek, week);
            }
        } else if (week.equals("星期五")) {
            // Friday is placed from the end of the list. With [星期二, 星期六, 星期日], the last two are
            // 星期日 and 星期六, so it goes in at size - 2 = 1, giving [星期二, 星期五, 星期六, 星期日].
            int size = mDataWeek.size();
            if (size >= 3) {
                if (mDataWeek.get(size - 1).equals("星期日")) {
                    if (mDataWeek.get(size - 2).equals("星期六")) {
                        indexWeek = size - 2;
                        mDataWeek.add(indexWeek, week);
                    } else {
                        indexWeek = size - 1;
                        mDataWeek.add(indexWeek, week);
                    }
                } else if (mDataWeek.get(size - 1).equals("星期六")) {
                    indexWeek = size - 2;
                    mDataWeek.add(indexWeek, week);
                } else {
                    indexWeek = size;
                    mDataWeek.add(indexWeek, week);
                }
            } else if (size == 2) {
                if (mDataWeek.get(1).equals("星期日")) {
                    if (mDataWeek.get(0).equals("星期六")) {
                        indexWeek = 0;
                        mDataWeek.add(indexWeek, week);
                    } else {
                        indexWeek = 1;
                        mDataWeek.add(indexWeek, week);
                    }
                } else {
                    if (mDataWeek.get(0).equals("星期六")) {
                        indexWeek = 0;
                        mDataWeek.add(indexWeek, week);
                    } else {
                        // Two entries, neither of them 星期六 at index 0 and not 星期日 at index 1:
                        // Friday goes before a 星期六 at index 1, otherwise it is appended at index
                        // 2.
                        indexWeek = mDataWeek.get(1).equals("星期六") ? 1 : 2;
                        mDataWeek.add(indexWeek, week);
                    }
                }
            } else {
                indexWeek = 0;
                mDataWeek.add(indexWeek, week);
            }
        }
        // With at least two days and 星期日 last, Saturday goes just before it; with fewer than two
        // it is appended at the end.
        if (week.equals("星期六")) {
            int size = mDataWeek.size();
            if (size >= 2) {
                if (mDataWeek.get(size - 1).equals("星期日")) {
                    indexWeek = mDataWeek.size() - 1;
                    mDataWeek.add(indexWeek, week);
                } else {
                    indexWeek = size;
                    mDataWeek.add(indexWeek, week);
                }
            } else {
                indexWeek = size;
                mDataWeek.add(indexWeek, week);
            }
        }
        if (week.equals("星期日")) {
            indexWeek = mDataWeek.size();
            mDataWeek.add(indexWeek, week);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Shared by all five text fields, so any change marks the form changed. The length is of the
     * field that changed, but the counter updated is the one whose field has focus. Past 3000
     * characters it only shows a toast; the text is not cut.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        setRightTxtType();
        int size = charSequence.length();
        if (size > 3000) {
            ToastUtil.showToastCenter(mContext, "最多输入3000字");
        } else {
            if (editHuoJiangInfo.hasFocus()) {
                tvHouJiangNum.setText(size + "/3000字");
            } else if (editBrief.hasFocus()) {
                tvPersonalInfoNum.setText(size + "/3000字");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
