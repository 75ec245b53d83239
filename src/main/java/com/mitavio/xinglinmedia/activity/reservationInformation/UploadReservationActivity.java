/*
 * Shows the form for the medical record attached to one reservation: two text fields for a brief
 * and a treatment, and a three-column grid of record images. The doctor bean and the time slot ID
 * arrive as intent extras. When the doctor's user type is "1000" and the edit flag is set, the
 * page is editable; otherwise it shows the loaded record read-only. Picked photos pass through
 * takeSuccess, are compressed and uploaded through the presenter, and the returned IDs land in
 * imageIds at the same index as the file in newFile. refreshButton compares the current input with
 * the loaded record to decide whether submitting is allowed, and both the submit button and
 * back-with-confirm send everything through uploadMedicalRecord.
 */
package com.mitavio.xinglinmedia.activity.reservationInformation;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtils;
import com.google.gson.Gson;
import com.jph.takephoto.app.ITakePhotoHandle;
import com.jph.takephoto.app.XTakePhoto;
import com.jph.takephoto.model.TResult;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.DoctorDetails.DoctorDetailsActivity;
import com.mitavio.xinglinmedia.activity.doctorExpertDetails.DoctorExpertDetailsActivity;
import com.mitavio.xinglinmedia.activity.photoView.PhotoViewActivity;
import com.mitavio.xinglinmedia.adapter.UploadIformatioAdapter;
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.MedicalRecordBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传预约病历信息--带识别状态的页面
 */

public class UploadReservationActivity extends BaseActivity<UploadReservationPresenter>
        implements UploadReservationContract.View, ITakePhotoHandle.TakeResultListener ,
        UploadIformatioAdapter.OnImageItemClickListener ,TextWatcher{

    @BindView(R.id.iv_doctor_image)
    RoundedImageView ivDoctorImage;//医生头像

    @BindView(R.id.upload_rec)
    RecyclerView uploadRec;//上传病历图片列表

    @BindView(R.id.edit_case_summary)
    EditText editCaseSummary;//病历简述

    @BindView(R.id.edit_clinical_treatment)
    EditText editClinicalTreatment;//临床诊断

    @BindView(R.id.tv_right)
    TextView mTitleRightTvBtn;//提交按钮

    private GridLayoutManager layoutManager;//适配器放置容器
    private UploadIformatioAdapter adapter;//上传图片适配器
    /**
     * Handed to the grid adapter and mixes types: local File objects for newly picked photos,
     * String URLs for images loaded from the server, and null for the empty add-photo slot.
     */
    private List<Object> newFile = new ArrayList<>();//上传返回的照片集合
    /**
     * Index of the cell the camera icon was tapped on; takeSuccess writes into this slot.
     */
    private int position;// 传递图片选择的位置
    /**
     * Camera and gallery helper created in initView; its results come back through takeSuccess,
     * takeFail and takeCancel.
     */
    private XTakePhoto mXTakePhoto;

    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;//医生姓名

    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;//医生职称

    @BindView(R.id.tv_date)
    TextView tvDate;//预约时间

    @BindView(R.id.tv_time)
    TextView tvTime;//预约时段

    @BindView(R.id.ib_left)
    ImageButton ibLeft;//返回按钮
    /**
     * Copied from the doctor bean. The value "1000" selects the editable flow with the hospital
     * shown; any other value selects the read-only flow with date and time shown.
     */
    private String userType;//判断用户类型
    private String uid;
    private String timeid;
    private AppointmentExpertBean.ListBean.MDoctorBean bean ;
    /**
     * Only read when userType is "1000". It comes from the "editstatus" extra and defaults to true
     * when that extra is absent.
     */
    private boolean isEdit;//标识是否为编辑状态
    /**
     * Last record passed to getMedicalRecordSuccess, possibly null; refreshButton uses it as the
     * baseline for detecting changes.
     */
    private MedicalRecordBean medicalRecordBean;
    /**
     * In edit mode this is kept index-aligned with newFile. Each entry is the server ID of the
     * photo at the same index, or null for the empty slot and for photos whose upload has not
     * returned yet.
     */
    private List<String> imageIds = new ArrayList<>();//上传图片返回图片ID集合
    private String date;
    private String time;

    @Override
    protected void initView() {
        setTitleName("预约信息");
        setPageStateView();
        // uid falls back to an empty string when the preference is missing.
        uid = SharePreferenceUtil.get(mContext, "m_UID","").toString();
        timeid = getIntent().getStringExtra("timeid");
        String user = getIntent().getStringExtra("userbean");
        Gson gson = new Gson();
        // The doctor is passed as a JSON string under "userbean" and parsed back into the bean
        // here.
        bean = gson.fromJson(user, AppointmentExpertBean.ListBean.MDoctorBean.class);
        userType = bean.getM_UserType();
        if(!userType.equals("1000")){
            date = getIntent().getStringExtra("date");
            time = getIntent().getStringExtra("time");
            setTitleRightBtnVisibility(View.GONE);
        }else {
            isEdit = getIntent().getBooleanExtra("editstatus",true);
            if(isEdit){
                setTitleRightBtnVisibility(View.VISIBLE);
                setTitleRightTvbtnName("提交");
            }else {
                setTitleRightBtnVisibility(View.GONE);
            }
        }
        // Three images per row.
        layoutManager = new GridLayoutManager(this, 3);
        mXTakePhoto = XTakePhoto.with(this);
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting only starts when refreshButton reports a change with at least three
                // uploaded images; uploadMedicalRecord still checks both text fields itself.
                if(refreshButton()){
                    uploadMedicalRecord();
                }
            }
        });

        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same branching as onBackPressed, so the back arrow and the system back key
                // behave alike.
                if(!userType.equals("1000")){
                    finish();
                }else {
                    if(isEdit){
                        showUploadPop();
                    }else {
                        finish();
                    }
                }
            }
        });
        initAdapter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reservation_information;
    }

    @Override
    protected UploadReservationPresenter initPresenter() {
        return new UploadReservationPresenter();
    }

    @Override
    public void initAdapter() {
        uploadRec.setLayoutManager(layoutManager);
        // newFile is handed to the adapter, and each change to newFile below is followed by
        // notifyDataSetChanged.
        adapter = new UploadIformatioAdapter(UploadReservationActivity.this, R.layout.item_upload_iformation, newFile);
        uploadRec.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * @param tResult xtakePhoto选择照片的接口
     */
    @Override
    public void takeSuccess(TResult tResult) {
        try {
            // Compresses the picked image with Luban before uploading; ignoreBy(100) leaves images
            // of 100 KB or less uncompressed. Compression finishes in a callback, so the file
            // reaches newFile only in onSuccess, and errors in either place are dropped without a
            // message.
            Luban.with(UploadReservationActivity.this)
                    .load(tResult.getImage().getOriginalPath())
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (file != null) {
                                // The upload is started before the slot is filled;
                                // upLoadImageSuccess later stores the returned ID at the slot
                                // that holds this file.
                                mPresenter.upload(file);
                                newFile.set(position,file);
                                // Filling the slot removes the only null entry, so isAddItem
                                // appends a fresh empty slot to both lists. For example, newFile
                                // [null] becomes [file] and then [file, null].
                                isAddItem();
                                adapter.notifyDataSetChanged();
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

    /**
     * @param position 删除图片
     */
    @Override
    public void onDeleteItemListener(int position) {
        // Removes the same index from both lists to keep them aligned. isAddItem then appends a
        // slot only if none remains; for example, deleting index 0 of [f1, f2, null] leaves [f2,
        // null] unchanged.
        newFile.remove(position);
        imageIds.remove(position);
        isAddItem();
        adapter.notifyDataSetChanged();
    }

    /**
     * @param position 点击相机图标
     */
    @Override
    public void onImageToCameraListener(int position) {
        // Stored before the dialog opens because the chosen photo arrives later in takeSuccess,
        // which reads this field.
        this.position = position;
        try {
            new ActionSheetDialog(UploadReservationActivity.this).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int i) {
                                    // The capture target is a timestamp-named JPEG under temp on
                                    // external storage. The folder is created first so the camera
                                    // has somewhere to write.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists())
                                        file.getParentFile().mkdirs();
                                    Uri imageUri = Uri.fromFile(file);
                                    mXTakePhoto.onPickFromCapture(imageUri);
                                }
                            }).addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int i) {
                            mXTakePhoto.onPickFromGallery();
                        }
                    }).show();
        } catch (Exception e) {
            // Failures while building or showing the sheet are only logged.
            Log.e("uploadException",e.getMessage());
        }
    }

    /**
     * @param position 查看大图
     */
    @Override
    public void showPhotoView(int position) {
        // Full-size viewing is only offered when the page is read-only. The cast to String holds
        // because in those branches newFile is filled with URL strings alone. In editable mode a
        // tap does nothing here.
        if(!userType.equals("1000")){
            //查看大图
            Intent intent = new Intent(UploadReservationActivity.this, PhotoViewActivity.class);
            intent.putExtra("photo_view_url", (String) newFile.get(position));
            startActivity(intent);
        }else {
            if(!isEdit){
                //查看大图
                Intent intent = new Intent(UploadReservationActivity.this, PhotoViewActivity.class);
                intent.putExtra("photo_view_url", (String) newFile.get(position));
                startActivity(intent);
            }
        }
    }

    @Override
    public void isAddItem() {
        // Counts null slots. When there are none, one null is appended to both newFile and
        // imageIds together, so the grid ends with an empty cell and the two lists grow in step.
        int addItem = 0;
        for (int i = 0; i < newFile.size(); i++) {
            Object s = newFile.get(i);
            if (null == s) {   //通过查询是有为空的地方来判断是否显示有选择照片按钮
                addItem ++;
            }
        }
        if(addItem == 0){
            newFile.add(null);
            imageIds.add(null);
        }
        // Button state is re-evaluated because the set of images may have changed.
        refreshButton();
    }

    @Override
    public void initUserInfo() {
        if (bean != null) {
            int imageByID;
            // The avatar fallback depends on the sex field: "0" picks the woman image and any
            // other value the man image. It serves as placeholder and error image, or is loaded
            // directly when there is no photo.
            if (bean.getM_Sex().equals("0")) {
                imageByID = R.mipmap.image_full_info_woman_pre;
            } else {
                imageByID = R.mipmap.image_full_info_man_pre;
            }
            if (bean.getM_Photo() != null) {
                if (bean.getM_Photo().size() > 0) {
                    GlideApp.with(UploadReservationActivity.this)
                            .load(bean.getM_Photo().get(0).getM_URL())
                            .centerCrop()
                            .error(imageByID)
                            .placeholder(imageByID)
                            .into(ivDoctorImage);
                } else {
                    GlideApp.with(UploadReservationActivity.this)
                            .load(imageByID)
                            .centerCrop()
                            .into(ivDoctorImage);
                }
            } else {
                GlideApp.with(UploadReservationActivity.this)
                        .load(imageByID)
                        .centerCrop()
                        .into(ivDoctorImage);
            }
            tvDoctorName.setText(bean.getM_Name());
            if(!userType.equals("1000")){
                tvDate.setText(date);
                tvTime.setText(time);
                tvExpertName.setText(bean.getM_PositionName());
                tvTime.setVisibility(View.VISIBLE);
            }else {
                // In the "1000" flow the date row shows the hospital name and the time row is
                // hidden. The title falls back to the department name plus "专家" when the expert
                // label is null or empty.
                tvDate.setText(bean.getM_HospitalName());
                tvTime.setVisibility(View.GONE);
                String level = bean.getM_ExpertLabel();
                if(level == null || level.equals("")){
                    tvExpertName.setText(bean.getM_DepartmentName()+"专家");
                }else{
                    tvExpertName.setText(level);
                }
            }
        }

    }

    @Override
    public void getMedicalRecordSuccess(MedicalRecordBean medicalRecordBean) {
        this.medicalRecordBean = medicalRecordBean;
        // There are three modes: read-only for users other than "1000", editable, and read-only
        // for "1000" users with editing off. The read-only modes block typing by removing the key
        // listener, and they fill newFile with image URLs only, with no IDs and no empty slot.
        if(!userType.equals("1000")){
            editCaseSummary.setKeyListener(null);
            editClinicalTreatment.setKeyListener(null);
            if(medicalRecordBean !=null){
                List<String> image = new ArrayList<>();
                for (int i = 0; i < medicalRecordBean.getMedicalrecord().getM_Images().size(); i++) {
                    image.add(medicalRecordBean.getMedicalrecord().getM_Images().get(i).getM_URL());
                }
                newFile.addAll(image);
                adapter.notifyDataSetChanged();
                editCaseSummary.setText(medicalRecordBean.getMedicalrecord().getM_Brief());
                editClinicalTreatment.setText(medicalRecordBean.getMedicalrecord().getM_Treatment());
            }
        }else {
            if(isEdit){
                if(adapter !=null){
                    adapter.setEdit(true);
                }
                // Watchers are added only in edit mode. Because they are added before the setText
                // calls below, filling in the saved text also triggers refreshButton.
                editCaseSummary.addTextChangedListener(this);
                editClinicalTreatment.addTextChangedListener(this);
                // With no saved record, the grid starts as a single empty slot.
                if(medicalRecordBean == null){
                    isAddItem();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    editCaseSummary.setText(medicalRecordBean.getMedicalrecord().getM_Brief());
                    editClinicalTreatment.setText(medicalRecordBean.getMedicalrecord().getM_Treatment());

                    // Each image is packed as a url/id pair so initImage can fill newFile and
                    // imageIds at matching indices.
                    List<HashMap<String,String>> imagUrls = new ArrayList<>();
                    for (int i = 0; i < medicalRecordBean.getMedicalrecord().getM_Images().size(); i++) {
                        HashMap<String,String> hm = new HashMap<>();
                        String imageId = medicalRecordBean.getMedicalrecord().getM_Images().get(i).getM_ImageID();
                        hm.put("url",medicalRecordBean.getMedicalrecord().getM_Images().get(i).getM_URL());
                        hm.put("id",imageId);
                        imagUrls.add(hm);
                    }
                    initImage(imagUrls);
                }
                refreshButton();
            }else {
                editCaseSummary.setKeyListener(null);
                editClinicalTreatment.setKeyListener(null);
                if(medicalRecordBean != null) {
                    List<String> image = new ArrayList<>();
                    for (int i = 0; i < medicalRecordBean.getMedicalrecord().getM_Images().size(); i++) {
                        image.add(medicalRecordBean.getMedicalrecord().getM_Images().get(i).getM_URL());
                    }
                    newFile.addAll(image);
                    adapter.notifyDataSetChanged();
                    editClinicalTreatment.setText(medicalRecordBean.getMedicalrecord().getM_Treatment());
                    editCaseSummary.setText(medicalRecordBean.getMedicalrecord().getM_Brief());
                }
            }
        }

    }

    /**
     * Loads saved images into the grid, putting the URL into newFile and the ID into imageIds at
     * the same index, then appends the empty slot through isAddItem. For example, two saved images
     * give newFile [u1, u2, null] and, starting from an empty imageIds, [i1, i2, null].
     */
    private void initImage(List<HashMap<String,String>> imagUrls) {
        if(newFile != null || newFile.size() > 0){
            newFile.clear();
        }
        for (int i = 0; i < imagUrls.size(); i++) {
            newFile.add(imagUrls.get(i).get("url"));
            imageIds.add(imagUrls.get(i).get("id"));
        }
        isAddItem();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getData() {
        // The record is looked up by the time slot ID alone; the answer comes back through
        // getMedicalRecordSuccess.
        Map<String,String> map = new HashMap<>();
        map.put("timeid",timeid);
        mPresenter.getMedicalRecord(map);
    }

    @Override
    public void upLoadImageSuccess(ImageBean imageBean, File file) {
        String imageId = imageBean.getM_ImageID();
        // Overwrites the placeholder null that isAddItem put at the slot holding this file with
        // the ID returned by the server.
        int index = newFile.indexOf(file);
        if (index >= 0) {
            imageIds.set(index,imageId);
        }
        // The new ID changes the image count, which can enable the submit button.
        refreshButton();
    }

    @Override
    public void uploadMedicalRecord() {
        String brief = editCaseSummary.getText().toString();
        String treatment = editClinicalTreatment.getText().toString();
        // An empty brief or treatment aborts without any message.
        if(brief.equals("")){
            return;
        }
        if(treatment.equals("")){
            return;
        }
        // Joins the non-null IDs with commas and skips empty slots. For example, imageIds [a, b,
        // null] gives "a,b": index 0 appends "a", index 1 appends ",b", and index 2 is null.
        StringBuffer imgIds = new StringBuffer();
        for (int i = 0; i < imageIds.size(); i++) {
            if(imageIds.get(i) != null){
                if(i == imageIds.size()-1){
                    imgIds.append(","+imageIds.get(i));
                }else {
                    if(i==0){
                        imgIds.append(imageIds.get(i));
                    }else {
                        imgIds.append(","+imageIds.get(i));
                    }
                }
            }
        }
        // The result is reported through uploadMedicalSuccess, which closes the page.
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("timeid",timeid);
        map.put("brief",brief);
        map.put("treatment",treatment);
        map.put("reportimages",imgIds.toString());
        mPresenter.uploadMedicalRecord(map);
    }

    @Override
    public void uploadMedicalSuccess() {
        ToastUtils.show("上传成功!");
        finish();
    }

    /**
     * Decides whether submitting is allowed and sets the submit label colour to match. The page
     * counts as changed when either text or the joined ID string differs from the loaded record,
     * and a change is submittable only with at least three non-null image IDs.
     */
    @Override
    public boolean refreshButton() {
        Resources resources = getResources();
        String editCaseText = editCaseSummary.getText().toString();
        String editClinicalText = editClinicalTreatment.getText().toString();
        StringBuffer imageIds2 = new StringBuffer();
        StringBuffer imageIds1 = new StringBuffer();
        boolean isCanCommit;
        String biref = "";
        String treatment = "";
        // The baseline comes from the saved record, joined with the same comma rule as
        // uploadMedicalRecord; with no record, the baseline is empty strings.
        if(medicalRecordBean != null){
            biref = medicalRecordBean.getMedicalrecord().getM_Brief();
            treatment = medicalRecordBean.getMedicalrecord().getM_Treatment();
            List<String> imageIds = new ArrayList<>();
            for (int i = 0; i < medicalRecordBean.getMedicalrecord().getM_Images().size(); i++) {
                imageIds.add(medicalRecordBean.getMedicalrecord().getM_Images().get(i).getM_ImageID());
            }
            for (int i = 0;i < imageIds.size();i++){
                if(imageIds.get(i) != null){
                    if(i == imageIds.size()-1){
                        imageIds2.append(","+imageIds.get(i));
                    }else {
                        if(i==0){
                            imageIds2.append(imageIds.get(i));
                        }else {
                            imageIds2.append(","+imageIds.get(i));
                        }
                    }
                }
            }
        }else {
            //为了EDITTEXT输入框内容有所改变
            imageIds2.append("");
        }
        // A single entry is just the empty slot, so it counts as no images.
        if(imageIds.size() == 1){
            imageIds1.append("");
        }else {
            for (int i = 0;i < imageIds.size();i++){
                if(imageIds.get(i) != null){
                    if(i == imageIds.size()-1){
                        imageIds1.append(","+imageIds.get(i));
                    }else {
                        if(i==0){
                            imageIds1.append(imageIds.get(i));
                        }else {
                            imageIds1.append(","+imageIds.get(i));
                        }
                    }
                }
            }
        }

        // Example: the record has brief "x", treatment "y" and IDs "a,b,c", and the user changes
        // the brief to "x2". The texts now differ and three IDs are present, so the label gets
        // color_333333 and true is returned.
        if(editCaseText.equals(biref) && editClinicalText.equals(treatment) && imageIds1.toString().equals(imageIds2.toString())){
            setTitleRightTvbtnName("提交",resources.getColor(R.color.color_999999));
            isCanCommit = false;
        }else {
            int seletedPhotoSize = 0;
            for (int i = 0; i < imageIds.size(); i++) {
                if(imageIds.get(i) != null){
                    seletedPhotoSize++;
                }
            }
            if(seletedPhotoSize >= 3){
                setTitleRightTvbtnName("提交",resources.getColor(R.color.color_333333));
                isCanCommit = true;
            }else{
                setTitleRightTvbtnName("提交",resources.getColor(R.color.color_999999));
                isCanCommit = false;
            }
        }
        return isCanCommit;
    }

    @OnClick({R.id.rel_doctor_details})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rel_doctor_details:
                // Opens the expert or regular doctor detail page depending on user type, passing
                // the bean as JSON under "userBean".
                if(bean != null){
                    Intent intent;
                    if(bean.getM_UserType().equals("1000")){
                        intent = new Intent(this, DoctorExpertDetailsActivity.class);
                    }else {
                        intent = new Intent(this, DoctorDetailsActivity.class);
                    }
                    Gson gson = new Gson();
                    String userBeanstr = gson.toJson(bean);
                    intent.putExtra("userBean",userBeanstr);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every edit of either field, so the submit label follows the input as the user
        // types.
        refreshButton();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void showUploadPop(){
        // Only asks when there is a submittable change; otherwise the page closes without
        // confirmation.
        if(refreshButton()){
            PopNormalWindow.Builder builder = new PopNormalWindow.Builder(UploadReservationActivity.this,ivDoctorImage)
                    .setContentText("检测到您有信息发生改变是否提交")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                        @Override
                        public void onRightClickListener() {
                            // Confirm submits, and the page closes later in uploadMedicalSuccess.
                            uploadMedicalRecord();
                        }

                        @Override
                        public void onLeftClickListener() {
                            // Cancel leaves without submitting.
                            finish();
                        }
                    });
            builder.build();
        }else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Editable pages route back through showUploadPop so changes can be submitted first;
        // read-only pages close directly.
        if(!userType.equals("1000")){
            finish();
        }else {
            if(isEdit){
                showUploadPop();
            }else {
                finish();
            }
        }
    }
}
