/*
 * Runs the search entry screen. It keeps a newest-first list of past search terms, stored as a
 * JSON array under the shared-preference key key_search_history and shown through
 * SearchHistoryAdapter. Searching, either by typing a term or by tapping a history entry, moves
 * that term to the front and rewrites the stored JSON. It then opens the hospital or the doctor
 * search screen with the term as key_word. The list mData, the adapter and the stored string are
 * updated together so their order matches.
 */
package com.mitavio.xinglinmedia.activity.home.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.search.doctor.SearchDoctorActivity;
import com.mitavio.xinglinmedia.activity.home.search.hospital.SearchHospitalActivity;
import com.mitavio.xinglinmedia.adapter.SearchHistoryAdapter;
import com.mitavio.xinglinmedia.bean.SearchHistoryBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View, SearchHistoryAdapter.SearchHistoryListener {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private SearchHistoryAdapter mAdapter;
    /**
     * Backing list for both the adapter and the stored history. Index 0 is the newest term, and
     * adapter positions are used directly as indexes into it.
     */
    private List<SearchHistoryBean> mData = new ArrayList<>();
    private boolean isHospital;//是否是医院，是的话跳转医院搜索页面，否则跳转医生搜索
    /**
     * Replaced in initView by the intent extra, which is null when the caller put none. It is
     * passed on only to the doctor search.
     */
    private String jobTitle = "";

    @Override
    protected void initView() {
        setTitleBarVisibility(View.GONE);
        isHospital = getIntent().getBooleanExtra("is_hospital", false);
        jobTitle =getIntent().getStringExtra("key_doctor_job_title");
        // initRecycler must run first because getItems hands the loaded list to mAdapter.
        initRecycler();
        getItems();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter();
    }


    @Override
    public void initRecycler() {
        mAdapter = new SearchHistoryAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    @Override
    public void getItems() {
        String history = (String) SharePreferenceUtil.get(mContext, "key_search_history", "");
        // An absent or cleared history, stored as an empty string, skips parsing, so mData stays
        // the empty list it started as.
        if (!TextUtils.isEmpty(history)) {
            // parseArray replaces mData with a new list, so later adds and removes work on the
            // parsed entries.
            mData = JSONObject.parseArray(history, SearchHistoryBean.class);
            mAdapter.upData(mData);
        }
    }

    @Override
    public void saveItem() {
        String str = editSearch.getText().toString();
        // An empty box does nothing. Without a connection only a toast is shown, and neither the
        // history nor the next screen is touched.
        if (!TextUtils.isEmpty(str)) {
            if (!NetworkUtil.CheckConnection(mContext)) {
                ToastUtil.showToastCenter(mContext, "网络不给力");
            } else {
                SearchHistoryBean b = new SearchHistoryBean();
                b.setText(str);
                // Inserting at 0 keeps newest first, and the whole list is then serialized over
                // the stored value. For example, history [a, b] and a search for b become [a]
                // after the duplicate removal in onViewClicked, then [b, a] here.
                mData.add(0, b);
                String data = JSON.toJSON(mData).toString();
                SharePreferenceUtil.put(mContext, "key_search_history", data);
                mAdapter.upData(mData);
                Bundle bundle =new Bundle();
                bundle.putString("key_word",str);
                if (isHospital) {
                    openActivity(SearchHospitalActivity.class,bundle);
                } else {
                    bundle.putString("key_doctor_job_title",jobTitle);
                    openActivity(SearchDoctorActivity.class,bundle);
                }
            }
        }
    }

    @Override
    public void delItems() {
        // Only the right (confirm) button clears. The stored value becomes an empty string, which
        // getItems reads as no history, and mData is cleared in place.
        new PopNormalWindow.Builder(this, recycler)
                .setContentText("确定清空搜索历史？")
                .setLeftText("取消")
                .setRightText("确认")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        SharePreferenceUtil.put(mContext, "key_search_history", "");
                        mData.clear();
                        mAdapter.upDataClear();
                    }

                    @Override
                    public void onLeftClickListener() {

                    }
                }).build();

    }

    @OnClick({R.id.img_back, R.id.tv_search, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                String str = editSearch.getText().toString();
                // Iterates a copy so that removing from mData inside the loop does not break the
                // iteration. Every exact match is removed, so the term ends up once, at the front.
                List<SearchHistoryBean> data = new ArrayList<>();
                data.addAll(mData);
                for (SearchHistoryBean bean : data) {
                    if (bean.getText().equals(str)) {//存在相等的搜索词条，则删除相应的
                        mData.remove(bean);
                    }
                }
                saveItem();
                break;
            case R.id.img_delete:
                hintKeyboard();
                delItems();
                break;
        }
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists.
     */
    private void hintKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    @Override
    public void onItem(int pos, String text) {
        editSearch.setText(text);
        editSearch.setSelection(editSearch.getText().length());
        // Removing the tapped entry first lets saveItem re-insert it at index 0. For example, [a,
        // b, c] with c tapped becomes [a, b], then [c, a, b].
        mData.remove(pos);
        mAdapter.upDataRemove(pos);
        saveItem();
    }
}
