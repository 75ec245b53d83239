/*
 * Composes and posts a circle message with an optional title and up to nine photos. Each grid tile
 * is backed by two parallel lists, newFile for the local file and imageIdList for the id the
 * server returns, with a trailing null slot that shows the add-photo tile. Tapping a tile stores
 * its index and opens the camera or gallery. takeSuccess compresses the chosen image with Luban,
 * puts it in that slot and uploads it at once, and upLoadImageSuccess later records the id. The
 * publish button validates the text, then sends the text fields and the comma-joined ids through
 * the presenter.
 */
package com.mitavio.xinglinmedia.activity.metting.post;

import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.example.core.utils.ToastUtils;
import com.jph.takephoto.app.ITakePhotoHandle;
import com.jph.takephoto.app.XTakePhoto;
import com.jph.takephoto.model.TResult;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.UploadArticleAdapter;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * 发布 圈子 消息
 */
public class PostCircleActivity extends BaseActivity<PostCirclePresenter>
        implements PostCircleContract.View, ITakePhotoHandle.TakeResultListener, UploadArticleAdapter.OnImageItemClickListener, TextWatcher {
    @BindView(R.id.img_control)
    ImageView imgControl;
    @BindView(R.id.frame_up)
    FrameLayout frameUp;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_info)
    EditText editInfo;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private UploadArticleAdapter mAdapter;
    private XTakePhoto mXTakePhoto;
    /**
     * Kept the same length as imageIdList by every add and remove; a null entry is the add-photo
     * slot, and this same list object is handed to the adapter.
     */
    private List<File> newFile = new ArrayList<>();    //获取拍照的图片
    /**
     * Entry i holds the server id for newFile entry i, or null until that upload succeeds.
     */
    private List<String> imageIdList = new ArrayList<>();   //上传图片 -- 返回的Id
    /**
     * Set when a tile is tapped. takeSuccess writes into this index.
     */
    private int position;      //当前被选中的图片
    /**
     * Only onTextChanged sets this true and only checkInfo sets it false, so publishing needs
     * valid text typed earlier and a passing check at click time.
     */
    private boolean isSubmit;  //是否发布
    private String departmentId;
    private String uid;

    @Override
    protected void initView() {
        KeyBoardUtils.hideKeyBoard(imgControl);
        setTitleName("");
        setTitleRightTvbtnName("发布","#999999");
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkInfo runs first so that a failed check turns isSubmit off before the send
                // decision.
                checkInfo();
                if (isSubmit)
                    sendBlog();
            }
        });
        mXTakePhoto = XTakePhoto.with(this);
        editTitle.addTextChangedListener(this);
        editInfo.addTextChangedListener(this);
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        // Passed on unchanged as departmentid when posting.
        departmentId = getIntent().getStringExtra("department_id");

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fabu_circle;
    }


    @Override
    protected PostCirclePresenter initPresenter() {
        return new PostCirclePresenter();
    }

    @Override
    public void initRecycler() {
        // Adds the first empty slot before the adapter receives newFile, so the grid opens with
        // one add-photo tile.
        isAddItem();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(layoutManager);
        recycler.setNestedScrollingEnabled(false);
        mAdapter = new UploadArticleAdapter(this, R.layout.item_help_write, newFile);
        mAdapter.updataImg(R.mipmap.icon_take_photo);
        recycler.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    @Override
    public void checkInfo() {
        // A title is required only while the imgControl toggle is selected; the body text is
        // always required.
        if (imgControl.isSelected() && TextUtils.isEmpty(editTitle.getText().toString())) {
            ToastUtil.showToastCenter("请输入问题题目");
            isSubmit = false;
        }
        if (TextUtils.isEmpty(editInfo.getText().toString())) {
            ToastUtil.showToastCenter("请输入您的想法");
            isSubmit = false;
        }
    }

    @Override
    public void selectImage() {
        try {
            new ActionSheetDialog(this).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Each capture gets a new timestamped file under temp on
                                    // external storage, and the parent directory is created if it
                                    // is missing.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                    Uri imageUri = Uri.fromFile(file);
                                    mXTakePhoto.onPickFromCapture(imageUri);
                                }
                            })
                    .addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Blue,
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
    public void upLoadImageSuccess(ImageBean bean, File file) {
        String imageId = bean.getM_ImageID();
        // The server id goes into the slot that still holds the uploaded file in newFile.
        int index = newFile.indexOf(file);
        // A file deleted before its upload returned is no longer found, so its id is discarded.
        if (index >= 0) {
            imageIdList.set(index, imageId);
        }

    }


    @Override
    public void sendBlog() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("departmentid", departmentId);
        map.put("title", editTitle.getText().toString());
        map.put("body", editInfo.getText().toString());
        map.put("blogimages", getBlogImages());
        // top is "1" while the imgControl toggle is selected, otherwise "0".
        map.put("top", imgControl.isSelected() ? "1" : "0");
        mPresenter.sendBlog(map);
    }

    @Override
    public void sendBlogSuccess() {
        ToastUtil.showToastCenter("发布成功");
        // Result code 102 is returned to the caller before the screen closes.
        setResult(102);
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The limit depends on which field has focus: 50 for the title, 1000 for the body, 0 if
        // neither. The toast fires only on exact equality, for example when the 50th title
        // character is typed.
        int maxLength = 0;
        if (editTitle.hasFocus())
            maxLength = 50;
        if (editInfo.hasFocus())
            maxLength = 1000;
        if (s.length() == maxLength)
            ToastUtil.showToastCenter("最多输入" + maxLength + "个字");
        // Both branches need a non-empty body, so publishing is enabled and the button text
        // darkens as soon as the body has text, with or without a title.
        if (imgControl.isSelected() && !TextUtils.isEmpty(editTitle.getText().toString())&&!TextUtils.isEmpty(editInfo.getText().toString())){
            isSubmit = true;
            setTitleRightTvbtnName("发布","#000000");
        }else if (!TextUtils.isEmpty(editInfo.getText().toString())){
            isSubmit = true;
            setTitleRightTvbtnName("发布","#000000");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Joins the usable ids with commas, skipping null slots and the literal text "null"; for
     * example ["a", null, "b"] gives "a,b", and no ids give "".
     */
    private String getBlogImages() {
        StringBuffer sbr = new StringBuffer();
        for (String str : imageIdList) {
            if (!TextUtils.isEmpty(str) && !"null".equals(str))
                sbr.append(str + ",");
        }
        String str = "";
        if (!TextUtils.isEmpty(sbr)) {
            // Drops the trailing comma left by the loop.
            str = sbr.substring(0, sbr.length() - 1);
        }
        return str;
    }

    @Override
    public void takeSuccess(TResult tResult) {
        String path = tResult.getImage().getOriginalPath();
        File file = null;
        try {
            // Luban compresses the image on this thread; if it throws IOException, the photo is
            // dropped and no slot changes.
            file = Luban.with(this).get(path);
            if (file != null) {
                // Replaces the slot at the tapped index, which is either the trailing null slot or
                // an existing photo being replaced. isAddItem then appends a fresh empty slot if
                // none is left.
                newFile.set(position, file);
                isAddItem();
                // The upload starts only after the file is in newFile, so upLoadImageSuccess can
                // find it with indexOf.
                mPresenter.upload(file);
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
        // Both lists drop the same index to stay aligned; for example, deleting one photo from a
        // full grid of nine leaves eight, and isAddItem restores the add tile.
        imageIdList.remove(position);
        newFile.remove(position);
        isAddItem();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageToCameraListener(int position) {
        this.position = position;
        selectImage();
    }

    /*添加新增圆圈图标*/
    private void isAddItem() {
        // Counts the null slots; a new one is appended only when there is none and fewer than nine
        // slots are in use, so both lists never exceed nine entries.
        int sum = 0;
        for (int i = 0; i < newFile.size(); i++) {
            File file = newFile.get(i);
            if (file == null) sum++;
        }
        if (sum == 0 && newFile.size() < 9) {
            newFile.add(null);
            imageIdList.add(null);
        }
    }

    @OnClick(R.id.img_control)
    public void onViewClicked() {
        KeyBoardUtils.hideKeyBoard(imgControl);
        // Flips the toggle; the title field is visible and focusable only while the toggle is
        // selected.
        imgControl.setSelected(!imgControl.isSelected());
        editTitle.requestFocus();
        editTitle.setFocusable(imgControl.isSelected());
        editTitle.setVisibility(!imgControl.isSelected()? View.GONE:View.VISIBLE);
    }
}
