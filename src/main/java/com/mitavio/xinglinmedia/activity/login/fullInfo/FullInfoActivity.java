/*
 * Screen where the user fills in name, hospital, sex, department, title, and up to two certificate
 * photos, then submits the profile and is logged in. The presenter drives it: on start it reads a
 * phone and password from the intent, requests the department and position lists, and sets up the
 * certificate list. Each chosen photo is compressed and uploaded at once, and the returned image
 * id is kept per slot. On submit those ids are joined into one field. A successful submit triggers
 * a login whose result is saved to preferences before the main screen opens.
 */
package com.mitavio.xinglinmedia.activity.login.fullInfo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtils;
import com.jph.takephoto.app.ITakePhotoHandle;
import com.jph.takephoto.app.XTakePhoto;
import com.jph.takephoto.model.TResult;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.adapter.FullinfoAdapter;
import com.mitavio.xinglinmedia.adapter.UploadUserAdapter;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.LoginBean;
import com.mitavio.xinglinmedia.bean.PositionListBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;
import com.mitavio.xinglinmedia.view.CircleTransform;
import com.mitavio.xinglinmedia.view.DepartmentDialog;
import com.mitavio.xinglinmedia.view.LoginEditText;
import com.mitavio.xinglinmedia.view.PositionDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public class FullInfoActivity extends BaseActivity<FullInfoPresenter> implements FullInfoContract.View, ITakePhotoHandle.TakeResultListener, UploadUserAdapter.OnImageItemClickListener {

    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.img_man)
    ImageView imgMan;
    @BindView(R.id.img_woman)
    ImageView imgWoman;
    @BindView(R.id.edit_name)
    LoginEditText editName;
    @BindView(R.id.edit_hospital)
    LoginEditText editHospital;
    @BindView(R.id.tv_doc_type)
    TextView tvDocType;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.rec_physician)
    RecyclerView recPhysician;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    private XTakePhoto mXTakePhoto;

    /**
     * Decides where an upload result goes: 0 stores the id as doctorImageId, and any other value
     * stores it into imageIdList at the current slot.
     */
    private int pictureType;//0：头像  1：证书

    private FullinfoAdapter adapter;
    /**
     * Slot index of the certificate being picked or replaced. It is set by the adapter callbacks
     * and read again by takeSuccess and upLoadImageSuccess.
     */
    private int position;

    /**
     * newFile and imageIdList are kept index-aligned: slot i holds the picked file and its
     * uploaded image id, and a null entry in both marks the empty add slot.
     */
    private List<File> newFile = new ArrayList<>();
    private List<String> imageIdList = new ArrayList<>();
    private List<DepartmentListBean> departmentListBeans;
    private List<PositionListBean> positionBeans;
    private String departmentId;
    /**
     * Index of the current choice in each list, passed to the dialogs as their initial selection.
     */
    private int departmentPosition = 0;
    private String jobId;
    private int jobPosition = 0;
    private String phone;
    private String password;
    private String doctorImageId;
    private StringBuffer certificateId;
    /**
     * "1" is sent for the man option and "0" for the woman option; checkInput looks at the views'
     * selected state, not at this field.
     */
    private String sex = "0";
    private String uid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_full_info;
    }

    @Override
    protected FullInfoPresenter initPresenter() {
        return new FullInfoPresenter();
    }

    @Override
    protected void initView() {
        setTitleName("个人信息");
        mXTakePhoto = XTakePhoto.with(this);
        // The uid saved under m_UID is sent with the list request and the profile submit, and
        // falls back to an empty string when absent.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();

    }

    @OnClick({R.id.tv_department, R.id.lin_man, R.id.lin_woman, R.id.tv_doc_type,R.id.tv_finish})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_department:
                //科室
                departmentPop();
                break;
            case R.id.lin_man:
                //男
                selectUserSex("1");
                break;
            case R.id.lin_woman:
                //女
                selectUserSex("0");
                break;
            case R.id.tv_doc_type:
                //职称
                jobPop();
                break;
            case R.id.tv_finish:
                //完成
                upLoadUserInformation();
                break;
        }
    }

    @Override
    public void departmentPop() {
        // The dialog only opens once getDepartmentlist has delivered the list; before that the tap
        // does nothing.
        if (departmentListBeans != null) {
            DepartmentDialog.Buidler buidler = new DepartmentDialog.Buidler(this)
                    .setOnSelectItemListener(new DepartmentDialog.OnSelectItemListener() {
                        @Override
                        public void onSelectItemListener(int pos, String content, String departmentId) {
                            // Remembering the position lets the next opening start on the same
                            // item.
                            departmentPosition = pos;
                            FullInfoActivity.this.departmentId = departmentId;
                            tvDepartment.setText(content);
                        }

                    });
            buidler.setList(departmentListBeans).setCurrentPosition(departmentPosition).build();
        }

    }

    @Override
    public void jobPop() {
        PositionDialog.Buidler builder = new PositionDialog.Buidler(this)
                .setOnSelectItemListener(new PositionDialog.OnSelectItemListener() {
                    @Override
                    public void onSelectItemListener(int position, String content, String docId) {
                        jobPosition = position;
                        FullInfoActivity.this.jobId = docId;
                        tvDocType.setText(content);
                    }
                });
        builder.setList(positionBeans).setCurrentPosition(jobPosition).build();
    }

    @Override
    public void takeSuccess(TResult result) {
        final String path = result.getImage().getOriginalPath();
        File file = null;//压缩后的图片
        try {
            // Luban compresses the image synchronously; on IOException the stack trace is printed
            // and nothing is uploaded.
            file = Luban.with(this).get(path);
            if (file != null) {
                if (pictureType == 0) {
                    mPresenter.upload(file);
                } else {
                    // Certificate path: the file fills the slot chosen through the adapter,
                    // isAddItem may append a new empty slot, the upload starts, and the list is
                    // redrawn.
                    newFile.set(position, file);
                    isAddItem();
                    mPresenter.upload(file);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    //接受从活动传来的数据
    @Override
    public void getIntentValues() {
        phone = getIntent().getStringExtra("key_register_phone");
        password = getIntent().getStringExtra("key_register_password");
    }

    /**
     * 选择拍照或从相册选取图片
     */
    @Override
    public void selectImage(final int index) {
        // Stored before the sheet opens so the later upload result knows where its id belongs.
        pictureType = index;
        try {
            // Results come back through the TakeResultListener methods here; takeFail and
            // takeCancel do nothing.
            ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Orange,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The camera writes to a timestamped file under temp on
                                    // external storage, and its folder is created first so the
                                    // target path exists before capture.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists()) {
                                        file.getParentFile().mkdirs();
                                    }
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
                            });
            dialog.show();
        } catch (Exception e) {
            // Any failure while building or showing the sheet is only logged.
            Log.e("uploadException", e.getMessage());
        }
    }

    @Override
    public void loadImage(Object object, ImageView imageView) {
        // Loads the source as a bitmap and applies CircleTransform before setting it on the view.
        GlideApp.with(FullInfoActivity.this).asBitmap().load(object).apply(new RequestOptions().transform(new CircleTransform(this))).into(imageView);
    }

    @Override
    public void selectUserSex(final String sex) {
        this.sex = sex;
        // Any value other than "1" selects the woman views.
        if ("1".equals(sex)) {
            imgMan.setSelected(true);
            tvMan.setSelected(true);
            imgWoman.setSelected(false);
            tvWoman.setSelected(false);
        } else {
            imgMan.setSelected(false);
            tvMan.setSelected(false);
            imgWoman.setSelected(true);
            tvWoman.setSelected(true);
        }
    }

    @Override
    public void initAdapter() {
        // Runs before the adapter is built so the list starts with one empty add slot.
        isAddItem();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recPhysician.setLayoutManager(linearLayoutManager);
        adapter = new FullinfoAdapter(this, R.layout.item_upload_physician, newFile);
        recPhysician.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void upLoadUserInformation() {
        // checkInput shows its own toast on failure, so nothing is sent in that case.
        if (!checkInput()) {
            return;
        }
        certificateId = new StringBuffer();
        // Builds a comma-separated list of uploaded ids and skips null slots: ["a","b"] gives
        // "a,b", ["a",null] gives "a", a single id gives it alone, and no slots give an empty
        // string.
        if (imageIdList.size() > 0) {
            if (imageIdList.size() == 1) {
                String s = imageIdList.get(0);
                if (s == null) {
                    certificateId.append("");
                } else {
                    certificateId.append(s);
                }
            } else {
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
        // departmentid, positionid and photo are put as they are, so they are null when the list
        // request or an avatar upload never set them. speciality and brief are always sent empty.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("doctorname", editName.getEdit().getText().toString());
        map.put("hospitalname", editHospital.getEdit().getText().toString());
        map.put("departmentid", departmentId);
        map.put("positionid", jobId);
        map.put("sex", sex);
        map.put("photo", doctorImageId);
        map.put("certificate", certificateId.toString());
        map.put("speciality", "");
        map.put("brief", "");
        // On success the presenter calls upUserinfoSuccess, which starts the login.
        mPresenter.userSetting(map);
    }

    @Override
    public void upLoadImageSuccess(ImageBean imageBean) {
        // Routes the id by the current values of the pictureType and position fields.
        String imageId = imageBean.getM_ImageID();
        if (pictureType == 0) {
            doctorImageId = imageId;
        } else {
            imageIdList.set(position, imageId);
        }
    }

    @Override
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        mPresenter.getDepartmentlist(map);
    }

    @Override
    public void getDepartmentlist(List<DepartmentListBean> departmentBeans, List<PositionListBean> positionBeans) {
        this.departmentListBeans = departmentBeans;
        this.positionBeans = positionBeans;
        // The first department and the first position become the defaults shown and sent unless
        // the user picks another.
        if (departmentBeans != null && !departmentBeans.isEmpty()) {
            tvDepartment.setText(departmentBeans.get(0).getM_DepartmentName());
            departmentId = departmentBeans.get(0).getM_DepartmentID();
        }
        if (positionBeans != null && !positionBeans.isEmpty()) {
            tvDocType.setText(positionBeans.get(0).getM_PositionName());
            jobId = positionBeans.get(0).getM_PositionID();
        }
        // Finds the index of the chosen id, and the last match wins, so ids [5, 7, 5] give
        // position 2.
        for (int i = 0; i < departmentBeans.size(); i++) {
            if (departmentBeans.get(i).getM_DepartmentID().equals(departmentId)) {
                departmentPosition = i;
            }
        }
        for (int i = 0; i < positionBeans.size(); i++) {
            if (positionBeans.get(i).getM_PositionID().equals(jobId)) {
                jobPosition = i;
            }
        }
    }

    @Override
    public void upUserinfoSuccess() {
        // Logs in with the phone and password read from the intent; the presenter skips this when
        // they fail its checks.
        mPresenter.loginListener(true, phone, password);
    }

    @Override
    public void loginSucc(LoginBean loginBean) {
        //保存信息
        SharePreferenceUtil.put(mContext, "m_UID", loginBean.getM_UID());
        // The uid is stored under both the m_UID and uid keys, along with the password and the
        // profile fields returned by login.
        SharePreferenceUtil.put(mContext, "uid", loginBean.getM_UID());
        SharePreferenceUtil.put(mContext, "password", password);
        SharePreferenceUtil.put(mContext, "m_UserType", loginBean.getM_UserType());
        SharePreferenceUtil.put(mContext, "m_HospitalID", loginBean.getM_HospitalID());
        SharePreferenceUtil.put(mContext, "m_DepartmentID", loginBean.getM_DepartmentID());
        SharePreferenceUtil.put(mContext, "m_UserName", loginBean.getM_Name());
        // finish removes this screen, so back does not return to it.
        openActivity(MainActivity3.class);
        finish();
    }

    /**
     * Appends a null slot to both lists only when no slot is empty and fewer than two exist.
     * Trace: [] becomes [null]; after a photo fills it, [file] becomes [file, null]; after the
     * second photo, [file, file] stays, capping certificates at two.
     */
    private void isAddItem() {
        int sum = 0;
        for (int i = 0; i < newFile.size(); i++) {
            Object item = newFile.get(i);
            if (item == null) {
                sum++;
            }
        }
        if (sum == 0) {
            if (newFile.size() < 2) {
                newFile.add(null);
                imageIdList.add(null);
            }
        }
    }

    @Override
    public void onImageToCameraListener(int position) {
        this.position = position;
        // Both adapter callbacks store the slot and open the picker in certificate mode.
        selectImage(1);
    }

    @Override
    public void onReplaceImage(int position) {
        this.position = position;
        selectImage(1);
    }

    private boolean checkInput() {
        // Checks in order sex, name, then hospital; the first failure shows its toast and returns
        // false.
        if (!tvMan.isSelected() && !tvWoman.isSelected()) {
            ToastUtils.show("请选择性别");
        } else if (TextUtils.isEmpty(editName.getEdit().getText().toString())) {
            ToastUtils.show("请输入姓名");
        } else if (TextUtils.isEmpty(editHospital.getEdit().getText().toString())) {
            ToastUtils.show("请输入医院");
        } else {
            return true;
        }
        return false;
    }

}
