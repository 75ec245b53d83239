/*
 * Builds the ask-a-question form: a title and detail field, an optional whole-number reward, a
 * visibility toggle and a four-column grid of up to four images. The presenter starts the image
 * grid. Each picked or captured photo is compressed, placed in its grid slot and uploaded, and the
 * returned id is stored in a list kept index-aligned with the file list. The publish button acts
 * only after an edit or click has enabled it. It then needs a stored user id, checks the text
 * fields and hands a parameter map to the presenter, which calls back on success.
 */
package com.mitavio.xinglinmedia.activity.kepu.ask;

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
import android.widget.FrameLayout;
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
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.adapter.UploadArticleAdapter;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.ActionSheetDialog;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public class AskQuestionActivity extends BaseActivity<AskQuestionPresenter> implements AskQuestionContract.View, ITakePhotoHandle.TakeResultListener, UploadArticleAdapter.OnImageItemClickListener, TextWatcher {
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_details)
    EditText editDetails;
    @BindView(R.id.img_use_money)
    ImageView imgUseMoney;
    @BindView(R.id.img_minus)
    ImageView imgMinus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.img_every_see)
    ImageView imgEverySee;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.frame_pay_show)
    FrameLayout framePayShow;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerView;
    private UploadArticleAdapter mAdapter;
    private XTakePhoto mXTakePhoto;
    /**
     * Grid slot the next picked photo is written to; set in onImageToCameraListener before the
     * picker opens and read in takeSuccess.
     */
    private int position;
    private String uid;
    /**
     * Turned on by setSubmitType on any edit or option click and off again right after a send
     * attempt, so a second tap does nothing until the form changes.
     */
    private boolean isCanSubmit;//是否可以响应提交按钮
    /**
     * Last value computed by changeMoney; the request reads the label text, not this field.
     */
    private int money;
    private String note = "1、请放心本次提问为匿名提问！\n2、问题发出4天后，回答人数在1人以上，您未选出最佳答案，杏林大汇会将您的赏金均分给所有答题者。\n3、问题发出11天后仍无人回答，金币将自动返回到您的账户。";


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ask_question;
    }

    @Override
    protected AskQuestionPresenter initPresenter() {
        return new AskQuestionPresenter();
    }

    @Override
    protected void initView() {
        setTitleName("提问");
        // Starts grey; setSubmitType turns it black once the form is touched.
        setTitleRightTvbtnName("发布", "#999999");
        imgEverySee.setSelected(true);
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCanSubmit) {
                    // uid is refreshed in onResume, so after the login screen returns the next tap
                    // sees the new value.
                    if (TextUtils.isEmpty(uid)) {
                        KeyBoardUtils.hideKeyBoard(mTitleRightBtn);
                        new PopNormalWindow.Builder(AskQuestionActivity.this, tvNote)
                                .setContentText("未登录，请先登录")
                                .setLeftText("取消")
                                .setRightText("确定")
                                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                                    @Override
                                    public void onRightClickListener() {
                                        openActivity(LoginActivity.class);
                                    }

                                    @Override
                                    public void onLeftClickListener() {

                                    }
                                })
                                .build();
                    } else {
                        sendQuestion();
                        // Cleared even when sendQuestion rejects an empty field, so the user must
                        // edit again before retrying.
                        isCanSubmit = false;
                    }
                }
            }
        });
        mXTakePhoto = XTakePhoto.with(this);
        // Paid mode and both stepper buttons start selected, as does public visibility above.
        imgUseMoney.setSelected(true);
        imgAdd.setSelected(true);
        imgMinus.setSelected(true);
        tvNote.setText(note);
        // Both fields share this activity as watcher; only onTextChanged acts, by enabling
        // publishing.
        editTitle.addTextChangedListener(this);
        editDetails.addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so a login done in LoginActivity is seen when this screen comes
        // back; an empty value means not logged in.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    @OnClick({R.id.img_every_see, R.id.img_use_money, R.id.img_minus, R.id.img_add})
    public void onViewClicked(View view) {
        // Runs before the switch, so any of these clicks enables publishing even when it changes
        // nothing, such as minus at 1.
        setSubmitType();
        switch (view.getId()) {
            case R.id.img_use_money:
                imgUseMoney.setSelected(imgUseMoney.isSelected() ? false : true);
                // Turning paid mode off also clears public visibility and turning it on sets it;
                // the user can still flip visibility afterwards.
                imgEverySee.setSelected(imgUseMoney.isSelected());
                changeMoneyType();
                break;
            case R.id.img_minus:
                changeMoney(false);
                break;
            case R.id.img_add:
                changeMoney(true);
                break;
            case R.id.img_every_see:
                imgEverySee.setSelected(imgEverySee.isSelected() ? false : true);
                break;
        }

    }


    @Override
    public void setSubmitType() {
        isCanSubmit = true;
        setTitleRightTvbtnName("发布", "#000000");
    }


    /**
     * 改变金额
     */
    @Override
    public void changeMoney(boolean isAdd) {
        // Starts from the shown label, so the label holds the amount between clicks. Example:
        // label 1 and minus leaves 1 and shows a toast; label 5 and plus gives 6. There is no
        // upper limit.
        money = Integer.parseInt(tvMoney.getText().toString());
        if (isAdd) {
            money += 1;
        } else {
            if (money > 1) {
                money -= 1;
            } else {
                ToastUtil.showToastCenter(mContext, "不能再减少了");
            }
        }


        tvMoney.setText(String.valueOf(money));
    }

    /**
     * 改变金额类型
     */
    @Override
    public void changeMoneyType() {
        // With paid mode off the stepper is greyed and made unclickable and the pay frame is
        // hidden; sendQuestion then leaves out the cash field.
        boolean flag = imgUseMoney.isSelected();
        imgMinus.setSelected(flag);
        imgAdd.setSelected(flag);
        imgMinus.setClickable(flag);
        imgAdd.setClickable(flag);
        tvMoney.setTextColor(flag ? Color.parseColor("#000000") : Color.parseColor("#999999"));
        framePayShow.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (!flag) {
            ToastUtil.showToastCenter(mContext, "免费提问\n回复率可能不高哦");
        }
    }

    @Override
    public void initImgRecycler() {
        // Puts one null open slot into the empty lists so the grid starts with one cell.
        isAddItem();
        // 初始化recyclerView等
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Every later change to newFile in this class is followed by notifyDataSetChanged to
        // redraw the grid.
        mAdapter = new UploadArticleAdapter(this, R.layout.item_help_write, newFile);
        mAdapter.updataImg(R.mipmap.icon_ask_add_img);
        recyclerView.setAdapter(mAdapter);
        //设置item 点击事件
        mAdapter.setListener(this);
    }

    @Override
    public String initImages() {
        // Joins upload ids in slot order. The entry at index 0 goes in bare and each later
        // non-null id gets a leading comma, so null slots, such as the trailing open slot or an
        // upload still in flight, are left out. Example: [a, b, null] gives i=0 "a", i=1 ",b", i=2
        // skipped, so "a,b". A one-element list gives its id or an empty string.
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
                        } else {
                            if (i == 0) {
                                imgs.append(imageIdList.get(i));
                            } else {
                                imgs.append("," + imageIdList.get(i));
                            }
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
     * 发送提问
     */
    @Override
    public void sendQuestion() {
        // Title is checked before details, so only the first empty field is reported, and nothing
        // is sent in either case.
        if (TextUtils.isEmpty(editTitle.getText().toString())) {
            ToastUtil.showToastCenter("请输入问题标题");
        } else if (TextUtils.isEmpty(editDetails.getText().toString())) {
            ToastUtil.showToastCenter("请输入问题详情");
        } else {
            Map<String, String> map = new HashMap<>();
            // c and f are sent as given next to the form fields; uid is non-empty here because the
            // publish handler checks it first.
            map.put("c", "question");
            map.put("f", "add");
            map.put("uid", uid);
            map.put("title", editTitle.getText().toString());
            map.put("body", editDetails.getText().toString());
            map.put("images", initImages());
            if (imgUseMoney.isSelected()) {
                // Sent only in paid mode, as the label text.
                map.put("cash", tvMoney.getText().toString());
            }
            // "1" when the visibility toggle is selected, else "0".
            map.put("public", imgEverySee.isSelected() ? "1" : "0");
            mPresenter.sendQuestion(map);
        }
    }

    /**
     * Image slots in grid order. A null entry is the open slot, and isAddItem adds one only when
     * none exists, so there is at most one.
     */
    private List<File> newFile = new ArrayList<>();
    /**
     * Upload ids kept index-aligned with newFile: every add and remove is made on both lists, and
     * an entry stays null until its upload returns.
     */
    private List<String> imageIdList = new ArrayList<>();

    /**
     * Stores the id at the slot that currently holds the uploaded file.
     */
    @Override
    public void upLoadImageSuccess(ImageBean bean, File file) {
        String imageId = bean.getM_ImageID();
        // If the file was deleted or replaced meanwhile, the id is not stored.
        int index = newFile.indexOf(file);
        if (index >= 0) {
            imageIdList.set(index, imageId);
        }
    }


    /**
     * 发送问题成功
     */
    @Override
    public void sendQuestionSuccess() {
        ToastUtil.showToastCenter(mContext, "提交成功");
        // Returns RESULT_CANCELED to the caller, then closes the form.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void takeSuccess(TResult tResult) {
        // Picking a photo counts as an edit and enables publishing.
        setSubmitType();
        // 通过图片路径获取图片
        final String path = tResult.getImage().getOriginalPath();
        try {
            // Luban returns a compressed copy of the picked file, and only that copy is shown and
            // uploaded; an IOException leaves the slot unchanged.
            File compressedImgFile = Luban.with(this)
                    .get(path);
            if (compressedImgFile != null) {
                // Replaces whatever the slot held, the open slot or an earlier image; isAddItem
                // then adds a new open slot while fewer than four remain. Example: [f1, null] at
                // position 1 becomes [f1, f2, null]; [f1, f2, f3, null] at position 3 becomes four
                // images with no open slot.
                newFile.set(position, compressedImgFile);
                isAddItem();
                // upLoadImageSuccess matches the result back by this File, because the slot index
                // shifts if an earlier image is deleted before the reply arrives.
                mPresenter.upload(compressedImgFile);
                mAdapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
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
     * 删除图片
     */
    @Override
    public void onDeleteItemListener(int position) {
        //当删除某个item 时，需要强制刷新adapter
        newFile.remove(position);
        // Removed from both lists at the same index to keep them aligned; if the grid was full,
        // isAddItem then restores an open slot.
        imageIdList.remove(position);
        isAddItem();
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 添加图片监听
     */
    @Override
    public void onImageToCameraListener(int position) {
        // Remembered for takeSuccess, which writes to this index.
        this.position = position;
        try {
            new ActionSheetDialog(this).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照",
                            ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Capture target is a timestamp-named JPEG in a temp folder on
                                    // external storage, and the folder is created if missing.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                    Uri imageUri = Uri.fromFile(file);
                                    // Both picker paths report back through takeSuccess, takeFail
                                    // or takeCancel.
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
                            }).show();
        } catch (Exception e) {
            Log.e("uploadException", e.getMessage());
        }
    }

    /**
     * 判断是否可以添加图片
     */
    private void isAddItem() {
        // Counts open (null) slots. A new one is appended to both lists only when none exists and
        // the list holds fewer than four entries, which caps the grid at four cells.
        int sum = 0;
        for (int i = 0; i < newFile.size(); i++) {
            Object object = newFile.get(i);
            if (object == null) {
                sum++;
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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * text改变中
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Any keystroke in either field enables publishing, including one that empties the field.
        setSubmitType();
    }


    @Override
    public void afterTextChanged(Editable editable) {

    }
}
