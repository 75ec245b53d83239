/*
 * Feedback form with a phone number, message text and up to four images, sent through
 * HelpWritePresenter. newFile holds the images and imageIdList their server ids. These are
 * parallel lists with one slot per image, where a single null entry is the empty slot the next
 * image fills. Picking a slot records its index; a camera or gallery image is compressed with
 * Luban, stored in that slot and uploaded. The returned id lands in the matching slot of
 * imageIdList. Submitting requires both fields filled and an 11-character phone, then posts phone,
 * body and comma-joined ids.
 */
package com.mitavio.xinglinmedia.activity.mine.help.write;

import android.graphics.Color;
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
import android.widget.TextView;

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
import com.mitavio.xinglinmedia.view.ActionSheetDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

//帮助和反馈
public class HelpWriteActivity extends BaseActivity<HelpWritePresenter> implements HelpWriteContract.View, ITakePhotoHandle.TakeResultListener, UploadArticleAdapter.OnImageItemClickListener,
        TextWatcher {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    /**
     * True only while both edit fields are non-empty, and the submit click does nothing otherwise.
     * It is kept up to date by onTextChanged.
     */
    private boolean flag;
    private XTakePhoto mXTakePhoto;
    private UploadArticleAdapter mAdapter;
    /**
     * newFile and imageIdList always change together, so index i in one matches index i in the
     * other.
     */
    private List<File> newFile = new ArrayList<>();
    private List<String> imageIdList = new ArrayList<>();
    /**
     * Slot index chosen in onImageToCameraListener; the next picked image goes there.
     */
    private int position;//记录刷新图片的位置
    private StringBuffer certificateId;
    @Override
    protected void initView() {
        setTitleName("帮助和反馈");
        mXTakePhoto = XTakePhoto.with(this);
        editInput.addTextChangedListener(this);
        editPhone.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help_write;
    }

    @Override
    protected HelpWritePresenter initPresenter() {
        return new HelpWritePresenter();
    }

    @Override
    public void initRecycler() {
        // Runs before the adapter is built, so the grid starts with one empty slot: both lists are
        // [null].
        isAddItem();
        // Four columns match the four-slot cap in isAddItem.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new UploadArticleAdapter(this, R.layout.item_help_write, newFile);
        mAdapter.updataImg(R.mipmap.icon_take_photo);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if(flag){
                  // Counts characters, not digits. For example, a 10-character entry shows the
                  // toast and nothing is sent.
                  if(11!=editPhone.getText().length()){
                      ToastUtils.show("请输入11位手机号");
                      return;
                  }
                    certificateId = new StringBuffer();
                    if (imageIdList.size() > 0) {
                        //循环拼接图片id
                        if (imageIdList.size() == 1) {
                            if (imageIdList.get(0) != null) {
                                certificateId.append(imageIdList.get(0));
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
                    // The server receives the keys phone, body and images.
                    Map<String,String> map = new HashMap<>();
                    map.put("phone",editPhone.getText().toString());
                    map.put("body",editInput.getText().toString());
                    map.put("images",certificateId.toString());
                    mPresenter.feedBack(map);
                }
                break;

        }
    }

    /**
     * Unlike onImageToCameraListener, this leaves position as it is, so the image goes to
     * whichever slot was last chosen.
     */
    @Override
    public void selectImage() {
        try {
            new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Orange, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Camera output goes to a timestamp-named jpg under temp on external
                            // storage, and the folder is created first if it is absent.
                            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                            Uri imageUri = Uri.fromFile(file);
                            mXTakePhoto.onPickFromCapture(imageUri);
                        }
                    })
                    .addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Orange, new ActionSheetDialog.OnSheetItemClickListener() {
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
    public void feedBackSuccess() {
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public void upLoadImageSuccess(ImageBean bean, File file) {
        // The id goes to the slot that now holds the uploaded file; if that image was deleted
        // meanwhile, the id is dropped.
        String imageId = bean.getM_ImageID();
        int index = newFile.indexOf(file);
        if (index >= 0) {
            imageIdList.set(index, imageId);
        }
    }

    @Override
    public void takeSuccess(TResult tResult) {
        String path = tResult.getImage().getOriginalPath();
        try {
            // Luban compresses on the calling thread and may throw IOException. In that case the
            // stack trace is printed and the slot is left untouched.
            File compressedFile = Luban.with(this).get(path);
            if (compressedFile != null) {
                // Fills the chosen slot, usually the null one. imageIdList keeps that slot's old
                // value until the new upload reports back.
                newFile.set(position, compressedFile);
                // Adds a fresh empty slot while under four. For example, [null] at slot 0 becomes
                // [f1] and then [f1,null]. With four images, [f1,f2,f3,f4] gets no new slot.
                isAddItem();
                // Uploaded after the file is stored, so upLoadImageSuccess can find it with
                // indexOf.
                mPresenter.upload(compressedFile);
                mAdapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeFail(TResult tResult, String message) {
        ToastUtils.show("请重新选择");
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onDeleteItemListener(int position) {
        // Both lists drop the same index to stay aligned. isAddItem then restores an empty slot if
        // none is left. For example, deleting index 1 of [f1,f2,f3,f4] gives [f1,f3,f4], then
        // [f1,f3,f4,null].
        newFile.remove(position);
        imageIdList.remove(position);
        isAddItem();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageToCameraListener(int position) {
        this.position = position;
        try {
            // The dialog can be closed only by choosing an option, since cancel and outside-touch
            // are both off.
            new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                            Uri imageUri = Uri.fromFile(file);
                            mXTakePhoto.onPickFromCapture(imageUri);
                        }
                    })
                    .addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mXTakePhoto.onPickFromGallery();
                        }
                    }).show();
        } catch (Exception e) {
            Log.e("uploadException", e.getMessage());
        }
    }

    /**
     * Counts null entries and appends one null to both lists only when none exists and fewer than
     * four slots are present. So there are never more than four slots or more than one empty slot.
     */
    private void isAddItem() {
        int sum = 0;
        for (int i = 0; i < newFile.size(); i++) {
            Object object = newFile.get(i);
            if (object == null) {
                sum = sum + 1;
            }
        }
        if (sum == 0) {
            if (newFile.size() < 4) {
                newFile.add(null);
                imageIdList.add(null);
            }
        }
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Both fields share this watcher and charSequence is whichever field changed. The counter
        // therefore updates only while the message field has focus, so phone typing does not
        // overwrite it.
        if (editInput.hasFocus()) { // 这里只处理有焦点的情况
            int len = charSequence.length();
            // The counter only displays the length; no 200-character limit is applied here.
            tvTextNum.setText(len + "/200");
        }
        // Reads both fields directly because the changed text alone cannot tell whether the other
        // field is filled. The submit label is dark when enabled and light grey when not.
        if(!TextUtils.isEmpty(editPhone.getText().toString())&&!TextUtils.isEmpty(editInput.getText().toString())){
            tvSubmit.setTextColor(Color.parseColor("#333333"));
            flag = true;
        }else {
            flag = false;
            tvSubmit.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
