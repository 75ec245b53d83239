/*
 * Collects a patient's paid consultation request and submits it through the presenter: name,
 * gender, age, illness category, three descriptions and up to four photos. Doctor ids and display
 * values come in through the intent. Picking an illness category fetches that speciality's
 * question list, which fills a second list whose answers are sent with the form. Photos go from
 * the picker through compression into the parallel newFile and imageIdList slots, and each upload
 * result writes its server id back into the slot that still holds its file. On a successful submit
 * it builds a local message record, opens the order screen with it and closes itself.
 */
package com.mitavio.xinglinmedia.activity.home.ask.pay;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.example.core.utils.ToastUtils;
import com.jph.takephoto.app.ITakePhotoHandle;
import com.jph.takephoto.app.XTakePhoto;
import com.jph.takephoto.model.TResult;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.ask.order.OrderAskActivity;
import com.mitavio.xinglinmedia.adapter.AskPayAdapter;
import com.mitavio.xinglinmedia.adapter.UploadArticleAdapter;
import com.mitavio.xinglinmedia.bean.ConsultQuestionBean;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.bean.DoctorSpecialityBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.MessageAskBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.LoginUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.TimeUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;
import com.mitavio.xinglinmedia.view.pop.PopGenderSelect;
import com.mitavio.xinglinmedia.view.pop.PopIllnessSelect;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * This one object is the contract's view, the text watcher for all five edit fields, the photo
 * picker's result listener and the image grid's click listener, so all of these callbacks read and
 * write the same fields.
 */
public class AskPayActivity extends BaseActivity<AskPayPresenter> implements AskPayContract.View,
        TextWatcher, ITakePhotoHandle.TakeResultListener, UploadArticleAdapter.OnImageItemClickListener {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.edit_age)
    EditText editAge;
    @BindView(R.id.tv_illness)
    TextView tvIllness;
    @BindView(R.id.edit_illness)
    EditText editIllness;
    @BindView(R.id.edit_illness_before)
    EditText editIllnessBefore;
    @BindView(R.id.edit_illness_other)
    EditText editIllnessOther;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.line_pay_layout)
    LinearLayout linPayLayout;
    @BindView(R.id.recycler_pay)
    RecyclerView recyclerPay;
    private UploadArticleAdapter mAdapter;
    private AskPayAdapter mAdapterAskPay;
    /**
     * Question rows shown in the pay list; replaced as a whole by each non-empty consult question
     * response.
     */
    private List<ConsultQuestionBean.DataBean> mDataAskPay = new ArrayList<>();
    private XTakePhoto mXTakePhoto;
    /**
     * Options for the illness popup, filled from doctor speciality results with each speciality
     * name and id copied into a department bean; new results are appended to what is already here.
     */
    private List<DepartmentListBean> departmentListBeans = new ArrayList<>();
    /**
     * Position of the last pick in the illness popup, handed back to it as the current position;
     * starts at 0, the first item.
     */
    private int departmentId = 0;
    /**
     * Image grid slots, where a null entry is the add-photo placeholder. Always the same length as
     * imageIdList, because every add and remove is done to both lists at the same index.
     */
    private List<File> newFile = new ArrayList<>();
    /**
     * Server image id per slot; stays null until that slot's upload succeeds, so the placeholder
     * and a photo still uploading add nothing to initImages.
     */
    private List<String> imageIdList = new ArrayList<>();
    /**
     * Index of the image slot being filled. It is set before a photo is picked and read when the
     * photo result comes back.
     */
    private int position;
    /**
     * Sender id, read again from shared preferences on every resume.
     */
    private String uid;
    /**
     * Doctor display values and ids from the intent; each stays an empty string when its extra is
     * missing or empty.
     */
    private String doctorName = "";
    private String doctorID = "";
    private String docUserID = "";
    /**
     * Gender code sent with the form: the popup's top choice stores "1" and the bottom one "0". It
     * defaults to "1" while tvGender stays empty, so checkInfo still makes the user pick.
     */
    private String sex = "1";
    private String specialityId = "";
    private String hospital = "";
    /**
     * Balance text from the intent, only passed on to the order screen; it stays "0" when the
     * extra is missing or empty.
     */
    private String money = "0";
    // 右上角提交按钮是否可用
    private boolean isRightSubmit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ask_free;
    }

    @Override
    protected AskPayPresenter initPresenter() {
        return new AskPayPresenter();
    }

    @Override
    protected void initView() {
        setTitleName("\u54a8\u8be2");

        // The button starts in the lighter grey; setRightSubmitTrue redraws it in the darker
        // colour once the user changes something.
        setTitleRightTvbtnName("\u63d0\u4ea4", Color.parseColor("#999999"));
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a field has changed. After that the keyboard is hidden,
                // and the form is submitted only when popupLogin returns true and every rule in
                // checkInfo passes.
                if (isRightSubmit) {
                    KeyBoardUtils.hideKeyBoard(mTitleRightBtn);
                    if (LoginUtils.popupLogin(AskPayActivity.this, mTitleRightBtn)) {
                        if (checkInfo()) {
                            subMedicalConsult();
                        }
                    }
                }
            }
        });

        // The photo helper must exist before a grid click can reach onPickFromCapture or
        // onPickFromGallery.
        mXTakePhoto = XTakePhoto.with(this);
        editName.addTextChangedListener(this);
        editAge.addTextChangedListener(this);
        editIllness.addTextChangedListener(this);
        editIllnessBefore.addTextChangedListener(this);
        editIllnessOther.addTextChangedListener(this);

        // initImgRecycler runs isAddItem first, so the grid opens with one placeholder slot.
        // Intent values are read last because none of the setup above uses them.
        initImgRecycler();
        initPayRecycler();
        getIntentValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than once in initView, so a submit uses the id most recently stored in
        // preferences.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    @OnClick({R.id.tv_gender, R.id.tv_illness})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gender:
                KeyBoardUtils.hideKeyBoard(tvGender);
                // setGender gets true when the current code is "1". Either choice also enables the
                // submit button.
                new PopGenderSelect.Builder(this, new View(mContext))
                        .setGender("1".equals(sex))
                        .setOnGenderSelectListener(new PopGenderSelect.OnGenderSelectListener() {
                            @Override
                            public void onTopClickListener() {
                                setRightSubmitTrue();
                                tvGender.setText("\u7537");
                                sex = "1";
                            }

                            @Override
                            public void onBottomClickListener() {
                                setRightSubmitTrue();
                                tvGender.setText("\u5973");
                                sex = "0";
                            }
                        }).build();
                break;
            case R.id.tv_illness:
                KeyBoardUtils.hideKeyBoard(tvGender);
                // Choosing an item stores its list position and speciality id, then fetches the
                // consult questions for that speciality. Unlike the other edits, this does not
                // enable submit.
                new PopIllnessSelect.Builder(this)
                        .setOnSelectItemListener(new PopIllnessSelect.OnSelectItemListener() {
                            @Override
                            public void onSelectItemListener(String content, int pos,
                                                             String specId) {
                                tvIllness.setText(content);
                                departmentId = pos;
                                specialityId = specId;
                                getConsultQuestion();
                            }
                        })
                        .setList(departmentListBeans)
                        .setCurrentPosition(departmentId)
                        .build();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Shared by all five edit fields, so any change enables submit. The toast fires only when the
     * new length is exactly 200.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setRightSubmitTrue();
        if (s.length() == 200) {
            ToastUtils.show("\u6700\u591a\u8f93\u5165200\u5b57\uff01");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Each extra is copied only when it is present and non-empty; otherwise the field keeps its
     * default.
     */
    @Override
    public void getIntentValue() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
            docUserID = getIntent().getStringExtra("userId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("doctor_id"))) {
            doctorID = getIntent().getStringExtra("doctor_id");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("doctor_name"))) {
            doctorName = getIntent().getStringExtra("doctor_name");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("doctor_hospital"))) {
            hospital = getIntent().getStringExtra("doctor_hospital");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pay_balance"))) {
            money = getIntent().getStringExtra("pay_balance");
        }
    }

    /**
     * Sets up a four-column grid over newFile. The activity changes that list in place and then
     * calls notifyDataSetChanged.
     */
    @Override
    public void initImgRecycler() {
        isAddItem();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new UploadArticleAdapter(this, R.layout.item_help_write, newFile);
        mAdapter.updataImg(R.mipmap.icon_ask_add_img);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    @Override
    public void initPayRecycler() {
        recyclerPay.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapterAskPay = new AskPayAdapter(mContext);
        recyclerPay.setAdapter(mAdapterAskPay);
    }

    /**
     * Checks the fields in order and shows a toast for the first failure only, returning false.
     * Returns true when every check passes. Age must parse as an integer no greater than 100.
     */
    @Override
    public boolean checkInfo() {
        boolean checkState = false;
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtil.showToastCenter(mContext, "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(tvGender.getText().toString())) {
            ToastUtil.showToastCenter(mContext, "\u6027\u522b\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(editAge.getText().toString())) {
            ToastUtil.showToastCenter(mContext, "\u5e74\u9f84\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (100 < Integer.parseInt(editAge.getText().toString())) {
            ToastUtil.showToastCenter("\u8bf7\u8f93\u5165\u6b63\u786e\u5e74\u9f84");
        } else if (TextUtils.isEmpty(tvIllness.getText().toString())) {
            ToastUtil.showToastCenter(mContext, "\u75c5\u75c7\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(editIllness.getText().toString())) {
            ToastUtil.showToastCenter(mContext, "\u75c5\u60c5\u63cf\u8ff0\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(editIllnessBefore.getText().toString())) {
            ToastUtil.showToastCenter("\u65e2\u5f80\u75c5\u53f2\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(editIllnessOther.getText().toString())) {
            ToastUtil.showToastCenter("\u8fc7\u654f\u53f2\u7b49\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            checkState = true;
        }
        return checkState;
    }

    /**
     * Joins the non-null ids with commas in slot order. Example: ["a", "b", null] appends "a" at
     * i=0, then ",b" at i=1, and skips the null placeholder at i=2, giving "a,b". An empty list or
     * a single null id gives "".
     */
    @Override
    public String initImages() {
        StringBuffer imgs = new StringBuffer();
        if (imageIdList.size() > 0) {
            if (imageIdList.size() == 1) {
                if (imageIdList.get(0) != null) {
                    imgs.append(imageIdList.get(0));
                }
            } else {
                for (int i = 0; i < imageIdList.size(); i++) {
                    if (imageIdList.get(i) != null) {
                        if (i == imageIdList.size() - 1) {
                            imgs.append("," + imageIdList.get(i));
                        } else if (i == 0) {
                            imgs.append(imageIdList.get(i));
                        } else {
                            imgs.append("," + imageIdList.get(i));
                        }
                    }
                }
            }
        } else {
            imgs.append("");
        }
        return imgs.toString();
    }

    /**
     * Finds the slot by looking up the file itself instead of the stored position, so the id lands
     * correctly even if earlier slots were deleted during the upload. A file that is already
     * removed gives -1, and its id is dropped.
     */
    @Override
    public void upLoadImageSuccess(ImageBean bean, File file) {
        String imageId = bean.getM_ImageID();
        int index = newFile.indexOf(file);
        if (index >= 0) {
            imageIdList.set(index, imageId);
        }
    }

    /**
     * Requests the doctor's specialities; the results arrive in getDoctorSpecialitySuccess.
     */
    @Override
    public void getDoctorSpeciality() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "doctorinfo");
        map.put("f", "speciality");
        map.put("doctorid", doctorID);
        mPresenter.getDoctorSpeciality(map);
    }

    /**
     * Asks for the question list of the chosen speciality under the doctor's user id, with size
     * 50. The result arrives in getConsultQuestionSuccess, which shows or hides the pay section.
     */
    @Override
    public void getConsultQuestion() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "consultquestion");
        map.put("f", "Run");
        map.put("uid", docUserID);
        map.put("specialityid", specialityId);
        map.put("size", "50");
        mPresenter.getConsultQuestion(map);
    }

    /**
     * Builds the submit request from the form as it is now. Images come from initImages and
     * answers from the pay list adapter. The request is sent from uid to docUserID, with paid
     * fixed at "1".
     */
    @Override
    public void subMedicalConsult() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "medicalconsult");
        map.put("f", "add");
        map.put("fromuid", uid);
        map.put("touid", docUserID);
        map.put("name", editName.getText().toString());
        map.put("sex", sex);
        map.put("illness", tvIllness.getText().toString());
        map.put("age", editAge.getText().toString());
        map.put("images", initImages());
        map.put("illnessdepict", editIllness.getText().toString());
        map.put("illnesshistory", editIllnessBefore.getText().toString());
        map.put("otherhistory", editIllnessOther.getText().toString());
        map.put("paid", "1");
        map.put("answers", mAdapterAskPay.getDataStr());
        mPresenter.subMedicalConsult(map);
    }

    /**
     * Each speciality becomes a department bean for the illness popup.
     */
    @Override
    public void getDoctorSpecialitySuccess(DoctorSpecialityBean bean) {
        for (DoctorSpecialityBean.DataBean datum : bean.getData()) {
            DepartmentListBean departmentListBean = new DepartmentListBean();
            departmentListBean.setM_DepartmentName(datum.getM_SpecialityName());
            departmentListBean.setM_DepartmentID(datum.getM_SpecialityID());
            departmentListBeans.add(departmentListBean);
        }
    }

    /**
     * A null or empty list hides the pay section. Otherwise the list replaces mDataAskPay, is
     * handed to the adapter and is shown.
     */
    @Override
    public void getConsultQuestionSuccess(ConsultQuestionBean bean) {
        if (bean.getData() == null || bean.getData().isEmpty()) {
            linPayLayout.setVisibility(View.GONE);
        } else {
            mDataAskPay = bean.getData();
            mAdapterAskPay.upData(mDataAskPay);
            linPayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the submitted consultation from the form values and the consult id in the response,
     * keeping only non-empty image ids. It then opens the order screen with that record plus
     * hospital, doctor name and balance, and finishes this screen so back does not return to the
     * filled form.
     */
    @Override
    public void subMedicalConsultSuccess(SubmitQuestionBean bean) {
        ToastUtil.showToastCenter(mContext, "\u63d0\u4ea4\u6210\u529f");
        MessageAskBean.DataBean messageBean = new MessageAskBean.DataBean();
        messageBean.setM_Name(editName.getText().toString());
        messageBean.setM_Illness(tvIllness.getText().toString());
        messageBean.setM_IllnessDepict(editIllness.getText().toString());
        messageBean.setM_IllnessHistory(editIllnessBefore.getText().toString());
        messageBean.setM_OtherHistory(editIllnessOther.getText().toString());
        List<String> data = new ArrayList<>();
        for (String id : imageIdList) {
            if (!TextUtils.isEmpty(id)) {
                data.add(id);
            }
        }
        messageBean.setM_Images(data);
        messageBean.setM_Sex(sex);
        messageBean.setM_FromUID(uid);
        messageBean.setM_ToUID(docUserID);
        messageBean.setM_Age(editAge.getText().toString());
        messageBean.setM_ConsultID(String.valueOf(bean.getM_ConsultID()));
        messageBean.setM_State("1");
        messageBean.setM_CreateTime(TimeUtil.getCurrentTimeInString());
        messageBean.setM_Type("2");
        MessageAskBean.DataBean.FromUserInfoBean fromUserInfoBean =
                new MessageAskBean.DataBean.FromUserInfoBean();
        fromUserInfoBean.setM_Name(doctorName);
        fromUserInfoBean.setM_UID(uid);
        messageBean.setFromUserInfo(fromUserInfoBean);
        MessageAskBean.DataBean.ToUserInfoBean toUserInfoBean =
                new MessageAskBean.DataBean.ToUserInfoBean();
        toUserInfoBean.setM_Name(doctorName);
        messageBean.setToUserInfo(toUserInfoBean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MessageAskBean_DataBean", messageBean);
        bundle.putString("doctor_hospital", hospital);
        bundle.putString("doctor_name", doctorName);
        bundle.putString("pay_balance", money);
        openActivity(OrderAskActivity.class, bundle);
        finish();
    }

    /**
     * Compresses the picked image synchronously with Luban and stores the result in the slot
     * chosen in onImageToCameraListener. A placeholder is then added if there is room, and the
     * upload starts. Example: slots [a, null] with position 1 become [a, c], then isAddItem makes
     * them [a, c, null]. If compression returns null the slot is left alone; an IOException is
     * only printed.
     */
    @Override
    public void takeSuccess(TResult tResult) {
        setRightSubmitTrue();
        String path = tResult.getImage().getOriginalPath();
        try {
            File compressedFile = Luban.with(this).get(path);
            if (compressedFile != null) {
                newFile.set(position, compressedFile);
                isAddItem();
                // The upload result lands in the slot that still holds this file.
                mPresenter.upload(compressedFile);
                mAdapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a toast is shown; the slot keeps its placeholder.
     */
    @Override
    public void takeFail(TResult tResult, String msg) {
        ToastUtils.show("\u8bf7\u91cd\u65b0\u9009\u62e9");
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Removes the same index from both lists so they stay aligned, then restores a placeholder if
     * none is left. Example: with four photos and no null slot, deleting one leaves three, so a
     * null slot is appended.
     */
    @Override
    public void onDeleteItemListener(int position) {
        newFile.remove(position);
        imageIdList.remove(position);
        isAddItem();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The slot is remembered before the dialog opens because takeSuccess reads it when the picked
     * file comes back.
     */
    @Override
    public void onImageToCameraListener(int position) {
        this.position = position;
        try {
            new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem(
                            "\u62cd\u7167", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                // The camera writes to temp/<current millis>.jpg on external
                                // storage, so each shot gets its own file. The folder is created
                                // first if it does not exist.
                                @Override
                                public void onClick(int which) {
                                    // 创建File对象，用于存储拍照后的照片
                                    File file = new File(Environment.getExternalStorageDirectory(),
                                            "/temp/" + System.currentTimeMillis() + ".jpg");
                                    // 如果文件的父文件夹不存在，那么就创建这个父文件夹
                                    if (!file.getParentFile().exists()) {
                                        file.getParentFile().mkdirs();
                                    }
                                    Uri imageUri = Uri.fromFile(file);
                                    mXTakePhoto.onPickFromCapture(imageUri);
                                }
                            }).addSheetItem(
                            "\u4ece\u76f8\u518c\u4e2d\u9009\u53d6", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    mXTakePhoto.onPickFromGallery();
                                }
                            }).show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only logged.
            Log.e("uploadException", e.getMessage());
        }
    }


    /**
     * 判断是否需要添加一个 添加图片的item
     */
    private void isAddItem() {
        // Counts placeholder slots. A null slot is added to both lists only when none exists and
        // fewer than four slots are in use. Example: three photos and no null give a fourth,
        // placeholder slot; four photos get none, which caps the grid at four images.
        int sum = 0;
        for (int i = 0; i < newFile.size(); i++) {
            Object obj = newFile.get(i);
            if (obj == null) {
                sum++;
            }
        }
        if (sum == 0 && newFile.size() < 4) {
            newFile.add(null);
            imageIdList.add(null);
        }
    }

    /**
     * Safe to call repeatedly: it always sets the flag and redraws the same darker button.
     */
    private void setRightSubmitTrue() {
        isRightSubmit = true;
        setTitleRightTvbtnName("\u63d0\u4ea4", Color.parseColor("#333333"));
    }
}
