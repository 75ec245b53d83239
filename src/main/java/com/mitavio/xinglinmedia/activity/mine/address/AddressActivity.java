/*
 * Shows a list of addresses and opens the edit screen for whichever one is tapped. The presenter's
 * onStart calls initRecycler. That method wires the adapter, registers this activity as its item
 * listener and fills it with three locally built beans. A tap reaches onItem, which hands the bean
 * to AddressEditActivity in a Bundle.
 */
package com.mitavio.xinglinmedia.activity.mine.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.address.edit.AddressEditActivity;
import com.mitavio.xinglinmedia.adapter.AddressListAdapter;
import com.mitavio.xinglinmedia.bean.AddressListBean;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View,AddressListAdapter.AddressListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private AddressListAdapter mAdapter;

    @Override
    protected void initView() {
        setTitleName("收货地址");
        setTitleRightBtnResources(R.mipmap.icon_add_address);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected AddressPresenter initPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new AddressListAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);

        List<AddressListBean> data = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            AddressListBean bean = new AddressListBean();
            bean.setName("测试用户"+i);
            bean.setArea("北京市");
            bean.setAddress("亦庄区");
            bean.setPhone("13000000000");
            // isDefault takes "0", "1" and "2" here. AddressEditActivity marks only "1" as
            // default, so only the second entry opens with the default toggle selected.
            bean.setIsDefault(String.valueOf(i));

            data.add(bean);
        }
        mAdapter.upData(data);
    }

    @Override
    public void onItem(AddressListBean bean) {
        Bundle bundle = new Bundle();
        // The key "AddressListBean" must match the one AddressEditActivity.getIntentValue reads,
        // or the edit form opens with empty fields.
        bundle.putSerializable("AddressListBean",bean);
        openActivity(AddressEditActivity.class,bundle);
    }
}
