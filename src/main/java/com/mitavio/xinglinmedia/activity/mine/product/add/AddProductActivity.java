/*
 * Screen for creating or editing a service or product entry: a name, up to four cover images in a
 * horizontal list, one detail image and an off-shelf toggle. Each picked image is compressed with
 * Luban and uploaded through the presenter, and the returned id is stored according to pictureType
 * and position. The local file is shown in the meantime. newFile (what the adapter shows) and
 * imageIdList (the ids sent as cover) are kept slot for slot, and a null in both marks the
 * trailing add slot. Saving validates, builds a form map and submits once until the presenter
 * reports failure; success closes the screen.
 */
package com.mitavio.xinglinmedia.activity.mine.product.add;

import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.mitavio.xinglinmedia.adapter.UploadUserAdapter;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddProductActivity extends BaseActivity<AddProductPresenter> implements AddProductContract.View, ITakePhotoHandle.TakeResultListener, UploadUserAdapter.OnImageItemClickListener {


    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.recycler_banner)
    RecyclerView recyclerBanner;
    @BindView(R.id.tv_banner_size)
    TextView tvBannerSize;
    @BindView(R.id.img_detail)
    ImageView imgDetail;
    @BindView(R.id.img_down)
    ImageView imgDown;
    private UploadUserAdapter mAdapter;
    /**
     * Adapter data: a String url for covers loaded from the intent, a File for a newly picked
     * cover, or null for the add slot.
     */
    private List<Object> newFile = new ArrayList<>();
    /**
     * Cover image ids, one per newFile slot at the same index; each stays null until that slot's
     * upload returns an id.
     */
    private List<String> imageIdList = new ArrayList<>();
    private XTakePhoto mXTakePhoto;
    private String detailID;
    /**
     * Value sent as "enabled": "1" by default, "0" while the off-shelf toggle imgDown is selected.
     */
    private String downType = "1";
    /**
     * Sent as the "type" field; read from the "current_position" extra, 0 if absent.
     */
    private int type;
    /**
     * Id of the entry being edited; set only when an existing bean came in, and only then sent as
     * rowid.
     */
    private String rowId;
    /**
     * Guards against a double submit: it is cleared on the save tap and set again only by
     * submitFail.
     */
    private boolean isCanSubmit = true;
    private String enterpriseId;
    private ServiceAndProductBean.DataBean bean;
    /**
     * 0 means the detail image and 1 a cover; set by selectImage and read when the pick and upload
     * results return.
     */
    private int pictureType;
    /**
     * Cover slot being replaced, set by the adapter callbacks before selectImage(1).
     */
    private int position;
    private String role;


    @Override
    protected void initView() {
        setTitleName("");
        setTitleRightTvbtnName("保存", Color.parseColor("#333333"));
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInfo() && isCanSubmit) {
                    isCanSubmit =false;
                    submitServiceOrProduct();
                }
            }
        });
        mXTakePhoto = XTakePhoto.with(this);
        type = getIntent().getIntExtra("current_position", 0);
        enterpriseId = SharePreferenceUtil.get(mContext, "m_EnterpriseID", "0").toString();
        role = SharePreferenceUtil.get(mContext,"role","0").toString();
        // Role "3000" gets the 690*300 banner hint; any other role gets 750*360.
        if (role.equals("3000")){
            tvBannerSize.setText("banner图（将被用为封面，请清晰表达，尺寸为690*300）");
        }else {
            tvBannerSize.setText("banner图（将被用为封面，请清晰表达，尺寸为750*360）");
        }
        // Builds the list, then fills it from the intent, or adds one empty add slot for a new
        // entry.
        getIntentValue();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_product;
    }

    @Override
    protected AddProductPresenter initPresenter() {
        return new AddProductPresenter();
    }

    /**
     * 检查输入内容
     *
     * @return T/F
     */
    private boolean checkInfo() {
        // Checks run in order: name, then the first cover id, then the detail id, and only the
        // first missing item gets a toast. A cover that was picked but whose upload has not
        // returned leaves slot 0 null and fails here.
        boolean isCan = false;
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtil.showToastCenter("请输入名称");
        } else if (imageIdList == null || imageIdList.isEmpty() || imageIdList.get(0) == null) {
            ToastUtil.showToastCenter("请上传封面");
        } else if (TextUtils.isEmpty(detailID)) {
            ToastUtil.showToastCenter("请上传详情");
        } else {
            isCan = true;
        }
        return isCan;
    }

    @Override
    public void upLoadImageSuccess(ImageBean bean) {
        String imageId = bean.getM_ImageID();
        // The result is routed by the current pictureType; for a cover the id lands at the current
        // position, the same slot the local file was put in.
        switch (pictureType) {
            case 0://详情
                detailID = imageId;
                break;
            case 1://封面
                imageIdList.set(position, imageId);
                break;
        }
    }

    @Override
    public void submitServiceOrProduct() {
        // cover is the comma-joined cover ids from getCovers, and images is the single detail id
        // from getImages.
        Map<String, String> map = new HashMap<>();
        map.put("c", "serviceandproduct");
        map.put("f", "Edit");
        map.put("enterpriseid", enterpriseId);
        map.put("type", String.valueOf(type));
        map.put("title", editName.getText().toString());
        map.put("cover", getCovers());
        map.put("images", getImages());
        map.put("enabled", downType);
        // Only an entry opened from the intent carries rowid.
        if (!TextUtils.isEmpty(rowId)) {
            map.put("rowid", rowId);
        }
        mPresenter.submit(map);

    }

    @OnClick({R.id.img_detail, R.id.img_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_detail:
                selectImage(0);
                break;
            case R.id.img_down:
                imgDown.setSelected(!imgDown.isSelected());
                downType = imgDown.isSelected() ? "0" : "1";
                break;
        }
    }

    @Override
    public void getIntentValue() {
        // initRecycler runs first so that mAdapter exists before initImage calls
        // notifyDataSetChanged on it.
        initRecycler();
        bean = (ServiceAndProductBean.DataBean) getIntent().getSerializableExtra("ServiceAndProductBean_DataBean");
        if (bean != null) {
            rowId = bean.getM_ID();
            editName.setText(bean.getM_Title());
            // An enabled value of "0" starts the toggle selected, and downType keeps "0" until the
            // user toggles it.
            boolean isDown = "0".equals(bean.getM_Enabled());
            imgDown.setSelected(isDown);
            downType = isDown ? "0" : "1";
            if (bean.getM_Images() != null && !bean.getM_Images().isEmpty()) {
                // Only the first entry of m_Images is used as the detail image.
                detailID = bean.getM_Images().get(0);
                GlideApp.with(mContext).load("http://media-api.example/image/?img=" + bean.getM_Images().get(0)).placeholder(R.mipmap.icon_empty_news2).error(R.mipmap.icon_empty_news2).into(imgDetail);
            }
            // Each cover becomes a map with its full image url for display and its raw id for
            // submit; initImage splits these into newFile and imageIdList.
            List<HashMap<String, String>> list = new ArrayList<>();
            for (int i = 0; i < bean.getM_Cover().size(); i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("url", "http://media-api.example/image/?img=" + bean.getM_Cover().get(i));
                map.put("id", bean.getM_Cover().get(i));
                list.add(map);
            }

            initImage(list);
        } else {
            // A new entry starts with one empty add slot in both lists.
            isAddItem();
        }
    }

    @Override
    public void initRecycler() {
        recyclerBanner.setNestedScrollingEnabled(false);
        mAdapter = new UploadUserAdapter(this, R.layout.item_upload_setting, newFile);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerBanner.setLayoutManager(layoutManager);
        mAdapter.updataImg(R.mipmap.icon_ask_add_img);
        recyclerBanner.setAdapter(mAdapter);
        mAdapter.setEdit(true);
        mAdapter.setListener(this);
    }

    @Override
    public void initImage(List<HashMap<String, String>> image) {
        // Expects imageIdList to be empty on entry: newFile is cleared but imageIdList is only
        // appended to, and the two must stay index-aligned.
        if (newFile != null) {
            if (newFile.size() > 0) {
                newFile.clear();
            }
        }
        for (int i = 0; i < image.size(); i++) {
            newFile.add(image.get(i).get("url"));
            imageIdList.add(image.get(i).get("id"));
        }
        // Example: two covers give newFile [url1, url2, null] and imageIdList [id1, id2, null].
        isAddItem();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectImage(int type) {
        // Stored before the dialog opens so that the later takeSuccess and upload callbacks know
        // which target the image is for.
        pictureType = type;
        try {
            new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("拍照",
                    ActionSheetDialog.SheetItemColor.Orange, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Camera output goes to a timestamped jpg under temp on external
                            // storage, and the folder is created if it is missing.
                            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                            Uri imageUri = Uri.fromFile(file);
                            mXTakePhoto.onPickFromCapture(imageUri);
                        }
                    }).addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Orange, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    mXTakePhoto.onPickFromGallery();
                }
            }).show();
        } catch (Exception e1) {
            // A failure while building or showing the dialog is only logged.
            Log.e("uploadException", e1.getMessage());
        }
    }

    @Override
    public void loadImage(Object url, ImageView imageView) {
        GlideApp.with(mContext).load(url).into(imageView);
    }

    @Override
    public void takeSuccess(TResult tResult) {
        try {
            // Compresses the picked image with a 100 KB ignore threshold before upload;
            // compression errors are ignored, so in that case nothing is uploaded or shown.
            Luban.with(this).load(tResult.getImage().getOriginalPath()).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    if (file != null) {
                        // The upload starts before the preview is shown; its id arrives later
                        // through upLoadImageSuccess.
                        mPresenter.upload(file);
                        if (pictureType == 0) {
                            loadImage(file, imgDetail);
                        } else {
                            // Replaces the slot with the local file; if that slot was the add
                            // slot, isAddItem then appends a new one while fewer than four slots
                            // exist.
                            newFile.set(position, file);
                            isAddItem();
                            mAdapter.notifyDataSetChanged();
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
        ToastUtils.show("请重新选择");
    }

    @Override
    public void takeCancel() {

    }

    /**
     * Appends a null add slot to both lists only when none exists and fewer than four slots are
     * present, which caps covers at four. Example: [f1, f2] becomes [f1, f2, null], [f1, null] is
     * left alone, and four files get no add slot.
     */
    private void isAddItem() {
        int sum = 0;
        for (int i = 0; i < newFile.size(); i++) {
            Object object = newFile.get(i);
            if (object == null) {
                sum++;
            }
        }
        if (sum == 0 && newFile.size() < 4) {
            newFile.add(null);
            imageIdList.add(null);
        }
    }

    /**
     * Both adapter callbacks record the slot and open the picker for a cover.
     */
    @Override
    public void onReplaceImage(int position) {
        this.position = position;
        selectImage(1);
    }

    @Override
    public void onImageToCameraListener(int position) {
        this.position = position;
        selectImage(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard tied to the name field whenever the screen pauses.
        KeyBoardUtils.hideKeyBoard(editName);
    }

    private String getCovers() {
        String featureValuesIds = "";
        StringBuffer sbr = new StringBuffer();
        for (String str : imageIdList) {
            if (str != null) {
                sbr.append(str + ",");
            }
        }
        // Null ids (the add slot or a slot without an uploaded id) are skipped, and only the
        // trailing comma is cut. For ids ["a","b",null] the result is "a,b".
        if (sbr.length() > 0) {
            featureValuesIds = sbr.substring(0, sbr.length() - 1);
        }
        return featureValuesIds;
    }

    private String getImages() {
        // The single detail image id; checkInfo blocks saving while it is empty.
        return detailID;
    }

    @Override
    public void submitSuccess() {
        ToastUtil.showToastCenter("保存成功");
        // Closes the screen; isCanSubmit stays false, so no second save can start.
        finish();
    }

    @Override
    public void submitFail() {
        // Re-enables saving after a failed submit, which the presenter reports after its error
        // toast.
        isCanSubmit =true;
    }

    private void setRightType() {
        isCanSubmit = true;
        setTitleRightTvbtnName("保存",Color.parseColor("#333333"));
    }

}
