/*
 * Builds the doctor search request from the values in the intent plus the index chosen on each of
 * the three filter tabs, and hands it to the presenter. Tapping a tab fills the shared filter list
 * with that tab's options. Picking an option records its index, relabels the tab, closes the list
 * and searches again. Department names and ids arrive from the presenter in parallel lists, which
 * keeps the department choice tied to the right id.
 */
package com.mitavio.xinglinmedia.activity.home.search.doctor;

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
import com.mitavio.xinglinmedia.activity.home.doctorInfo.DoctorAskActivity;
import com.mitavio.xinglinmedia.adapter.SearchDoctorAdapter;
import com.mitavio.xinglinmedia.bean.DepartmentBean;
import com.mitavio.xinglinmedia.bean.SearchDoctorDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Doctor search results for the keyword, job title or consult flag handed in, narrowed by the
 * department, region and sort tabs above the list. Tapping a doctor opens the consultation screen.
 */
public class SearchDoctorActivity extends BaseActivity<SearchDoctorPresenter> implements SearchDoctorContract.View,
        SearchDoctorAdapter.SearchListener {
    /**
     * Region options; the chosen index is sent as "area".
     */
    private static final String[] DI_QU = {"全部地区", "附近"};
    /**
     * Sort options; the chosen index is sent as "sort".
     */
    private static final String[] PAI_XU = {"综合排序", "距离最近", "好评优先"};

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

    private SearchDoctorAdapter mAdapter;
    private String keyWord;
    private String jobTitle;
    private String allowConsult;
    /**
     * Options of each tab, in tab order: department, region, sort; index 0 of each means no filter.
     */
    private String[][] options = new String[][]{{"全部科室"}, DI_QU, PAI_XU};
    /**
     * Chosen option index per tab; every tab starts at 0, which means no filter.
     */
    private int[] selected = new int[3];
    /**
     * Department ids in the same order as options[0] from index 1 on, because index 0 is "全部科室".
     */
    private List<String> keShiIds = new ArrayList<>();
    /**
     * Tab whose options the filter list is showing; a pick is stored for this tab.
     */
    private int openTab;

    @Override
    protected void initView() {
        // Titles shown until an option is picked; a pick replaces the title with the option text.
        initHeader(new String[]{"科室", "地区", "排序"});
        initFilter();
        initDiQu();
        initPaiXu();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_doctor;
    }

    @Override
    protected SearchDoctorPresenter initPresenter() {
        return new SearchDoctorPresenter();
    }

    @Override
    public void getIntentValue() {
        // Any of the three values may be missing; putParam then leaves that key out of the
        // request.
        keyWord = getIntent().getStringExtra("key_word");
        jobTitle = getIntent().getStringExtra("key_doctor_job_title");
        allowConsult = getIntent().getStringExtra("m_allowconsult");
        setTitleName(TextUtils.isEmpty(jobTitle) ? "找医生" : jobTitle);
    }

    @Override
    public void initRecycler() {
        mAdapter = new SearchDoctorAdapter(mContext);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        mAdapter.setSearchListener(this);
    }

    @Override
    public void getDoctors() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "searchdoctor");
        map.put("f", "Run");
        putParam(map, "keyword", keyWord);
        putParam(map, "jobtitle", jobTitle);
        putParam(map, "allowconsult", allowConsult);
        if (selected[0] > 0) {
            // Example: with names ["全部科室", X, Y], choosing Y sets selected[0] to 2, and the id
            // sent is keShiIds.get(1).
            map.put("depid", keShiIds.get(selected[0] - 1));
        }
        // Indexes are sent, not texts: "附近" is sent as "1" and "好评优先" as "2".
        map.put("area", String.valueOf(selected[1]));
        map.put("sort", String.valueOf(selected[2]));
        mPresenter.getDoctors(map);
    }

    private void putParam(Map<String, String> map, String key, String value) {
        // A null or empty value adds no key, rather than sending an empty parameter.
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    @Override
    public void getDoctorsSuccess(SearchDoctorDetailsBean bean) {
        List<SearchDoctorDetailsBean.DataBean> data = bean == null ? null : bean.getData();
        // A null bean, null data or an empty list all show the empty text.
        tvEmpty.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.upData(data);
    }

    @Override
    public void initHeader(String[] title) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setText(title[i]);
        }
    }

    @Override
    public void initFilter() {
        listFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the index for the open tab and reruns the search with all three current
                // choices.
                selected[openTab] = position;
                tabs.get(openTab).setText(options[openTab][position]);
                frameFilter.setVisibility(View.GONE);
                getDoctors();
            }
        });
    }

    @Override
    public void initKeShi(String[] hospitalNames) {
        // Takes effect the next time the department tab opens, because each tap builds the list
        // from options.
        options[0] = hospitalNames;
    }

    @Override
    public void initDiQu() {
        options[1] = DI_QU;
    }

    @Override
    public void initPaiXu() {
        options[2] = PAI_XU;
    }

    /**
     * The department tab lists "全部科室" first, then the departments in server order.
     */
    @Override
    public void getDepartmentSuccess(DepartmentBean b) {
        List<String> names = new ArrayList<>();
        names.add("全部科室");
        // Ids are cleared and refilled together with the names, so index i+1 in the names matches
        // index i in the ids.
        keShiIds.clear();
        if (b != null && b.getData() != null) {
            for (DepartmentBean.DataBean d : b.getData()) {
                names.add(d.getM_DepartmentName());
                keShiIds.add(d.getM_DepartmentID());
            }
        }
        initKeShi(names.toArray(new String[names.size()]));
    }

    @OnClick({R.id.tv_tab0, R.id.tv_tab1, R.id.tv_tab2, R.id.frame_filter})
    public void onViewClicked(View view) {
        // indexOf returns -1 for frame_filter, because it is not one of the tabs.
        int tab = tabs.indexOf(view);
        // A second tap on the open tab, or a tap outside the list, closes the options.
        if (tab < 0 || (tab == openTab && frameFilter.getVisibility() == View.VISIBLE)) {
            frameFilter.setVisibility(View.GONE);
            return;
        }
        openTab = tab;
        // A new adapter is built on each open from the tab's current options.
        listFilter.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_search_filter, options[tab]));
        frameFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItem(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("doctor_id", id);
        // The consultation screen receives the tapped doctor's id under "doctor_id".
        openActivity(DoctorAskActivity.class, bundle);
    }
}
