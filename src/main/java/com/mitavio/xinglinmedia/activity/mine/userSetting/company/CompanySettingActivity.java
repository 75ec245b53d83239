/*
 * Edits a company profile. It fills the form and four single images from the MineCompanyBean
 * passed in the intent. Any image can be replaced from the camera or gallery; the new image is
 * compressed with Luban, uploaded through the presenter, and its returned image ID is stored. A
 * save then sends the form text and all held IDs in one request. Single images use pictureType
 * 0–3, while the card list uses type 4 plus positionCard, with newFile and imageIdList kept
 * index-aligned. pendingUploads ties each upload reply to the slot it was started for.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.company;

import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.jph.takephoto.app.ITakePhotoHandle;
import com.jph.takephoto.app.XTakePhoto;
import com.jph.takephoto.model.TResult;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.UploadUserAdapter;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.MineCompanyBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompanySettingActivity extends BaseActivity<CompanySettingPresenter> implements CompanySettingContract.View, ITakePhotoHandle.TakeResultListener, TextWatcher, UploadUserAdapter.OnImageItemClickListener {

    @BindView(R.id.iv_user_image)
    RoundedImageView ivUserImage;
    @BindView(R.id.iv_user_image_click)
    ImageView ivUserImageClick;
    @BindView(R.id.linear_user_image)
    RelativeLayout relUserImage;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.rec_boss_card)
    RecyclerView recBossCard;
    @BindView(R.id.img_company_wx)
    ImageView imgCompanyWx;
    @BindView(R.id.img_company_wb)
    ImageView imgCompanyWb;
    @BindView(R.id.img_certificate)
    ImageView imgCertificate;
    @BindView(R.id.edit_business_license)
    EditText editBusinessLicense;
    @BindView(R.id.tv_exclusive_code)
    TextView tvExclusiveCode;
    @BindView(R.id.rel_user_exclusive_code)
    LinearLayout relUserExclusiveCode;
    @BindView(R.id.edit_boss_name)
    EditText editBossName;
    @BindView(R.id.edit_boss_phone)
    EditText editBossPhone;
    @BindView(R.id.edit_company_info)
    EditText editCompanyInfo;
    @BindView(R.id.tv_company_info_num)
    TextView tvCompanyInfoNum;
    @BindView(R.id.edit_company_phone)
    EditText editCompanyPhone;
    @BindView(R.id.edit_company_email)
    EditText editCompanyEmail;
    @BindView(R.id.edit_company_website)
    EditText editCompanyWebsite;
    private boolean isCanSubmit;
    private UploadUserAdapter mAdapter;
    /**
     * Read from the "personal_info" intent extra in initView; initUser dereferences it and its
     * getData() with no null check, so the extra must be present.
     */
    private MineCompanyBean companyBean;
    /**
     * Which image the current pick is for: 0 logo, 1 WeChat QR code, 2 microblog QR code, 3
     * business license, 4 the card at positionCard; set by selectImage and read when compression
     * finishes.
     */
    private int pictureType;
    /**
     * Read from shared preferences in initView with an empty-string default and sent with the save
     * request, as is enterpriseID below.
     */
    private String uid;
    private String enterpriseID;
    // 本地的上传的图片File
    private List<Object> newFile = new ArrayList<>();
    // 网络端拿到的图片的ID
    private List<String> imageIdList = new ArrayList<>();
    // logo接口获取的图片iD
    private String logo;
    // 微信二维码id
    private String wxID;
    // 微博二维码id
    private String wbID;
    /**
     * Business license image ID; starts from the bean and is replaced when a type 3 upload
     * succeeds.
     */
    private String licenseID;
    private XTakePhoto mXTakePhoto;
    /**
     * Card index being added or replaced; the adapter callbacks set it just before selectImage(4).
     */
    private int positionCard;
    /**
     * Slot (pictureType, positionCard) of each upload sent and not yet answered, by its file.
     */
    private final Map<File, int[]> pendingUploads = new HashMap<>();

    /**
     * initAdapter must run before initUser, because initUser reaches initImage, which calls
     * notifyDataSetChanged on mAdapter. The name watcher is attached before initUser sets the
     * name, so that first setText already triggers onTextChanged and shows the save label.
     */
    @Override
    protected void initView() {
        setTitleName("个人信息");
        setPageStateView();
        // Tapping the title bar's right text button sends the save request.
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadCompanyInfo();
            }
        });
        mXTakePhoto = XTakePhoto.with(this);
        editName.addTextChangedListener(this);
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        enterpriseID = SharePreferenceUtil.get(mContext, "m_EnterpriseID", "").toString();
        companyBean = (MineCompanyBean) getIntent().getSerializableExtra("personal_info");
        initAdapter();
        initUser();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_setting;
    }

    @Override
    protected CompanySettingPresenter initPresenter() {
        return new CompanySettingPresenter();
    }

    /**
     * Text fields go into the form and image IDs into the fields sent on save, so an image the
     * user never touches is resent with the ID it loaded with.
     */
    private void initUser() {
        MineCompanyBean.DataBean bean = companyBean.getData();
        editName.setText(bean.getM_EnterpriseName());
        editCompanyWebsite.setText(bean.getM_Website());
        editCompanyEmail.setText(bean.getM_Email());
        editCompanyPhone.setText(bean.getM_Tel());
        editBossPhone.setText(bean.getM_LeaderPhone());
        editBossName.setText(bean.getM_LeaderName());
        editBusinessLicense.setText(bean.getM_BusinessLicenseNo());
        if (bean.getM_Intro() != null)
            editCompanyInfo.setText(bean.getM_Intro().toString());

        logo = bean.getM_Logo();
        wxID = bean.getM_WeChat();
        wbID = bean.getM_MicroBlog();
        licenseID = bean.getM_BusinessLicense();

        // With no stored cards the list gets only the add placeholder; otherwise the
        // comma-separated IDs each become a url/id map, so "a,b" gives two entries for initImage.
        if (TextUtils.isEmpty(bean.getM_LeaderIdCard())) {
            isAddItem();
        } else {
            String[] leaderIdCards = bean.getM_LeaderIdCard().split(",");
            List<HashMap<String, String>> list = new ArrayList<>();
            for (int i = 0; i < leaderIdCards.length; i++) {
                HashMap<String, String> map = new HashMap<>();
                // The ID appended to the image service prefix is what gets displayed, and the bare
                // ID is what a save sends back.
                map.put("url", "http://images.example/image/?img=" + leaderIdCards[i]);
                map.put("id", leaderIdCards[i]);
                list.add(map);
            }
            initImage(list);
        }

        // setImage skips empty IDs, so a view with no stored image keeps its layout default.
        setImage(bean.getM_Logo(), ivUserImage);
        setImage(bean.getM_BusinessLicense(), imgCertificate);
        setImage(bean.getM_WeChat(), imgCompanyWx);
        setImage(bean.getM_MicroBlog(), imgCompanyWb);
    }

    /**
     * Loads a stored image by ID with Glide, with one drawable for both placeholder and error;
     * null or empty IDs leave the view untouched.
     */
    private void setImage(String url, ImageView img) {
        if (!TextUtils.isEmpty(url)) {
            GlideApp.with(mContext)
                    .load("http://images.example/image/?img=" + url)
                    .placeholder(R.mipmap.icon_empty_news2)
                    .error(R.mipmap.icon_empty_news2)
                    .into(img);
        }
    }

    /**
     * Receives the server's image ID together with the file that was sent. The slot is removed
     * from pendingUploads by that file, so a reply lands on the image it was picked for even if
     * another pick has started since; with no entry it falls back to the current pictureType and
     * positionCard.
     */
    @Override
    public void upLoadImageSuccess(ImageBean bean, File file) {
        Log.e("dbg", "190-->" + licenseID);
        String imageId = bean.getM_ImageID();
        int[] slot = pendingUploads.remove(file);
        int type = slot != null ? slot[0] : pictureType;
        int position = slot != null ? slot[1] : positionCard;
        switch (type) {
            case 0:
                logo = imageId;
                break;
            case 1:
                wxID = imageId;
                break;
            case 2:
                wbID = imageId;
                break;
            case 3:
                licenseID = imageId;
                break;
            case 4:
                //设置图片id
                imageIdList.set(position, imageId);
                break;
            default:
                break;
        }
        Log.e("dbg", "215-->" + licenseID);
    }

    /**
     * Any image tap marks the form as changed first; the number passed to selectImage is the
     * pictureType for that view.
     */
    @OnClick({R.id.linear_user_image, R.id.img_company_wx, R.id.img_company_wb, R.id.img_certificate})
    public void onViewClicked(View view) {
        setRightTxtType();
        switch (view.getId()) {
            case R.id.linear_user_image:
                selectImage(0);
                break;
            case R.id.img_certificate:
                selectImage(3);
                break;
            case R.id.img_company_wx:
                //上传微信二维码
                selectImage(1);
                break;
            case R.id.img_company_wb:
                //上传微博二维码
                selectImage(2);
                break;
        }
    }

    /**
     * Sets up a horizontal card list over newFile in edit mode, with this activity receiving add
     * and replace taps.
     */
    @Override
    public void initAdapter() {
        mAdapter = new UploadUserAdapter(this, R.layout.item_upload_setting, newFile);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        recBossCard.setLayoutManager(layoutManager1);
        mAdapter.updataImg(R.mipmap.icon_add_gray_line_big);
        recBossCard.setAdapter(mAdapter);
        mAdapter.setEdit(true);
        mAdapter.setListener(this);
    }

    /**
     * Each url/id pair is appended at the same index in both lists, keeping picture and ID
     * aligned, then a placeholder is added if there is room and the list is refreshed.
     */
    @Override
    public void initImage(List<HashMap<String, String>> images) {
        if (newFile != null || newFile.size() > 0) {
            newFile.clear();
        }
        for (int i = 0; i < images.size(); i++) {
            newFile.add(images.get(i).get("url"));
            imageIdList.add(images.get(i).get("id"));
        }
        isAddItem();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * pictureType is recorded before the camera/gallery sheet opens because takeSuccess reads it
     * when the photo returns; exceptions while building the sheet are only logged.
     */
    @Override
    public void selectImage(int type) {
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
                                    // The capture target is a timestamp-named JPEG under temp on
                                    // external storage; its folder is created when missing so the
                                    // camera can write to it.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists())
                                        file.getParentFile().mkdirs();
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
            Log.e("uploadException", e.getMessage());
        }
    }

    @Override
    public void loadImage(Object url, ImageView imageView) {
        GlideApp
                .with(mContext)
                .load(url)
                .into(imageView);
    }

    /**
     * Compresses the picked image with Luban, leaving files under 100 KB as they are. On success
     * it records the slot, starts the upload and shows the local file at once, without waiting for
     * the server's ID.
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
                        public void onSuccess(File file) {
                            if (file != null) {
                                // The slot is stored before upload is called so the reply can find
                                // it; pictureType and positionCard are read here, when compression
                                // finishes.
                                pendingUploads.put(file, new int[]{pictureType, positionCard});
                                mPresenter.upload(file);
                                switch (pictureType) {
                                    case 0:
                                        loadImage(file, ivUserImage);
                                        break;
                                    case 1:
                                        //上传微信二维码
                                        loadImage(file, imgCompanyWx);
                                        break;
                                    case 2:
                                        //上传微博二维码
                                        loadImage(file, imgCompanyWb);
                                        break;
                                    case 3:
                                        //上传营业执照
                                        loadImage(file, imgCertificate);
                                        break;
                                    // The File overwrites the card's index, whether it held a URL
                                    // or the null placeholder: [null] at index 0 becomes [file],
                                    // and isAddItem then makes it [file, null].
                                    case 4:
                                        newFile.set(positionCard, file);
                                        isAddItem();
                                        mAdapter.notifyDataSetChanged();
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
    public void takeFail(TResult tResult, String s) {

    }

    @Override
    public void takeCancel() {

    }

    // 没有空条目（添加按钮）且图片少于两张时，添加一个空条目
    private void isAddItem() {
        // Worked through: [file, null] has one null and stays; [file] has none and size 1, so it
        // gains a null; [file, file] is at the two-card limit and stays.
        int sum = 0;
        for (int i = 0; i < newFile.size(); i++) {
            Object object = newFile.get(i);
            if (null == object) {
                sum++;
            }
        }
        if (sum == 0 && newFile.size() < 2) {
            newFile.add(null);
            // 保持图片id列表与图片列表位置一致
            imageIdList.add(null);
        }
    }

    @Override
    public void setRightTxtType() {
        // Shows the save label on the title bar's right button and sets isCanSubmit.
        setTitleRightTvbtnName("保存", "#333333");
        isCanSubmit = true;
    }


    @Override
    public void upLoadCompanyInfo() {
        Log.e("dbg", "388-->" + licenseID);
        Map<String, String> map = new HashMap<>();
        map.put("c", "userinfo");
        map.put("f", "save");
        map.put("uid", uid);
        map.put("enterpriseid", enterpriseID);
        map.put("enterprisename", editName.getText().toString());
        //logo
        map.put("logo", logo);
        //营业执照
        map.put("businesslicense", licenseID);
        //营业执照编号
        map.put("businesslicenseno", editBusinessLicense.getText().toString());
        //授权委托身份证（逗号分隔）
        map.put("leaderidcard", getLeaderIdCard());
        //企业负责人姓名
        map.put("leadername", editBossName.getText().toString());
        //企业负责人电话
        map.put("leaderphone", editBossPhone.getText().toString());
        //企业电话
        map.put("tel", editCompanyPhone.getText().toString());
        //企业邮箱
        map.put("email", editCompanyEmail.getText().toString());
        //企业官网
        map.put("website", editCompanyWebsite.getText().toString());
        //企业介绍
        map.put("intro", editCompanyInfo.getText().toString());
        //微信二维码
        map.put("wechat", wxID);
        //微博二维码
        map.put("microblog", wbID);
        mPresenter.upLoadCompanyInfo(map);
    }

    //拼接授权委托书身份证
    private String getLeaderIdCard() {
        // Joins non-null card IDs with commas and trims the last comma, so ["a", null, "b"] gives
        // "a,b"; with no IDs the result is an empty string.
        StringBuffer sbr = new StringBuffer();
        for (String str : imageIdList) {
            if (str != null) {
                sbr.append(str + ",");
            }
        }
        if (sbr.length() > 0) {
            return sbr.substring(0, sbr.toString().length() - 1);
        }
        return sbr.toString();
    }

    @Override
    public void upLoadCompanyInfoSuccess() {
        // Closes the screen once the save is reported as successful.
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only editName has this watcher, so name edits enable the save label while other text
        // fields do not.
        setRightTxtType();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onImageToCameraListener(int position) {
        // Add and replace taps both remember the card index and open the picker as type 4, so the
        // new image overwrites that index in newFile and imageIdList.
        positionCard = position;
        selectImage(4);
    }

    @Override
    public void onReplaceImage(int position) {
        positionCard = position;
        selectImage(4);
    }
}
