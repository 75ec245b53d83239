/*
 * An edit form for one address, prefilled from a serialized bean when the intent carries one. The
 * presenter's onStart calls getIntentValue, which fills the fields and then attaches this activity
 * as a TextWatcher on the three edit texts. Any text change, or a tap on the default toggle, calls
 * setRight. setRight darkens the save button and sets isCanSave, and the save click listener
 * returns early while that flag is false.
 */
package com.mitavio.xinglinmedia.activity.mine.address.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.AddressListBean;

public class AddressEditActivity extends BaseActivity<AddressEditPresenter> implements AddressEditContract.View,TextWatcher {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.img_default)
    ImageView imgDefault;

    /**
     * Starts false and is set true only by setRight. Nothing in this class clears it, so a single
     * edit keeps save enabled.
     */
    private boolean isCanSave;
    @Override
    protected void initView() {
        setTitleName("编辑地址");
        // The grey colour marks save as not yet active; setRight repaints it black.
        setTitleRightTvbtnName("保存","#999999");

        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCanSave){
                    return;
                }

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected AddressEditPresenter initPresenter() {
        return new AddressEditPresenter();
    }

    @OnClick({R.id.tv_area, R.id.img_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_default:
                // Flipping the toggle counts as an edit, so it also enables save.
                imgDefault.setSelected(!imgDefault.isSelected());
                setRight();
                break;
            case R.id.tv_area:

                break;
        }
    }

    @Override
    public void getIntentValue() {
        if (getIntent().getSerializableExtra("AddressListBean") != null){
            AddressListBean bean = (AddressListBean)getIntent().getSerializableExtra("AddressListBean");
            editName.setText(bean.getName());
            editPhone.setText(bean.getPhone());
            tvArea.setText(bean.getArea());
            editAddress.setText(bean.getAddress());
            // Only the exact string "1" selects the toggle; null or any other value leaves it
            // unselected.
            imgDefault.setSelected("1".equals(bean.getIsDefault()));
        }
        // Added after the fields are filled, so only the user's own edits enable save.
        editName.addTextChangedListener(this);
        editPhone.addTextChangedListener(this);
        editAddress.addTextChangedListener(this);
    }

    private void setRight(){
        setTitleRightTvbtnName("保存","#000000");
        isCanSave = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every keystroke, deletions included, so clearing a field also enables save.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setRight();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
