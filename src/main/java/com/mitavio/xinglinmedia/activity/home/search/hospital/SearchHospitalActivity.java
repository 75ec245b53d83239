/*
 * Shows hospital search results for a keyword from the launching intent and narrows them with
 * three filter tabs. Tapping a tab fills the shared drop-down list with that tab's options and
 * shows it. Picking a row records its index in selected, relabels the tab, hides the list and
 * calls getHospitals again. getHospitals turns the keyword and the three selected indexes into
 * request parameters for the presenter. The result arrives in getHospitalsSuccess and fills the
 * adapter, and a row tap comes back through onItem to open the departments screen with the
 * hospital's id, logo and level.
 */
package com.mitavio.xinglinmedia.activity.home.search.hospital;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.keShi.all.KeShiAllActivity;
import com.mitavio.xinglinmedia.adapter.SearchHospitalAdapter;
import com.mitavio.xinglinmedia.bean.SearchHospitalBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hospital search results for the keyword handed in, narrowed by the region, sort and level tabs
 * above the list. Tapping a hospital opens its departments.
 */
public class SearchHospitalActivity extends BaseActivity<SearchHospitalPresenter> implements SearchHospitalContract.View,
        SearchHospitalAdapter.SearchListener {
    private static final String[] DI_QU = {"全部地区", "附近"};
    private static final String[] PAI_XU = {"综合排序", "距离最近"};
    private static final String[] SHAI_XUAN = {"全部等级", "三级甲等", "三级乙等", "二级甲等"};

    @BindViews({R.id.tv_tab0, R.id.tv_tab1, R.id.tv_tab2})
    List<TextView> tabs;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.frame_filter)
    FrameLayout frameFilter;
    @BindView(R.id.list_filter)
    ListView listFilter;

    private SearchHospitalAdapter mAdapter;
    private String keyWord;
    /**
     * Options of each tab, in tab order: region, sort, level; index 0 of each means no filter.
     */
    private String[][] options = new String[3][];
    /**
     * Chosen option index for each tab, parallel to options; all three start at 0, the first entry
     * of each tab.
     */
    private int[] selected = new int[3];
    /**
     * Index of the tab whose options the list currently shows; list clicks write to this tab, so
     * it must be set before the list is made visible.
     */
    private int openTab;

    @Override
    protected void initView() {
        setTitleName("找医院");
        initRecycler();
        initHeader();
        initDiqu();
        initPaixu();
        initShaixuan();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_doctor;
    }

    @Override
    protected SearchHospitalPresenter initPresenter() {
        return new SearchHospitalPresenter();
    }

    @Override
    public void getIntentValue() {
        keyWord = getIntent().getStringExtra("key_word");
    }

    @Override
    public void initRecycler() {
        mAdapter = new SearchHospitalAdapter(mContext);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        mAdapter.setSearchListener(this);
    }

    @Override
    public void initHeader() {
        String[] title = {"地区", "排序", "筛选"};
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setText(title[i]);
        }
        listFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes options[openTab], because onViewClicked built the list adapter
                // from that same array.
                selected[openTab] = position;
                // The tab then shows the chosen option in place of its title, for example
                // SHAI_XUAN[1] on the level tab after its second row is picked.
                tabs.get(openTab).setText(options[openTab][position]);
                frameFilter.setVisibility(View.GONE);
                getHospitals();
            }
        });
    }

    @Override
    public void initDiqu() {
        options[0] = DI_QU;
    }

    @Override
    public void initPaixu() {
        options[1] = PAI_XU;
    }

    @Override
    public void initShaixuan() {
        options[2] = SHAI_XUAN;
    }

    @Override
    public void getHospitalsSuccess(SearchHospitalBean b) {
        // A null response and a null data list are both treated as no results: the empty text is
        // shown and the adapter is given null.
        List<SearchHospitalBean.DataBean> data = b == null ? null : b.getData();
        tvEmpty.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.upData(data);
    }

    /**
     * The presenter calls this when it starts, so the keyword is read here.
     */
    @Override
    public void getHospitals() {
        getIntentValue();
        Map<String, String> map = new HashMap<>();
        map.put("c", "searchhospital");
        map.put("f", "Run");
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }
        // Region and sort go out as option indexes, while the level goes out as its text and only
        // when one is chosen; selected {1, 0, 2} sends area "1", sort "0" and level SHAI_XUAN[2].
        map.put("area", String.valueOf(selected[0]));
        map.put("sort", String.valueOf(selected[1]));
        if (selected[2] > 0) {
            map.put("level", SHAI_XUAN[selected[2]]);
        }
        mPresenter.getHospitals(map);
    }

    @OnClick({R.id.tv_tab0, R.id.tv_tab1, R.id.tv_tab2, R.id.frame_filter})
    public void onViewClicked(View view) {
        // frame_filter is not in tabs, so indexOf returns -1 for a tap on the area around the
        // list.
        int tab = tabs.indexOf(view);
        // A second tap on the open tab, or a tap outside the list, closes the options.
        if (tab < 0 || (tab == openTab && frameFilter.getVisibility() == View.VISIBLE)) {
            frameFilter.setVisibility(View.GONE);
            return;
        }
        openTab = tab;
        // Tapping a different tab while the list is open rebuilds the list with that tab's options
        // instead of closing it.
        listFilter.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_search_filter, options[tab]));
        frameFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItem(SearchHospitalBean.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("hospital_id", bean.getM_HospitalID());
        bundle.putString("images", bean.getM_Logo());
        bundle.putString("hospital_level", bean.getM_HospitalLevel());
        openActivity(KeShiAllActivity.class, bundle);
    }
}
