/*
 * Edits a hospital profile. The form is filled from the MineHospitalBean passed in the intent, and
 * the chosen images and the form are sent through HospitalSettingPresenter. To pick an image,
 * selectImage stores its slot in pictureType (and currentPos for a leader row). takeSuccess
 * compresses the picked image with Luban and files that slot under the compressed file in
 * pendingUploads before uploading it. upLoadImageSuccess looks the slot up by file and stores the
 * returned image ID as the logo, the licence or a leader photo. The title button runs
 * upLoadHospitalInfo, which posts all fields and the leader JSON, and the activity finishes once
 * the save succeeds.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.core.baseActivity.BaseActivity;
import com.jph.takephoto.app.ITakePhotoHandle;
import com.jph.takephoto.app.XTakePhoto;
import com.jph.takephoto.model.TResult;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.department.HospSettingDepartmentActivity;
import com.mitavio.xinglinmedia.adapter.HospitalSettingLeaderAdapter;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.MineHospitalBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;
import com.mitavio.xinglinmedia.view.wheelDialog.RegionPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HospitalSettingActivity extends BaseActivity<HospitalSettingPresenter>
        implements HospitalSettingContract.View, ITakePhotoHandle.TakeResultListener, TextWatcher {
    @BindView(R.id.iv_user_image)
    RoundedImageView ivUserImage;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_level)
    EditText editLevel;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.img_licence)
    ImageView imgLicence;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.img_add_leader)
    ImageView imgAddLeader;
    @BindView(R.id.edit_hosp_info)
    EditText editHospInfo;
    @BindView(R.id.linear_user_image)
    RelativeLayout relUserImage;
    @BindView(R.id.tv_hosp_info_num)
    TextView tvHospInfoNum;
    @BindView(R.id.iv_user_image_click)
    ImageView ivUserImageClick;
    private XTakePhoto mXTakePhoto;
    /**
     * uid and hospitalID are read from SharedPreferences in initView. hospImgId and licenceId
     * start from the loaded bean and are replaced by upload results, and all four are posted by
     * upLoadHospitalInfo.
     */
    private String uid, hospitalID, hospImgId, licenceId, departmentIds;
    private boolean isCanSubmit;
    /**
     * Chooses which slot the image being picked fills: 0 is the logo, 1 the licence, 2 the leader
     * at currentPos. It is recorded with the upload when the upload is sent.
     */
    private int pictureType;
    private HospitalSettingLeaderAdapter mAdapter;
    private RegionPickerDialog.Builder builder;
    private MineHospitalBean hospitalBean;
    private RegionPickerDialog dialog;
    /**
     * The leader row whose picture is being picked. The adapter listener sets it just before
     * selectImage(2).
     */
    private int currentPos = 0;
    /**
     * Image IDs indexed by leader row, with null where no photo is set. upLoadImageSuccess calls
     * set(position, …), so each row's index must already exist here. That is why adding a leader
     * row also appends a null.
     */
    private List<String> mLeaderImgId = new ArrayList<>();
    /**
     * Slot (pictureType, currentPos) of each upload sent and not yet answered, by its file.
     */
    private final Map<File, int[]> pendingUploads = new HashMap<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_setting;
    }

    @Override
    protected HospitalSettingPresenter initPresenter() {
        return new HospitalSettingPresenter();
    }

    @Override
    protected void initView() {
        setTitleName("个人信息");
        setPageStateView();
        mXTakePhoto = XTakePhoto.with(this);
        // Each watcher's beforeTextChanged calls setRightTxtType. initUser calls setText only
        // after these are attached, so loading the saved values also turns the title button into
        // the save button.
        editName.addTextChangedListener(this);
        editPhone.addTextChangedListener(this);
        editAddress.addTextChangedListener(this);
        editHospInfo.addTextChangedListener(this);
        editLevel.addTextChangedListener(this);
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadHospitalInfo();
            }
        });
        // Missing keys default to "", and the stored values are turned into strings with toString.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        hospitalID = SharePreferenceUtil.get(mContext, "m_HospitalID", "").toString();
        // initUser reads hospitalBean.getData() without a null check, so the activity needs this
        // extra to be present.
        hospitalBean = (MineHospitalBean) getIntent().getSerializableExtra("personal_info");
        // initRecycler must run first, because initUser fills mAdapter and mAdapter is only
        // created in initRecycler.
        initRecycler();
        initUser();
    }

    @Override
    public void upLoadImageSuccess(ImageBean imgInfo, File file) {
        String imgId = imgInfo.getM_ImageID();
        // The slot recorded for this file when its upload was sent, so a second image picked
        // before the first upload returns does not take the first result.
        int[] slot = pendingUploads.remove(file);
        int type = slot != null ? slot[0] : pictureType;
        int position = slot != null ? slot[1] : currentPos;
        switch (type) {
            case 0:
                hospImgId = imgId;
                break;
            case 1:
                licenceId = imgId;
                break;
            case 2:
                // Updates the ID list and the adapter row together, so the row shows the new
                // picture and both stay aligned by index.
                mLeaderImgId.set(position,imgId);
                mAdapter.upDataImage(position, imgId);
                break;
        }
    }


    @OnClick({R.id.tv_area,R.id.tv_department, R.id.linear_user_image, R.id.img_licence, R.id.img_add_leader})
    public void onViewClicked(View view) {
        // Any of these clicks marks the form as changed, even one that only opens a picker.
        setRightTxtType();
        switch (view.getId()) {
            case R.id.tv_area:
                showWheelDialog();
                break;
            case R.id.tv_department:
                Bundle bundle = new Bundle();
                bundle.putSerializable("personal_info", hospitalBean);
                openActivity(HospSettingDepartmentActivity.class,bundle);
                break;
            case R.id.linear_user_image:
                selectImage(0);
                break;
            case R.id.img_licence:
                selectImage(1);
                break;
            case R.id.img_add_leader:
                // Adds a blank row and a matching null ID. The add button hides once the adapter
                // holds 10 or more rows, for example when going from 9 rows to 10.
                mAdapter.upDataOne();
                mLeaderImgId.add(null);
                imgAddLeader.setVisibility(mAdapter.getItemCount() >= 10 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public void showWheelDialog() {
        // The dialog is created and shown only on the first call, and later calls just re-show it
        // if hidden. The picked province, city and district are joined with no separator into
        // tvArea.
        builder = new RegionPickerDialog.Builder(mContext);
        if (dialog == null) {
            if (builder == null)
                dialog = new RegionPickerDialog.Builder(this).create();
            builder.setOnRegionSelectedListener(new RegionPickerDialog.OnTitlebarClickListener() {
                @Override
                public void onTitlebarOkClickListener(int pIndex, int cIndex, int qIndex, String provice, String city,
                                                      String district) {
                    tvArea.setText(provice + city + district);
                }
            });
            dialog = builder.create();
            dialog.show();
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    @Override
    public void initRecycler() {
        mAdapter = new HospitalSettingLeaderAdapter(mContext);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The list starts with one blank leader row. Tapping a row's picture records its position
        // before the picker opens with type 2.
        mAdapter.upDataOne();
        mAdapter.setListener(new HospitalSettingLeaderAdapter.HospitalSettingLeaderListener() {
            @Override
            public void onPicListener(int pos) {
                currentPos = pos;
                selectImage(2);
            }
        });
    }

    @Override
    public void initUser() {
        MineHospitalBean.DataBean bean = hospitalBean.getData();
        editName.setText(bean.getM_HospitalName());
        editLevel.setText(bean.getM_HospitalLevel());
        editHospInfo.setText(bean.getM_Brief());
        editAddress.setText(bean.getM_Addres());
        editPhone.setText(bean.getM_Tel());
        tvArea.setText(bean.getM_ProvinceAndCity());
        hospImgId = bean.getM_Logo();
        licenceId = bean.getM_RegCertificate();
        // With existing leaders, each photo ID is copied in row order and one extra null follows.
        // Otherwise the list gets one null alone.
        if (bean.getM_LeaderList() != null && !"".equals(bean.getM_LeaderList())) {
            mAdapter.upData(bean.getM_LeaderList());
            for (MineHospitalBean.DataBean.MLeaderListBean b : bean.getM_LeaderList())
                mLeaderImgId.add(b.getM_Photo());
            mLeaderImgId.add(null);
        }else {
            mLeaderImgId.add(null);
        }
        // Saved images load from the server only when their IDs are non-empty. The same drawable
        // serves as both placeholder and error image.
        if (!TextUtils.isEmpty(bean.getM_Logo()))
            GlideApp.with(mContext).load("http://api.example/image/?img=" + bean.getM_Logo())
                    .placeholder(R.mipmap.icon_empty_news2)
                    .error(R.mipmap.icon_empty_news2)
                    .into(ivUserImage);
        if (!TextUtils.isEmpty(bean.getM_RegCertificate()))
            GlideApp.with(mContext).load("http://api.example/image/?img=" + bean.getM_RegCertificate())
                    .placeholder(R.mipmap.icon_empty_news2)
                    .error(R.mipmap.icon_empty_news2)
                    .into(imgLicence);
    }


    @Override
    public void selectImage(int type) {
        // The type must be stored before the sheet opens, because takeSuccess reads pictureType
        // when the result comes back. Any exception while building the sheet is only logged.
        this.pictureType = type;
        try {
            new ActionSheetDialog(HospitalSettingActivity.this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem(
                            "拍照",
                            ActionSheetDialog.SheetItemColor.Orange,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The capture target is named by the current time in
                                    // milliseconds under a temp folder on external storage. Its
                                    // parent folder is created first so the camera has somewhere
                                    // to write.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                    Uri imageUri = Uri.fromFile(file);
                                    mXTakePhoto.onPickFromCapture(imageUri);
                                }
                            }).addSheetItem("从相册中选取",
                    ActionSheetDialog.SheetItemColor.Orange,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mXTakePhoto.onPickFromGallery();
                        }
                    }).show();
        } catch (Exception e1) {
            Log.e("uploadException", e1.getMessage());
        }
    }

    @Override
    public void loadImage(Object url, ImageView imageView) {
        GlideApp.with(mContext).load(url)
                .into(imageView);
    }

    @Override
    public void takeSuccess(TResult result) {
        try {
            // Luban compresses the picked original and passes images of 100 KB or less through
            // unchanged. A compression error, or an exception while starting it, is dropped
            // without an upload.
            Luban.with(this).load(result.getImage().getOriginalPath()).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    if (file != null) {
                        // The slot is recorded before the upload is sent, so the reply can be
                        // matched to it later. The logo and licence show a local preview at once.
                        // A leader row changes only when its upload succeeds.
                        pendingUploads.put(file, new int[]{pictureType, currentPos});
                        mPresenter.upload(file);
                        switch (pictureType) {
                            case 0:
                                loadImage(file, ivUserImage);
                                break;
                            case 1:
                                loadImage(file, imgLicence);
                                break;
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
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every edit in a watched field marks the form as changed and shows the save button.
        setRightTxtType();
    }

    @Override

    public void afterTextChanged(Editable s) {
    }

    @Override
    public void setRightTxtType() {
        setTitleRightTvbtnName("保存", "#333333");
        isCanSubmit = true;
    }

    @Override
    public void upLoadHospitalInfo() {
        Map<String, String> map = new HashMap<>();
        // The c and f entries select the save call. lat, lng and website are always sent empty.
        // logo and regcertificate may be null when the bean had none and nothing was uploaded.
        map.put("c", "userinfo");
        map.put("f", "save");
        map.put("uid", uid);
        map.put("hospitalid", hospitalID);
        map.put("hospitalname", editName.getText().toString());
        map.put("logo", hospImgId);
        map.put("regcertificate", licenceId);
        map.put("provinceandcity", tvArea.getText().toString());
        map.put("addres", editAddress.getText().toString());     //地址
        map.put("tel", editPhone.getText().toString());                 //联系电话
        map.put("lat", "");
        map.put("lng", "");
        map.put("hospitallevel", editLevel.getText().toString());
        map.put("website", "");
        map.put("brief", editHospInfo.getText().toString());
        // Leader data comes from the adapter's rows, not from mLeaderImgId.
        map.put("leader", getLeaders());
        mPresenter.upLoadHospitalInfo(map);
    }

    /**
     * Builds the leader JSON array by hand from the adapter's rows. Each value is written as an
     * escaped JSON string. An empty list gives "[]".
     */
    private String getLeaders() {
        StringBuffer sbr = new StringBuffer();
        sbr.append("[");
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MineHospitalBean.DataBean.MLeaderListBean bean = mAdapter.getData().get(i);
            // String.valueOf turns a null field into the text "null", so that text is what gets
            // quoted and sent.
            sbr.append("{" + "\"id\":" + JSON.toJSONString(String.valueOf(bean.getM_ID())) + ",");
            sbr.append("\"name\":" + JSON.toJSONString(String.valueOf(bean.getM_Name())) + ",");
            sbr.append("\"photo\":" + JSON.toJSONString(String.valueOf(bean.getM_Photo())) + ",");
            // Only the last object omits the trailing comma. For two rows this gives [{…},{…}].
            if (i == mAdapter.getData().size() - 1) {
                sbr.append("\"brief\":" + JSON.toJSONString(String.valueOf(bean.getM_Brief())) + "}");
            } else {
                sbr.append("\"brief\":" + JSON.toJSONString(String.valueOf(bean.getM_Brief())) + "},");
            }
        }
        sbr.append("]");
        Log.e("lxx", "391-->" + sbr.toString());
        return sbr.toString();
    }

    @Override
    public void upLoadHospitalInfoSuccess() {
        // The activity closes only after the server confirms the save. On failure it stays open,
        // with the toast shown by the presenter.
        finish();
    }
}
