/*
 * Collects a free medical consultation form (name, gender, age, illness category, description,
 * history, allergies and up to four photos) and submits it to the doctor given in the intent. Text
 * edits, a gender choice or a photo pick turn on the title-bar submit action. Tapping it checks
 * login and the fields, then subMedicalConsult sends the form through AskFreePresenter. Its
 * success callback posts a fixed greeting for the new consult id, and that success opens
 * ChatActivity with a locally built message bean and closes this screen. Photos live in newFile
 * and imageIdList, two lists kept aligned by index, with a null entry as the add-photo slot.
 */
package com.mitavio.xinglinmedia.activity.home.ask.free;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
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
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.mine.chat.ChatActivity;
import com.mitavio.xinglinmedia.adapter.UploadArticleAdapter;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.bean.DoctorSpecialityBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.MessageAskBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.TimeUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;
import com.mitavio.xinglinmedia.view.pop.PopGenderSelect;
import com.mitavio.xinglinmedia.view.pop.PopIllnessSelect;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public class AskFreeActivity extends BaseActivity<AskFreePresenter> implements AskFreeContract.View, TextWatcher, ITakePhotoHandle.TakeResultListener, UploadArticleAdapter.OnImageItemClickListener {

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
    private String uid;
    /**
     * Stays false until the user edits a field, picks a gender or adds a photo; until then taps on
     * the title submit button do nothing.
     */
    private boolean isRightSubmit;
    private XTakePhoto mXTakePhoto;
    /**
     * Filled by getDoctorSpecialitySuccess and passed to the illness picker as its list.
     */
    private List<DepartmentListBean> departmentListBeans = new ArrayList<>();
    /**
     * Index of the last picked entry, handed back to the picker so it reopens on that choice; it
     * is not sent with the form.
     */
    private int departmentId = 0;
    /**
     * Compressed photos shown in the grid; a null entry is the add-photo placeholder managed by
     * isAddItem.
     */
    private List<File> newFile = new ArrayList<>();
    /**
     * Server image ids matching newFile by index; an entry stays null until its upload succeeds,
     * and null entries are skipped when ids are joined or copied.
     */
    private List<String> imageIdList = new ArrayList<>();
    private UploadArticleAdapter mAdapter;
    /**
     * Slot chosen in onImageToCameraListener; takeSuccess writes the picked file into this index.
     */
    private int position;
    private String doctorName = "";
    private String doctorID = "";
    private String docUserID = "";
    /**
     * "1" goes with the 男 choice and "0" with 女, as set in onViewClicked; the default presets the
     * gender popup to its top option.
     */
    private String sex = "1";
    private String consultID;
    private SubmitQuestionBean bean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ask_free;
    }

    @Override
    protected AskFreePresenter initPresenter() {
        return new AskFreePresenter();
    }



    @Override
    protected void initView() {
        setTitleName("咨询");
        // Starts in gray #999999; setRightSubmitTrue switches it to #333333 when submit becomes
        // active.
        setTitleRightTvbtnName("提交",Color.parseColor("#999999"));
        mTitleRightTvBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if(isRightSubmit){
                    /*判断用户是否登录*/
                    if (TextUtils.isEmpty(uid)) {
                        KeyBoardUtils.hideKeyBoard(mTitleRightBtn);
                        new PopNormalWindow.Builder(AskFreeActivity.this, editName).setContentText("未登录，请先登录")
                                .setRightText("确定").setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                            @Override
                            public void onRightClickListener() {
                                openActivity(LoginActivity.class);
                            }

                            @Override
                            public void onLeftClickListener() {

                            }
                        }).build();
                    } else {
                        if(checkInfo()){
                            // checkInfo shows a toast for the first bad field and returns false,
                            // so only a form that passes every check is sent.
                            subMedicalConsult();
                        }
                    }

                }

            }
        });
        mXTakePhoto= XTakePhoto.with(this);
        // One watcher serves all five inputs, so any change in any of them enables submit through
        // onTextChanged.
        editName.addTextChangedListener(this);
        editAge.addTextChangedListener(this);
        editIllness.addTextChangedListener(this);
        editIllnessBefore.addTextChangedListener(this);
        editIllnessOther.addTextChangedListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so a login finished in another screen is seen
        // here.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    @OnClick({R.id.tv_gender, R.id.tv_illness})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_gender:
                KeyBoardUtils.hideKeyBoard(tvGender);
                // Each choice updates both the visible label and the sex code sent on submit.
                new PopGenderSelect.Builder(this, new android.view.View(mContext))
                        .setGender("1".equals(sex)?true:false)
                        .setOnGenderSelectListener(new PopGenderSelect.OnGenderSelectListener() {
                            @Override
                            public void onTopClickListener() {
                                setRightSubmitTrue();
                                tvGender.setText("男");
                                sex = "1";
                            }

                            @Override
                            public void onBottomClickListener() {
                                setRightSubmitTrue();
                                tvGender.setText("女");
                                sex = "0";
                            }
                        }).build();
                break;
            case R.id.tv_illness:
                KeyBoardUtils.hideKeyBoard(tvGender);
                // The picker shows departmentListBeans, which stays empty until
                // getDoctorSpecialitySuccess has run; the chosen text becomes the illness field
                // and its index is kept in departmentId.
                new PopIllnessSelect.Builder(this).setOnSelectItemListener(new PopIllnessSelect.OnSelectItemListener() {
                    @Override
                    public void onSelectItemListener(String content, int currentPosition, String specialityId) {
                        tvIllness.setText(content);
                        departmentId = currentPosition;
                    }
                }).setList(departmentListBeans).setCurrentPosition(departmentId).build();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /*只要有内容输入变化,就启用提交按钮*/
        setRightSubmitTrue();
        // Fires only when a field holds exactly 200 characters, e.g. after typing the 200th one;
        // an edit that jumps past 200 shows no toast.
        if(s.length() == 200){
            ToastUtils.show("最多输入200字！");
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void getIntentValue() {
        // Each extra replaces its empty-string default only when present and non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
            docUserID = getIntent().getStringExtra("userId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("doctor_id"))) {
            doctorID = getIntent().getStringExtra("doctor_id");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("doctor_name"))) {
            doctorName = getIntent().getStringExtra("doctor_name");
        }
    }

    @Override
    public void initImgRecycler() {
        // Seeds both lists with one null placeholder before the adapter is built, so the grid
        // starts with a single add-photo cell.
        isAddItem();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // takeSuccess and onDeleteItemListener edit newFile and then call notifyDataSetChanged on
        // this adapter to redraw the grid.
        mAdapter = new UploadArticleAdapter(AskFreeActivity.this, R.layout.item_help_write, newFile);
        mAdapter.updataImg(R.mipmap.icon_ask_add_img);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    @Override
    public boolean checkInfo() {
        // Checks fields top to bottom and stops at the first failure with one toast; it returns
        // true only when all pass. An age above 100 is rejected.
        boolean isValid= false;
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtil.showToastCenter(mContext,"姓名不能为空");
        }  else if (TextUtils.isEmpty(tvGender.getText().toString())) {
            ToastUtil.showToastCenter(mContext,"性别不能为空");
        }  else  if(TextUtils.isEmpty(editAge.getText().toString())){
            ToastUtil.showToastCenter(mContext,"年龄不能为空");
        }else if(100 < Integer.parseInt(editAge.getText().toString())){
            ToastUtil.showToastCenter("请输入正确年龄");
        } else if (TextUtils.isEmpty(tvIllness.getText().toString())) {
            ToastUtil.showToastCenter(mContext,"病症不能为空");
        }else if (TextUtils.isEmpty(editIllness.getText().toString())) {
            ToastUtil.showToastCenter(mContext,"病情描述不能为空");
        }else if (TextUtils.isEmpty(editIllnessBefore.getText().toString())) {
            ToastUtil.showToastCenter("既往病史不能为空");
        }else if (TextUtils.isEmpty(editIllnessOther.getText().toString())) {
            ToastUtil.showToastCenter("过敏史等不能为空");
        }else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public String initImages() {
        // Joins the non-null ids with commas. For ["a", "b", null] the loop appends "a", then
        // ",b", then skips the placeholder, giving "a,b"; a list holding only the placeholder
        // gives "".
        StringBuffer imgs = new StringBuffer();
        if (imageIdList.size() > 0) {
            if (imageIdList.size() == 1) {
                if (imageIdList.get(0) != null) {
                    imgs.append(imageIdList.get(0));
                }
            } else {
                for (int i = 0; i < imageIdList.size(); i++) {
                    if (imageIdList.get(i) == null) {
                        continue;
                    }
                    if (i == imageIdList.size() - 1) {
                        imgs.append("," + imageIdList.get(i));
                    } else if (i == 0) {
                        imgs.append(imageIdList.get(i));
                    } else {
                        imgs.append("," + imageIdList.get(i));
                    }
                }
            }
        } else {
            imgs.append("");
        }
        return imgs.toString();
    }

    @Override
    public void upLoadImageSuccess(ImageBean bean, File file) {
        String imageId = bean.getM_ImageID();
        // Fills the slot the uploaded file now sits in; skipped if that file was deleted meanwhile.
        int index = newFile.indexOf(file);
        if (index >= 0) {
            imageIdList.set(index, imageId);
        }
    }

    @Override
    public void getDoctorSpeciality() {
        // Asks for the doctor's specialities; the answer arrives in getDoctorSpecialitySuccess.
        Map<String, String> map = new HashMap<>();
        map.put("c", "doctorinfo");
        map.put("f", "speciality");
        map.put("doctorid", doctorID);
        mPresenter.getDoctorSpeciality(map);
    }

    @Override
    public void subMedicalConsult() {
        // Sends the whole form; images holds only ids whose upload has already succeeded, because
        // initImages skips null entries.
        Map<String, String> map = new HashMap<>();
        map.put("c", "medicalconsult");
        map.put("f", "add");
        map.put("fromuid", uid);
        map.put("touid", docUserID);
        map.put("name", editName.getText().toString());
        map.put("sex", sex);
        map.put("illness", tvIllness.getText().toString());
        map.put("age", editAge.getText().toString());
        map.put("images",initImages());
        map.put("illnessdepict", editIllness.getText().toString());
        map.put("illnesshistory", editIllnessBefore.getText().toString());
        map.put("otherhistory", editIllnessOther.getText().toString());
        map.put("paid", "0");
        mPresenter.subMedicalConsult(map);
    }

    @Override
    public void getDoctorSpecialitySuccess(DoctorSpecialityBean bean) {
        // Only the speciality name is set on each new DepartmentListBean, and beans are appended
        // to the existing list.
        for (DoctorSpecialityBean.DataBean dataBean : bean.getData()) {
            DepartmentListBean b = new DepartmentListBean();
            b.setM_DepartmentName(dataBean.getM_SpecialityName());
            departmentListBeans.add(b);
        }
    }

    @Override
    public void subMedicalConsultSuccess(SubmitQuestionBean bean) {
        ToastUtil.showToastCenter(mContext,"提交成功");
        this.bean = bean;
        // Kept for the greeting request below and for the chat bean built in
        // subMessageConsultConsultSuccess.
        consultID = String.valueOf(bean.getM_ConsultID());
        Map<String, String> map = new HashMap<>();
        map.put("c", "medicalconsultdialog");
        map.put("f", "add");
        map.put("uid",uid );
        map.put("consultid", consultID);
        map.put("body", "医生您好，以上健康方面的问题需要您的专业指导，期待您的回复。");
        mPresenter.subMessageConsult(map);
    }

    @Override
    public void subMessageConsultConsultSuccess() {
        // Builds the consultation locally from the form fields, not from a server reply, and hands
        // it to ChatActivity under the key MessageAskBean_DataBean; finish then removes this form
        // from the back stack.
        MessageAskBean.DataBean b = new MessageAskBean.DataBean();
        b.setM_Name(editName.getText().toString());
        b.setM_Illness(tvIllness.getText().toString());
        b.setM_IllnessDepict(editIllness.getText().toString());
        b.setM_IllnessHistory(editIllnessBefore.getText().toString());
        b.setM_OtherHistory(editIllnessOther.getText().toString());
        List<String> data = new ArrayList<>();
        // Leaves out the placeholder and any slot whose upload has not succeeded, so only real
        // image ids are passed on.
        for(String str:imageIdList){
            if(!TextUtils.isEmpty(str)){
                data.add(str);
            }
        }
        b.setM_Images(data);
        b.setM_Sex(sex);
        b.setM_FromUID(uid);
        b.setM_ToUID(docUserID);
        b.setM_Age(editAge.getText().toString());
        b.setM_ConsultID(consultID);
        b.setM_State("1");
        b.setM_CreateTime(TimeUtil.getCurrentTimeInString());
        b.setM_Type("1");
        MessageAskBean.DataBean.FromUserInfoBean fromUserInfoBean = new MessageAskBean.DataBean.FromUserInfoBean();
        fromUserInfoBean.setM_Name(doctorName);
        fromUserInfoBean.setM_UID(uid);
        b.setFromUserInfo(fromUserInfoBean);
        MessageAskBean.DataBean.ToUserInfoBean toUserInfoBean = new MessageAskBean.DataBean.ToUserInfoBean();
        toUserInfoBean.setM_Name(doctorName);
        b.setToUserInfo(toUserInfoBean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MessageAskBean_DataBean", b);
        openActivity(ChatActivity.class,bundle);
        finish();
    }

    @Override
    public void takeSuccess(TResult tResult) {
        // Any photo result enables submit, even one whose compression later fails.
        setRightSubmitTrue();
        /*压缩图片*/
        String path = tResult.getImage().getOriginalPath();
        try {
            // Luban returns the compressed file directly; an IOException is only printed and
            // leaves the lists unchanged.
            File compressed = Luban.with(this).get(path);

            if (compressed != null) {

                // Replaces the tapped slot, normally the null placeholder; isAddItem then adds a
                // new placeholder if room remains, and the upload starts after that, with
                // upLoadImageSuccess locating this file by indexOf to fill the matching id.
                newFile.set(position,compressed);
                isAddItem();
                mPresenter.upload(compressed);
                mAdapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }



    }

    @Override
    public void takeFail(TResult tResult, String msg) {
        ToastUtils.show("请重新选择");
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onDeleteItemListener(int position) {
        // Removes the same index from both lists to keep them aligned; e.g. with four photos and
        // no placeholder, deleting index 1 leaves three, so isAddItem adds a placeholder back.
        newFile.remove(position);
        if (position < imageIdList.size()) {
            imageIdList.remove(position);
        }
        isAddItem();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageToCameraListener(int p) {
        // Remembered for takeSuccess, which writes the picked photo into this slot.
        this.position = p;
        try {
            new ActionSheetDialog(AskFreeActivity.this)
                    .builder().setCancelable(false).setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The capture target is a jpg named by the current time in
                                    // milliseconds under a temp folder on external storage, made
                                    // first if absent.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists()) {
                                        file.getParentFile().mkdirs();
                                    }
                                    android.net.Uri imageUri = android.net.Uri.fromFile(file);
                                    mXTakePhoto.onPickFromCapture(imageUri);
                                }

                            }).
                    addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {

                                @Override
                                public void onClick(int which) {
                                    mXTakePhoto.onPickFromGallery();
                                }
                            }).
                    show();
        } catch (Exception e) {
            Log.e("uploadException", e.getMessage());
        }
    }

    private void isAddItem() {
        // Counts null placeholders; one is appended to both lists only when none exists and fewer
        // than four entries are present. E.g. three photos and no placeholder gives a fourth add
        // cell, while four photos get none, capping the grid at four.
        int sum = 0;
        for (int i = 0; i < newFile.size(); i++) {
            Object object = newFile.get(i);
            if (object == null) {// null 项是添加图片的占位
                sum++;
            }
        }
        if (sum == 0 && newFile.size() < 4) {
            newFile.add(null);
            imageIdList.add(null);
        }
    }

    private void setRightSubmitTrue(){
        isRightSubmit = true;
        setTitleRightTvbtnName("提交",Color.parseColor("#333333"));
    }
}
