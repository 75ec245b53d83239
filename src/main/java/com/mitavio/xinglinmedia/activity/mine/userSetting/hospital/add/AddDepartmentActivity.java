/*
 * Screen for entering a department name and a description of up to 3000 characters, then sending
 * them to the server as a request map through its presenter. The title-bar right button triggers
 * the send, and a text watcher on the description keeps a live character count. Extras passed in
 * by the department list prefill both fields. The hospital id is read from shared preferences once
 * in initView and reused for every send; on success a toast is shown and the screen closes.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.add;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

public class AddDepartmentActivity extends BaseActivity<AddDepartmentPresenter> implements AddDepartmentContract.View, TextWatcher {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_details)
    EditText editDetails;
    @BindView(R.id.tv_details_num)
    TextView tvDetailsNum;

    /**
     * Read in initView with an empty-string default, so a send made without a stored id carries an
     * empty hospitalid.
     */
    private String hospitalID;
    @Override
    protected void initView() {
        setTitleName("添加科室");
        setTitleRightTvbtnName("保存", Color.parseColor("#000000"));
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDepartment();
            }
        });
        editDetails.addTextChangedListener(this);
        hospitalID = SharePreferenceUtil.get(mContext, "m_HospitalID", "").toString();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hosp_setting_department_add;
    }

    @Override
    protected AddDepartmentPresenter initPresenter() {
        return new AddDepartmentPresenter();
    }

    @Override
    public void getIntentValue() {
        // Prefills only when both extras are present and non-empty; if either is missing, both
        // fields stay blank, so a department with no brief opens empty. The cursor is then moved
        // to the end of each text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("department_name"))&&!TextUtils.isEmpty(getIntent().getStringExtra("department_details"))){
            String name = getIntent().getStringExtra("department_name");
            String details = getIntent().getStringExtra("department_details");
            editName.setText(name);
            editDetails.setText(details);
            editName.setSelection(name.length());
            editDetails.setSelection(details.length());
        }
    }

    @Override
    public void addDepartment() {
        // Besides the form values, every request carries the fixed c and f entries; the name and
        // brief are sent exactly as typed, so an empty name goes out as an empty string.
        Map<String,String> map = new HashMap<>();
        map.put("c","department");
        map.put("f","HospitalAddDepartment");
        map.put("hospitalid",hospitalID);
        map.put("departmentname",editName.getText().toString());
        map.put("brief",editDetails.getText().toString());
        mPresenter.addDepartment(map);
    }

    @Override
    public void addDepartmentSuccess() {
        ToastUtil.showToastCenter("保存成功");
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    private void setRight(){
        setTitleRightTvbtnName("保存", Color.parseColor("#333333"));
    }
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Any edit of the description recolours the right button. The toast fires only when the
        // length equals exactly 3000, and the counter tracks the length, e.g. 120 characters shows
        // 120/3000 followed by the unit text.
        setRight();
        if (charSequence.length()==3000){
            ToastUtil.showToastCenter("最多输入3000字");
        }
        tvDetailsNum.setText(charSequence.length() + "/3000" + "字");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
