/*
 * Moves DepartmentListBean items between two lists, userList and otherList. Each list is wrapped
 * by an ArrayAdapter that works on that same list object. Clicks edit the lists directly and then
 * notify both adapters. setResult packs the current lists whenever the screen is left.
 */
package com.mitavio.xinglinmedia.activity.addDepartment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.view.DragGrid;
import com.mitavio.xinglinmedia.view.OtherGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits the user's departments: the upper grid holds the chosen ones, the lower grid the rest.
 * Tapping a lower item adds it; in edit mode tapping an upper item removes it. Leaving the screen
 * hands both lists back under "list" and "list2" with result code 10. Views are bound by the
 * committed AddDepartmentActivity2_ViewBinding.
 */
public class AddDepartmentActivity2 extends BaseActivity<addDepartmentPresenter> implements addDepartmentContract.View {

    /**
     * Result code the caller receives with the two lists.
     */
    public static final int CHANNELRESULT = 10;

    TextView tvEdit;
    DragGrid userGridView;
    OtherGridView otherGridView;
    ImageButton ibLeft;

    /**
     * The adapters wrap these lists themselves, so changing a list and calling
     * notifyDataSetChanged is enough to update a grid.
     */
    private List<DepartmentListBean> userList = new ArrayList<>();
    private List<DepartmentListBean> otherList = new ArrayList<>();
    private ArrayAdapter<DepartmentListBean> userAdapter;
    private ArrayAdapter<DepartmentListBean> otherAdapter;
    /**
     * Starts false, so taps on the upper grid do nothing until the edit label is tapped.
     */
    private boolean isEdit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_department;
    }

    @Override
    protected addDepartmentPresenter initPresenter() {
        return new addDepartmentPresenter();
    }

    @Override
    protected void initView() {
        setTitleName("全部专科");
        initUserAdapter();
        initOtherAdapter();
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so the caller receives the lists.
                setResult();
                finish();
            }
        });
    }

    @Override
    public void getIntentValue() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getSerializable("list") != null) {
                // addAll goes through the adapter into userList, so userAdapter must already exist
                // when this runs.
                userAdapter.addAll((List<DepartmentListBean>) bundle.getSerializable("list"));
            }
            if (bundle.getSerializable("list2") != null) {
                otherAdapter.addAll((List<DepartmentListBean>) bundle.getSerializable("list2"));
            }
        }
    }

    @Override
    public void initUserAdapter() {
        userAdapter = new DepartmentAdapter(userList);
        userGridView.setAdapter(userAdapter);
        userGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At least one department stays chosen, since the circle pages are built from it.
                if (isEdit && userList.size() > 1) {
                    // The removed item goes to the end of the lower list. Example: userList
                    // [A,B,C] with a tap on position 1 becomes [A,C], and otherList gets B
                    // appended.
                    otherList.add(userList.remove(position));
                    userAdapter.notifyDataSetChanged();
                    otherAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initOtherAdapter() {
        otherAdapter = new DepartmentAdapter(otherList);
        otherGridView.setAdapter(otherAdapter);
        otherGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The lower grid has no size check and may become empty.
                userList.add(otherList.remove(position));
                userAdapter.notifyDataSetChanged();
                otherAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The lists are put in the bundle as they are; this holds because they are ArrayLists,
        // which implement Serializable.
        bundle.putSerializable("list", (Serializable) userList);
        bundle.putSerializable("list2", (Serializable) otherList);
        intent.putExtras(bundle);
        setResult(CHANNELRESULT, intent);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                isEdit = !isEdit;
                // The label shows what the next tap does: "完成" while editing, "编辑" otherwise.
                tvEdit.setText(isEdit ? "完成" : "编辑");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back also returns the lists, so the system back key and the left button give the same
        // result.
        setResult();
        super.onBackPressed();
    }

    private class DepartmentAdapter extends ArrayAdapter<DepartmentListBean> {

        DepartmentAdapter(List<DepartmentListBean> data) {
            super(AddDepartmentActivity2.this, R.layout.item_add_department, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The base adapter inflates item_add_department, whose root must be a TextView; the
            // department name then replaces the item's toString text.
            TextView tv = (TextView) super.getView(position, convertView, parent);
            tv.setText(getItem(position).getM_DepartmentName());
            return tv;
        }
    }
}
