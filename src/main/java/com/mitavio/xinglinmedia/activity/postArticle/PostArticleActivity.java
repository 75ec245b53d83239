/*
 * Lets the user write a title and body, attach up to three images in a three-column grid, and
 * publish the article under a department. Images are picked through XTakePhoto and compressed with
 * Luban into the slot chosen by the last tap. Each compressed image is uploaded at once through
 * the presenter, whose callback stores the returned image id at that file's index. newFile and
 * imageIdList are parallel lists that keep the same size, and a trailing null in both marks the
 * add tile. Publishing joins the stored ids and sends them with the text, user id and department
 * id.
 */
package com.mitavio.xinglinmedia.activity.postArticle;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtils;
import com.jph.takephoto.app.ITakePhotoHandle;
import com.jph.takephoto.app.XTakePhoto;
import com.jph.takephoto.model.TResult;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.UploadArticleAdapter;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.fragment.doctorsCircle.DoctorsCircleFragment;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布文章界面
 */

public class PostArticleActivity extends BaseActivity<PostArticlePresenter> implements PostArticleContract.View, ITakePhotoHandle.TakeResultListener, UploadArticleAdapter.OnImageItemClickListener {

    @BindView(R.id.upload_article_rec)
    RecyclerView uploadArticleRec;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    private XTakePhoto mXTakePhoto;

    private UploadArticleAdapter adapter;
    /**
     * Grid data shared with the adapter; entries are compressed images, and a null entry stands
     * for the add tile.
     */
    private List<File> newFile = new ArrayList<>();
    /**
     * Server image ids, kept at the same index as newFile; an entry stays null until that slot's
     * upload succeeds.
     */
    private List<String> imageIdList = new ArrayList<>();
    /**
     * Slot chosen by the last tap; the compress callback writes into this index, so a second tap
     * before it finishes redirects the result.
     */
    private int position;//选择图片的位置
    private String departmentId;//科室ID
    private String uid;//用户ID

    @Override
    protected void initView() {
        setTitleBarVisibility(View.GONE);
        mXTakePhoto = XTakePhoto.with(this);
        // The department id comes from the launching intent and is sent as it is, so it is null
        // when the extra is missing.
        departmentId = getIntent().getStringExtra("departmentId");
        // Reads the saved user id with an empty default, so an empty uid later means the user is
        // not logged in.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_post_article;
    }

    @Override
    protected PostArticlePresenter initPresenter() {
        return new PostArticlePresenter();
    }


    /**
     * The left title-bar button closes the screen without sending anything; the right one
     * publishes.
     */
    @OnClick({R.id.tv_lefts, R.id.tv_rights})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lefts:
                finish();
                break;
            case R.id.tv_rights:
                postArticle();
                break;
        }
    }

    @Override
    public void takeSuccess(TResult tResult) {
        try {
            // Compresses the picked file from its original path; ignoreBy(100) is Luban's size
            // threshold in kilobytes, below which the image is returned uncompressed.
            Luban.with(this).load(tResult.getImage().getOriginalPath()).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    if (file != null) {
                        // Fills the tapped slot, which is either the add tile or an image being
                        // replaced; its imageIdList entry keeps its old value until the new upload
                        // returns.
                        newFile.set(position, file);
                        // If the filled slot was the add tile, this appends a new tile while fewer
                        // than three slots exist.
                        isAddItem();
                        // Upload starts per image as soon as it is compressed; the returned id is
                        // stored later at the slot that holds this file.
                        mPresenter.upload(file);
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
    public void takeFail(TResult tResult, String msg) {
        ToastUtils.show("请重新选择");
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void initAdapter() {
        // Seeds both lists with the first add tile before the adapter sees newFile.
        isAddItem();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        uploadArticleRec.setLayoutManager(layoutManager);
        // The adapter is given newFile itself, so later edits to the list need only
        // notifyDataSetChanged.
        adapter = new UploadArticleAdapter(this, R.layout.item_upload_article, newFile);
        uploadArticleRec.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void upLoadImageSuccess(ImageBean bean, File file) {
        // Writes the server image id into the slot that still holds the uploaded file.
        int index = newFile.indexOf(file);
        // A slot that was deleted or replaced before the response gives -1, and the id is dropped.
        if (index >= 0) {
            imageIdList.set(index, bean.getM_ImageID());
        }
    }

    @Override
    public void postArticle() {
        String title = editTitle.getText().toString();
        String content = editContent.getText().toString();
        // Checks the login first, then a non-empty title and body; either failure only shows a
        // toast.
        if (!TextUtils.isEmpty(uid)) {
            if (!title.equals("") && !content.equals("")) {
                StringBuffer certificateId = new StringBuffer();
                // Joins non-null ids with commas and skips the null add tile: for [A, B, null],
                // step 0 appends A, step 1 appends ,B and step 2 is skipped, giving A,B.
                for (int i = 0; i < imageIdList.size(); i++) {
                    if (imageIdList.get(i) != null) {
                        if (i == imageIdList.size() - 1) {
                            certificateId.append("," + imageIdList.get(i));
                        } else {
                            if (i == 0) {
                                certificateId.append(imageIdList.get(i));
                            } else {
                                certificateId.append("," + imageIdList.get(i));
                            }
                        }
                    }
                }
                if (certificateId == null) {
                    certificateId.append("");
                }

                Map<String, String> map = new HashMap<>();
                map.put("uid", uid);
                map.put("departmentid", departmentId);
                map.put("title", title);
                map.put("body", content);
                map.put("blogimages", certificateId.toString());
                mPresenter.sendBlog(map);
            } else {
                ToastUtils.show("请输入标题或内容");
            }
        } else {
            ToastUtils.show("请登录");
        }

    }

    @Override
    public void postArticleSuccess() {
        ToastUtils.show("发布成功");
        Intent intent = new Intent(getApplicationContext(), DoctorsCircleFragment.class);
        // Returns result code 20 to the launching screen before closing.
        setResult(20, intent);
        finish();
    }

    @Override
    public void onDeleteItemListener(int position) {
        // Removes the same index from both lists so that ids stay aligned with files; isAddItem
        // then restores the add tile if the grid had been full.
        newFile.remove(position);
        imageIdList.remove(position);
        isAddItem();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onImageToCameraListener(int position) {
        // Remembers the slot for takeSuccess, which runs after the picker returns.
        this.position = position;
        try {
            new ActionSheetDialog(PostArticleActivity.this).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    //调用相机
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists())
                                        file.getParentFile().mkdirs();
                                    Uri imageUri = Uri.fromFile(file);
                                    mXTakePhoto.onPickFromCapture(imageUri);
                                }
                            })
                    .addSheetItem("从相册中选取",
                            ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    mXTakePhoto.onPickFromGallery();
                                }
                            })
                    .show();

        } catch (Exception e1) {
            Log.e("uploadException", e1.getMessage());
        }
    }


    //判断是否有加号图标
    private void isAddItem() {
        //判断是否有加号，没有且不足3项则添加
        int sum = 0;
        // Counts null slots; at most one can exist, because a tile is added only when none is
        // present.
        for (int i = 0; i < newFile.size(); i++) {
            Object object = newFile.get(i);
            if (object == null) {
                sum++;
            }
        }
        // Adds the tile only when none exists and fewer than three slots are in use: with two
        // images and no tile, the size goes from 2 to 3, while three images leave no tile.
        if (sum == 0 && newFile.size() < 3) {
            newFile.add(null);
            imageIdList.add(null);
        }
    }
}
