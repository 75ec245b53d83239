/*
 * Lets a signed-in user view and edit their own profile, starting from a MineBean passed in the
 * intent under "personal_info" and a user id read from shared preferences. initUser decides from
 * the user type string which fields are editable and how the certificate strip is built: newFile
 * holds what the strip shows (URL strings, compressed Files or a null "add" slot) and imageIdList
 * holds the matching server ids at the same indexes. Photos come from XTakePhoto, are compressed
 * with Luban and uploaded through the presenter, whose reply lands in upLoadImageSuccess and is
 * routed by pictureType and position. Edits call setRightTxtType, which sets isCanSubmit. Back
 * navigation then asks before leaving, and the title's right button builds the save request.
 */
package com.mitavio.xinglinmedia.activity.userSetting2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.MessageEvent;
import com.mitavio.xinglinmedia.bean.MineBean;
import com.mitavio.xinglinmedia.bean.PositionListBean;
import com.mitavio.xinglinmedia.bean.ZuoZhenBean;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;
import com.mitavio.xinglinmedia.view.CircleTransform;
import com.mitavio.xinglinmedia.view.DepartmentDialog;
import com.mitavio.xinglinmedia.view.pop.PopAddTag;
import com.mitavio.xinglinmedia.view.pop.PopGenderSelect;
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

/**
 * 个人信息
 */

public class UserSettingActivity2 extends BaseActivity<UserSettingPresenter>
        implements UserSettingContract.View, ITakePhotoHandle.TakeResultListener,
        UploadUserAdapter.OnImageItemClickListener, ZuoZhenAdapter.ZuoZhenListener, TextWatcher {

    @BindView(R.id.linear_user_name)
    RelativeLayout linearUserName;
    @BindView(R.id.linear_user_department)
    RelativeLayout relUserDepartment;
    @BindView(R.id.tv_user_department)
    TextView tvUserDepartment;
    @BindView(R.id.linear_user_jobtitle)
    RelativeLayout linearUserJobtitle;
    @BindView(R.id.tv_user_jobtitle)
    TextView tvUserJobtitle;
    @BindView(R.id.rec_physician)
    RecyclerView recPhysician;
    @BindView(R.id.iv_user_name_click)
    ImageView ivUserNameClick;
    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_exclusive_code)
    TextView tvExclusiveCode;
    @BindView(R.id.iv_user_jobtitle_click)
    ImageView ivUserJobtitleClick;
    @BindView(R.id.iv_user_department_click)
    ImageView ivUserDepartmentClick;
    @BindView(R.id.iv_user_exclusive_code_click)
    ImageView ivUserExclusiveCodeClick;
    @BindView(R.id.rel_user_exclusive_code)
    RelativeLayout relUserExclusiveCode;
    @BindView(R.id.linear_user_hospital)
    RelativeLayout linearUserHospital;
    @BindView(R.id.iv_user_hospital_click)
    ImageView ivUserHospitalClick;
    @BindView(R.id.iv_user_image_click)
    ImageView ivUserImageClick;
    @BindView(R.id.linear_user_image)
    RelativeLayout relUserImage;
    @BindView(R.id.iv_user_image)
    RoundedImageView ivUserImage;
    @BindView(R.id.tv_user_name)
    EditText tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_hospital)
    EditText tvUserHospital;
    /**
     * The five row arrows are toggled together by disPlayImageBackView; the order of ids here does
     * not matter because every entry gets the same visibility.
     */
    @BindViews({R.id.iv_user_name_click, R.id.iv_user_hospital_click, R.id.iv_user_department_click,
            R.id.iv_user_jobtitle_click, R.id.iv_user_exclusive_code_click})
    List<ImageView> backImageView;
    @BindView(R.id.tag_ill)
    TagFlowLayout tagIll;
    @BindView(R.id.tag_zhi_wu)
    TagFlowLayout tagZhiWu;
    @BindView(R.id.recycler_time)
    RecyclerView recyclerTime;
    @BindView(R.id.img_add_zuo_zhen)
    ImageView imgAddZuoZhen;
    @BindView(R.id.edit_zhi_wei)
    EditText editZhiWei;
    @BindView(R.id.edit_personal_info)
    EditText editPersonalInfo;
    @BindView(R.id.edit_huo_jiang_info)
    EditText editHuoJiangInfo;
    @BindView(R.id.tv_hou_jiang_num)
    TextView tvHouJiangNum;
    @BindView(R.id.tv_personal_info_num)
    TextView tvPersonalInfoNum;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.lin_doctor_show)
    LinearLayout linDoctorShow;
    @BindView(R.id.lin_expert_show)
    LinearLayout linExpertShow;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    /**
     * Filled by getDepartmentlist; departmentPop does nothing while this is still null.
     */
    private List<DepartmentListBean> departmentListBeans;
    private List<PositionListBean> positionBeans;
    private String uid;
    private XTakePhoto mXTakePhoto;
    /**
     * Profile snapshot from the intent; isUpdate compares the current inputs against it, and
     * initUser and isUpdate do nothing when it is null.
     */
    private MineBean bean;
    private UploadUserAdapter adapter;
    /**
     * Starts as the bean's photo id and is replaced by the id returned for a new avatar upload
     * (pictureType 0).
     */
    private String doctorImageId;
    /**
     * Set by selectImage before the picker opens and read again in takeSuccess and
     * upLoadImageSuccess, so it must not change until the upload reply arrives.
     */
    private int pictureType;//0头像，1证书
    /**
     * "0" is shown as 女 and any other value as 男; selectUserSex writes "1" for male.
     */
    private String sex = "0";
    /**
     * Compared against "1000", "10", "0" and "2000" to choose layout, editability and which save
     * request is sent.
     */
    private String userType;
    private String brief;
    //获取到传回并更新到服务器的id
    private String departmentId, jobId;
    private int selectJobPos = 0;
    /**
     * Becomes true through setRightTxtType and is not reset anywhere here, so once any edit
     * happens every later back press shows the confirm dialog.
     */
    private boolean isCanSubmit;
    /**
     * Last picked index in the per-row week picker, shared by all schedule rows, so each picker
     * opens at the last choice made in any row.
     */
    private int currentPosWeekList = 0;
    private int currentPosWeek = 0;
    /**
     * Index 0 is blanked rather than removed on delete (see showTagIllDelete), so this list keeps
     * at least one entry once seeded.
     */
    private List<String> mDataTagIll = new ArrayList<>();
    private List<String> mDataTagZhiWu = new ArrayList<>();
    /**
     * Same length and index order as imageIdList; a null entry is the trailing "add" slot that
     * isAddItem appends.
     */
    private List<Object> newFile = new ArrayList<>();
    /**
     * Server ids parallel to newFile; a null entry matches the null "add" slot and is skipped when
     * ids are joined into a comma string.
     */
    private List<String> imageIdList = new ArrayList<>();
    private ZuoZhenAdapter mAdapterZuoZhen;
    /**
     * Certificate slot chosen by the adapter callbacks; takeSuccess writes the compressed file
     * there and upLoadImageSuccess writes the returned id at the same index.
     */
    private int position;
    /**
     * Number of schedule rows; the add button is hidden once this reaches 7.
     */
    private int zuoZhenCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected UserSettingPresenter initPresenter() {
        return new UserSettingPresenter();
    }

    /**
     * Order matters here: the bean must be read before initUser, and the text watchers are
     * attached last so the setText calls inside initUser do not fire onTextChanged and mark the
     * page as changed.
     */
    @Override
    protected void initView() {
        setTitleName("个人信息");
        setPageStateView();
        // Hides the row arrows by default; initUser shows them again only for editable user types.
        disPlayImageBackView(1);
        mXTakePhoto = XTakePhoto.with(this);
        bean = (MineBean) getIntent().getSerializableExtra("personal_info");
        // An empty string is used when no user id has been stored.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        initUser();
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightUploadPop();
            }
        });
        // Seeds each tag list with sample entries so the flow layouts have a last tag to carry the
        // add icon.
        mDataTagIll.add("风湿病");
        mDataTagIll.add("颈肩痛");
        mDataTagZhiWu.add("中科院院长");
        initTagIll(mDataTagIll);
        initTagZhiWu(mDataTagZhiWu);
        initRecyclerTime();


        // One watcher serves all five fields; onTextChanged tells the two long fields apart by
        // focus.
        editHuoJiangInfo.addTextChangedListener(this);
        editPersonalInfo.addTextChangedListener(this);
        editZhiWei.addTextChangedListener(this);
        tvUserHospital.addTextChangedListener(this);
        tvUserName.addTextChangedListener(this);

    }


    //初始化传递过来的用户信息
    @Override
    public void initUser() {
        // Without a bean the views keep their layout defaults and the id fields stay null.
        if (bean != null) {
            userType = bean.getM_UserType();
            String sex = bean.getM_Sex();
            brief = bean.getM_Brief();
            if (brief == null || brief.equals("")) {
                brief = "";
            }

            // Type "1000" gets no certificate adapter at all; its ids are only kept in
            // imageIdList, and name and hospital become read-only.
            if (userType.equals("1000")) {
                disPlayImageBackView(1);
                tvTitleText.setVisibility(View.GONE);
                relUserExclusiveCode.setVisibility(View.GONE);
                // A null certificate gives an empty array; a non-null value is split on commas,
                // e.g. "a,b" gives ids "a" and "b". An empty string gives one empty id.
                String[] certificate = bean.getM_Certificate() != null ? bean.getM_Certificate().split(",") : new String[0];
                for (int i = 0; i < certificate.length; i++) {
                    imageIdList.add(certificate[i]);
                }
                // Removing the key listener stops keyboard input while the EditText still shows
                // its text.
                tvUserName.setKeyListener(null);
                tvUserHospital.setKeyListener(null);
            } else if (userType.equals("10")) {
                // Type "10" shows the certificates read-only: the adapter is created with editing
                // off and no "add" slot is appended.
                initAdapter();
                adapter.setEdit(false);
                List<String> list = new ArrayList<>();
                String[] certificate = bean.getM_Certificate() != null ? bean.getM_Certificate().split(",") : new String[0];
                for (int i = 0; i < certificate.length; i++) {
                    // Each id is turned into an image URL by appending it to the image endpoint's
                    // query string; the raw id goes to imageIdList at the same index.
                    list.add("http://api.example/image/?img=" + certificate[i]);
                    imageIdList.add(certificate[i]);
                }
                newFile.addAll(list);
                disPlayImageBackView(1);
                relUserExclusiveCode.setVisibility(View.VISIBLE);
                tvTitleText.setText(R.string.user_text1);
                tvUserName.setKeyListener(null);
                tvUserHospital.setKeyListener(null);
            } else {
                // Remaining types can edit certificates; initImage or isAddItem ensures there is
                // an "add" slot for new pictures.
                initAdapter();
                adapter.setEdit(true);
                String certificates = bean.getM_Certificate();
                String[] certificate = certificates != null ? certificates.split(",") : new String[0];
                // The empty-string check keeps an empty certificate value from producing a blank
                // id and a broken image URL.
                if (certificates != null && !certificates.equals("")) {
                    List<HashMap<String, String>> list = new ArrayList<>();
                    for (int i = 0; i < certificate.length; i++) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("url", "http://api.example/image/?img=" + certificate[i]);
                        map.put("id", certificate[i]);
                        list.add(map);
                    }
                    initImage(list);
                } else {
                    isAddItem();
                }
                disPlayImageBackView(0);
                relUserExclusiveCode.setVisibility(View.VISIBLE);
                tvTitleText.setText(R.string.user_text2);
                // 滑动时收起键盘
                scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_MOVE:
                                KeyBoardUtils.hideKeyBoard(scrollView);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
            }
            //判断男女默认显示图片
            int imageRes = 0;
            // The default avatar follows the bean's sex: "0" uses the female image, anything else
            // the male one.
            if (sex.equals("0")) {
                imageRes = R.mipmap.image_full_info_woman_pre;
            } else {
                imageRes = R.mipmap.image_full_info_man_pre;
            }

            // The remote photo is loaded only when both the URL and the photo id are present;
            // otherwise the default avatar is shown with no network request.
            if (bean.getM_PhotoURL() != null) {
                if (bean.getM_Photo() != null) {
                    GlideApp.with(this)
                            .load(bean.getM_PhotoURL()).centerCrop().error(imageRes)
                            .placeholder(imageRes).into(ivUserImage);
                } else {
                    GlideApp.with(this).load(imageRes).centerCrop().into(ivUserImage);
                }
            } else {
                GlideApp.with(this).load(imageRes).centerCrop().into(ivUserImage);
            }
            tvUserName.setText(bean.getM_Name());
            tvUserHospital.setText(bean.getM_HospitalName());
            if (sex.equals("0")) {
                tvUserSex.setText("女");
            } else {
                tvUserSex.setText("男");
            }
            // Copies the bean's sex into the field that selectUserSex and the save requests use.
            this.sex = sex;
            tvUserDepartment.setText(bean.getM_DepartmentName());
            tvUserJobtitle.setText(bean.getM_PositionName());
            // These ids are what isUpdate compares and what the save requests send, until a picker
            // changes them.
            departmentId = bean.getM_DepartmentID();
            jobId = bean.getM_PositionID();
            doctorImageId = bean.getM_Photo();
        }
    }


    /**
     * Reports whether any field differs from the bean, true if one does. The certificate ids are
     * joined with commas, skipping null entries: ["a", null] gives "a" and ["a","b"] gives "a,b",
     * and the result is compared to the bean's certificate string.
     */
    @Override
    public boolean isUpdate() {
        boolean isUpdate = false;


        if (bean != null) {

            String userName = tvUserName.getText().toString();
            String hospital = tvUserHospital.getText().toString();
            StringBuffer certificateId = new StringBuffer();
            // A single id is handled on its own so a lone null becomes "" instead of being
            // skipped.
            if (imageIdList.size() > 0) {
                if (imageIdList.size() == 1) {
                    if (imageIdList.get(0) == null) {
                        certificateId.append("");
                    } else {
                        certificateId.append(imageIdList.get(0));
                    }
                } else {
                    // The first and the other branches both prepend a comma, so every id after
                    // index 0 is written as ",id".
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
                }
            } else {
                certificateId.append("");
            }
            if (doctorImageId.equals(bean.getM_Photo()) &&
                    bean.getM_Name().equals(userName) &&
                    sex.equals(bean.getM_Sex()) &&
                    hospital.equals(bean.getM_HospitalName()) &&
                    departmentId.equals(bean.getM_DepartmentID()) &&
                    jobId.equals(bean.getM_PositionID()) &&
                    certificateId.toString().equals(bean.getM_Certificate())) {
                isUpdate = false;
            } else {
                isUpdate = true;
            }
        }
        return isUpdate;
    }


    /**
     * A new TagAdapter is built on every call, so callers pass the changed list to redraw. The add
     * icon is shown only on the last tag and only while there are fewer than 10; a long press on a
     * tag opens the delete confirmation for that index.
     */
    @Override
    public void initTagIll(final List<String> data) {

        tagIll.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, final int position, final String s) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_user_setting_ills, tagIll, false);
                final ImageView img = v.findViewById(R.id.img);
                TextView tv = v.findViewById(R.id.text);
                tv.setText(s);
                img.setVisibility((data.size() < 10 && position == data.size() - 1) ? View.VISIBLE : View.GONE);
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
                        return false;
                    }
                });
                return v;
            }
        });
    }


    /**
     * Same redraw scheme as initTagIll but with a limit of 4 tags. An empty string hides its text,
     * so the blanked first entry shows only the add icon when it is last.
     */
    @Override
    public void initTagZhiWu(final List<String> data) {
        tagZhiWu.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, final int position, final String s) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_user_setting_ills, tagZhiWu, false);
                final ImageView img = v.findViewById(R.id.img);
                TextView tv = v.findViewById(R.id.text);
                tv.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                tv.setText(s);
                // With ["x"] the icon sits on "x"; with four tags no icon is shown, so no more can
                // be added.
                img.setVisibility((data.size() < 4 && position == data.size() - 1) ? View.VISIBLE : View.GONE);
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
     * Starts the schedule list with one empty ZuoZhenBean row. Nested scrolling is disabled so the
     * list scrolls with the outer NestedScrollView, and this activity listens for the row
     * callbacks.
     */
    @Override
    public void initRecyclerTime() {
        mAdapterZuoZhen = new ZuoZhenAdapter();
        recyclerTime.setNestedScrollingEnabled(false);
        recyclerTime.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerTime.setAdapter(mAdapterZuoZhen);
        List<ZuoZhenBean> mData = new ArrayList<>();
        ZuoZhenBean bean = new ZuoZhenBean();
        mData.add(bean);
        mAdapterZuoZhen.upData(mData);
        mAdapterZuoZhen.setZuoZhenListener(this);
        zuoZhenCount = mData.size();
        imgAddZuoZhen.setVisibility(zuoZhenCount < 7 ? View.VISIBLE : View.GONE);


    }


    /**
     * Adds a tag from the input popup. If the list holds only the blank left by deleting the first
     * tag, the blank is replaced instead of kept in front of the new tag.
     */
    @Override
    public void showTagPopIll() {
        new PopAddTag.Builder(this, new View(mContext)).setOnRightListener(new PopAddTag.onPopAddTagListener() {
            @Override
            public void onRightListener(String text) {
                if (mDataTagIll.size() == 1 && TextUtils.isEmpty(mDataTagIll.get(0).toString())) {
                    mDataTagIll.remove(0);
                }
                mDataTagIll.add(text);
                initTagIll(mDataTagIll);
                setRightTxtType();
            }
        }).build();
    }

    /**
     * Same flow as showTagPopIll for the honor tags, with a hint text in the input popup.
     */
    @Override
    public void showTagPopZhiWu() {
        new PopAddTag.Builder(this, new View(mContext)).setHintText("如：中国医学会会长").setOnRightListener(new PopAddTag.onPopAddTagListener() {
            @Override
            public void onRightListener(String text) {
                if (mDataTagZhiWu.size() == 1 && TextUtils.isEmpty(mDataTagZhiWu.get(0).toString())) {
                    mDataTagZhiWu.remove(0);
                }
                mDataTagZhiWu.add(text);
                initTagZhiWu(mDataTagZhiWu);
                setRightTxtType();
            }
        }).build();
    }

    /**
     * On confirm, deleting index 0 blanks it rather than removing it, which keeps at least one tag
     * view in the layout to carry the add icon; other indexes are removed.
     */
    @Override
    public void showTagIllDelete(final int pos) {
        new PopNormalWindow.Builder(this, tagIll).setContentText("确定删除标签？").setLeftText("取消").setRightText("确定").setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
            @Override
            public void onLeftClickListener() {

            }

            @Override
            public void onRightClickListener() {
                if (pos == 0) {
                    mDataTagIll.set(0, "");
                } else {
                    mDataTagIll.remove(pos);
                }
                initTagIll(mDataTagIll);
                setRightTxtType();
            }
        }).build();
    }

    /**
     * Mirrors showTagIllDelete for the honor tags; the popup is anchored to tagIll as well.
     */
    @Override
    public void showTagZhiWuDelete(final int pos) {
        new PopNormalWindow.Builder(this, tagIll).setContentText("确定删除标签？").setLeftText("取消").setRightText("确定").setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
            @Override
            public void onLeftClickListener() {

            }

            @Override
            public void onRightClickListener() {
                if (pos == 0) {
                    mDataTagZhiWu.set(0, "");
                } else {
                    mDataTagZhiWu.remove(pos);
                }
                initTagZhiWu(mDataTagZhiWu);
                setRightTxtType();
            }

        }).build();
    }

    /**
     * Reads the current "a:b" text to open the picker at that spot, e.g. "09:30" gives start 9 and
     * end 30. The placeholder "请选择" opens at 0 and 0. The chosen pair is written back as
     * content:contentRight in dark text.
     */
    @Override
    public void showTimePop(final TextView textView) {
        String text = textView.getText().toString();
        int start = 0;
        int end = 0;
        if (!"请选择".equals(text)) {
            String[] strs = text.split(":");
            start = Integer.parseInt(strs[0]);
            end = Integer.parseInt(strs[1]);
        }
        new PopTimeSelect.Builder(this).setOnSelectItemListener(new PopTimeSelect.OnSelectItemListener() {
            @Override
            public void onSelectItemListener(String content, String contentRight) {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setText(content + ":" + contentRight);
                setRightTxtType();
            }
        }).setCurrentPosition(start, end).build();

    }


    /**
     * Every edit path calls this: it turns the title button into 保存 and marks the page as changed.
     */
    @Override
    public void setRightTxtType() {
        setTitleRightTvbtnName("保存", "#333333");
        isCanSubmit = true;
    }


    /**
     * Joins certificate ids with commas and skips nulls; ["a","b",null] gives "a,b" and an empty
     * list gives "".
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
     * Joins honor tags with commas and cuts the trailing comma: ["x","y"] gives "x,y", and the
     * blank placeholder [""] gives "".
     */
    @Override
    public String initZhiWuStr() {
        StringBuffer sbr = new StringBuffer();
        String str = "";
        if (!mDataTagZhiWu.isEmpty()) {
            for (String s : mDataTagZhiWu) {
                sbr.append(s + ",");
            }
            str = sbr.toString().substring(0, sbr.length() - 1);

        }
        return str;

    }


    @Override
    public void uploadUserInfoSuccess() {

    }


    @OnClick({R.id.tv_date, R.id.linear_user_image, R.id.tv_user_sex, R.id.linear_user_department,
            R.id.linear_user_jobtitle, R.id.img_add_zuo_zhen, R.id.tv_start, R.id.tv_end})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // The picker opens at the last chosen week and stores the new index so the next
                // opening starts there.
                new PopWeekSelect.Builder(this).setOnSelectItemListener(new PopWeekSelect.OnSelectItemListener() {
                    @Override
                    public void onSelectItemListener(int position, String content) {
                        currentPosWeek = position;
                        tvDate.setText(content);
                        tvDate.setTextColor(Color.parseColor("#333333"));
                        setRightTxtType();
                    }

                    @Override
                    public void onPopDismissListener(int pos, String content) {

                    }
                }).setCurrentPos(currentPosWeek).build();
                break;
            case R.id.linear_user_image://头像点击
                selectImage(0);
                break;
            case R.id.tv_user_sex://性别
                selectUserSex();
                break;
            case R.id.linear_user_department://科室
                departmentPop();
                break;
            case R.id.linear_user_jobtitle://职位
                jobPop();
                break;
            // upDataOne adds a row to the adapter; the count is kept here by hand and hides the
            // button from 7 rows on.
            case R.id.img_add_zuo_zhen:
                mAdapterZuoZhen.upDataOne();
                zuoZhenCount++;
                imgAddZuoZhen.setVisibility(zuoZhenCount < 7 ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_start:
                showTimePop(tvStart);
                break;
            case R.id.tv_end:
                showTimePop(tvEnd);
                break;

            default:
                break;


        }
    }

    private int departmentPosition = 0;
    private int jobPosition = 0;

    /*
    * 选择科室
    * */
    @Override
    public void departmentPop() {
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
                    }).setList(departmentListBeans).setCurrentPosition(departmentPosition).
                    build();
        }

    }


    @Override
    public void jobPop() {
    }


    /**
     * Compresses the picked image with Luban, skipping files below the ignoreBy threshold of 100,
     * then routes the result by pictureType. The avatar is uploaded and shown at once from the
     * local file. A certificate replaces slot position in newFile, an "add" slot is appended if
     * needed, and it is uploaded. Its id only arrives later in upLoadImageSuccess.
     */
    @Override
    public void takeSuccess(TResult tResult) {
        try {
            Luban.with(this)
                    .load(tResult.getImage().getOriginalPath())
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File compressed) {
                            // The page is marked as changed as soon as compression succeeds,
                            // before the upload reply.
                            setRightTxtType();
                            if (compressed != null) {
                                if (pictureType == 0) {
                                    mPresenter.upload(compressed);
                                    loadImage(compressed, ivUserImage);
                                } else {
                                    newFile.set(position, compressed);
                                    isAddItem();
                                    mPresenter.upload(compressed);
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

    @Override
    public void takeCancel() {

    }

    /*
    * 拍照获取图片或者从相册选择
    * */
    @Override
    public void selectImage(int type) {
        pictureType = type;
        try {
            new ActionSheetDialog(this).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Orange,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    File file = new File(Environment
                                            .getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                    Uri imageUri = Uri.fromFile(file); //必须使用本地图片路劲生成uri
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

        } catch (Exception ex) {
            Log.e("uploadException", ex.getMessage());
        }

    }


    /**
     * Accepts any Glide model such as a File or URL string and draws it as a bitmap through
     * CircleTransform.
     */
    @Override
    public void loadImage(Object url, ImageView imageView) {

        RequestBuilder<Bitmap> bitmapRequestBuilder = GlideApp.with(this)
                .asBitmap()
                .load(url);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new CircleTransform(this));
        bitmapRequestBuilder.apply(requestOptions).into(imageView);
    }


    /**
     * The popup preselects female when sex is "0"; the top choice stores "1" (男) and the bottom
     * "0" (女), each marking the page as changed.
     */
    @Override
    public void selectUserSex() {
        new PopGenderSelect.Builder(this, new View(mContext))
                .setGender("0".equals(sex))
                .setOnGenderSelectListener(new PopGenderSelect.OnGenderSelectListener() {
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
                }).build();
    }

    /*
    * 证书图片列表
    * */
    @Override
    public void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recPhysician.setLayoutManager(layoutManager);
        adapter = new UploadUserAdapter(this, R.layout.item_upload_physician, newFile);
        recPhysician.setAdapter(adapter);
        adapter.setListener(this);
    }


    /*
    * 上传详细认证信息
    * */
    @Override
    public void upLoadUserInformation() {

        tvUserName.setKeyListener(null);
        tvUserHospital.setKeyListener(null);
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

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("doctorname", tvUserName.getText().toString());
        map.put("hospitalname", tvUserHospital.getText().toString());
        map.put("departmentid", departmentId);
        map.put("positionid", jobId);
        map.put("sex", sex);
        map.put("photo", doctorImageId);
        map.put("certificate", certificateId.toString());
        map.put("speciality", bean.getM_Speciality());
        mPresenter.userSetting(map);
    }

    /**
     * Clears both lists and rebuilds them in the same loop so index i of newFile and imageIdList
     * refers to the same image, then appends the "add" slot.
     */
    private void initImage(List<HashMap<String, String>> image) {
        if (newFile != null || newFile.size() > 0)
            newFile.clear();
        imageIdList.clear();
        for (int i = 0; i < image.size(); i++) {
            newFile.add(image.get(i).get("url"));
            imageIdList.add(image.get(i).get("id"));
        }
        isAddItem();
        adapter.notifyDataSetChanged();

    }

    /*
    * 图片（包含上传头像）成功后返回的id
    * */
    @Override
    public void upLoadImageSuccess(ImageBean bean) {
        String imageId = bean.getM_ImageID();
        if (pictureType == 0) {
            doctorImageId = imageId;
        } else {
            imageIdList.set(position, imageId);
        }
    }


    /*
    * 获取科室列表和职务编码
    * */
    @Override
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        mPresenter.getDepartmentlist(map);
    }


    /*
    * 获取到科室列表和职务编码
    * */
    @Override
    public void getDepartmentlist(List<DepartmentListBean> beans, List<PositionListBean> beans2) {
        departmentListBeans = beans;
        positionBeans = beans2;
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getM_DepartmentID().equals(departmentId)) {
                departmentPosition = i;
            }
        }

        for (int i = 0; i < beans2.size(); i++) {
            if (beans2.get(i).getM_PositionID().equals(jobId)) {
                jobPosition = i;
            }
        }


    }


    /**
     * 上传弹窗
     */
    @Override
    public void showUploadPop() {
        if (isCanSubmit) {
            new PopNormalWindow.Builder(this, relUserImage).setContentText("检测到您有信息发生改变是否提交").setLeftText("取消").setRightText("确定").setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                @Override
                public void onLeftClickListener() {
                    finish();
                }

                @Override
                public void onRightClickListener() {
                    if (userType.equals("0")) {
                        upLoadUserInformation();
                    } else if (userType.equals("1000")) {
                    } else {
                        upDateUserImage();

                    }
                }
            }).build();
        } else {
            finish();
        }
    }

    /**
     * Asks before saving. Missing basic info only shows a warning, and the request is still sent.
     * Every user type sends name, sex and photo id; type "2000" also sends hospital, ids,
     * certificates, honors and the long text fields.
     */
    @Override
    public void rightUploadPop() {
        new PopNormalWindow.Builder(this, relUserImage).setContentText("检测到您有信息发生改变是否提交").setLeftText("取消").setRightText("确定").setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
            @Override
            public void onLeftClickListener() {

            }

            @Override
            public void onRightClickListener() {
                if (!checkBasicMessage()) {
                    ToastUtil.showToastCenter("基本信息未完成，会影响认证哦");
                }
                Map<String, String> map = new HashMap<>();
                map.put("c", "userinfo");
                map.put("f", "save");
                map.put("uid", uid);
                map.put("name", tvUserName.getText().toString());
                map.put("sex", sex);
                map.put("photo", doctorImageId);
                if (userType.equals("2000")) {
                    map.put("hospital", tvUserHospital.getText().toString());
                    map.put("departmentid", departmentId);
                    map.put("positionid", jobId);
                    map.put("certificate", initCertifcateStr());
                    map.put("speciality", bean.getM_Speciality());
                    map.put("hospitalposition", editZhiWei.getText().toString());
                    map.put("honor", initZhiWuStr());
                    map.put("brief", editPersonalInfo.getText().toString());
                    map.put("learninghonor", editHuoJiangInfo.getText().toString());
                    String[] ss = {"mon", "tues", "wed"};
                    for (int i = 0; i < mAdapterZuoZhen.getItemCount(); i++) {

                    }

                }
                mPresenter.uploadUserInfo(map);
            }
        }).build();
    }


    /**
     * True only when name, sex, hospital, department and job title are non-empty, the certificate
     * adapter (when one exists) has items, and the illness tag list is non-empty.
     */
    @Override
    public boolean checkBasicMessage() {
        return !(TextUtils.isEmpty(tvUserName.getText().toString()) ||
                TextUtils.isEmpty(tvUserSex.getText().toString()) ||
                TextUtils.isEmpty(tvUserHospital.getText().toString()) ||
                TextUtils.isEmpty(tvUserDepartment.getText().toString()) ||
                TextUtils.isEmpty(tvUserJobtitle.getText().toString()) ||
                (adapter != null && adapter.getItemCount() == 0) ||
                mDataTagIll.size() == 0);
    }

    /**
     * Sends only the photo id, for user types other than "0" and "1000" leaving through
     * showUploadPop.
     */
    private void upDateUserImage() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("photoid", doctorImageId);
        mPresenter.chuserphoto(map);
    }





    /**
     * Posts "UPDATE_USER" on the default EventBus so subscribed screens can refresh, then closes.
     */
    @Override
    public void upUserinfoSuccess() {
        ToastUtil.showToastCenter(this, "上传成功");
        EventBus.getDefault().post(new MessageEvent("UPDATE_USER"));
        finish();
    }


    /**
     * Type 0 shows the arrows; any other value makes them INVISIBLE, which keeps their layout
     * space so rows do not shift.
     */
    @Override
    public void disPlayImageBackView(int type) {
        for (int i = 0; i < backImageView.size(); i++) {
            if (type == 0) {
                backImageView.get(i).setVisibility(View.VISIBLE);
            } else {
                backImageView.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Appends a null "add" slot to both lists only when none exists and fewer than two entries are
     * present: [] gives [null], [url] gives [url, null], and [url, file] is left alone, so at most
     * two certificates can be held.
     */
    private void isAddItem() {
        int sum = 0;
        for (int i = 0; i < newFile.size(); i++) {
            Object object = newFile.get(i);
            if (object == null) {
                sum = sum + 1;
            }
        }
        if (sum == 0 && newFile.size() < 2) {
            newFile.add(null);
            imageIdList.add(null);
        }
    }

    /**
     * Both adapter callbacks record the slot first, because takeSuccess and upLoadImageSuccess
     * write to the slot held in position.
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

    /*
    * 点击返回界面
    * */
    @Override
    public void onBackPressed() {
        showUploadPop();
    }

    /*
    * 点击左上角返回按钮
    * */
    @Override
    public void backButton() {
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUploadPop();
            }
        });
    }


    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // Reapplies the bean to the views after a retry. Outside initImage, certificate ids are
        // appended to imageIdList again rather than replacing the existing ones.
        initUser();
    }


    /*
    * 点击时间选择
    * */
    @Override
    public void onDateChoose(final int pos, final String week) {
        // The chosen week goes to row pos of the schedule adapter; the picker's start index is
        // shared with the other rows.
        new PopWeekSelect.Builder(this).setOnSelectItemListener(new PopWeekSelect.OnSelectItemListener() {
            @Override
            public void onSelectItemListener(int position, String content) {
                currentPosWeekList = position;
                mAdapterZuoZhen.upDataWeek(pos, content);
            }

            @Override
            public void onPopDismissListener(int pos, String content) {

            }
        }).setCurrentPos(currentPosWeekList).build();
    }

    /*
    * 开始时间
    * */
    @Override
    public void onStartTimeChoose(final int pos, int start, int end) {
        new PopTimeSelect.Builder(this).setOnSelectItemListener(new PopTimeSelect.OnSelectItemListener() {
            @Override
            public void onSelectItemListener(String content, String contentRight) {
                mAdapterZuoZhen.upDataStartTime(pos, content, contentRight);
                setRightTxtType();
            }
        }).setCurrentPosition(start, end).build();
    }

    /*
    * 结束时间
    * */
    @Override
    public void onEndTimeChoose(final int pos, int start, int end) {
        new PopTimeSelect.Builder(this).setOnSelectItemListener(new PopTimeSelect.OnSelectItemListener() {
            @Override
            public void onSelectItemListener(String content, String contentRight) {
                mAdapterZuoZhen.upDataEndTime(pos, content, contentRight);
                setRightTxtType();
            }
        }).setCurrentPosition(start, end).build();
    }

    @Override
    public void onLongClick(int pos, String week) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Any change in the five watched fields marks the page as changed. Above 3000 characters only
     * a toast is shown and the counter is left as it was. Otherwise the counter of whichever long
     * field has focus is updated, e.g. 120 characters in the personal info field shows
     * "120/3000字".
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        setRightTxtType();
        int size = charSequence.length();
        if (size > 3000) {
            ToastUtil.showToastCenter(mContext, "最多输入3000字");
        } else {
            if (editHuoJiangInfo.hasFocus()) {
                tvHouJiangNum.setText(size + "/3000字");
            } else if (editPersonalInfo.hasFocus()) {
                tvPersonalInfoNum.setText(size + "/3000字");
            }
        }


    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
