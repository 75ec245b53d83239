/*
 * Shows one department's blog posts in a paged, pull-to-refresh list and sends taps on the add
 * button, an author or a post to the posting, profile or article screen. The presenter's onStart
 * calls getData, which sends the department id, the page index and a page size of 10. The
 * presenter answers through initAdapter with the list it has built up over all pages. Refresh and
 * load-more gestures go through a Handler that waits one second, then resets or advances pageIndex
 * and fetches again. Results from the opened screens remove a deleted post or update the counts of
 * the post opened last.
 */
package com.mitavio.xinglinmedia.activity.metting.doctorCircle.one;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.DoctorDetails.DoctorDetailsActivity;
import com.mitavio.xinglinmedia.activity.articleDetails.ArticleDetailsActivity;
import com.mitavio.xinglinmedia.activity.doctorExpertDetails.DoctorExpertDetailsActivity;
import com.mitavio.xinglinmedia.activity.postArticle.PostArticleActivity;
import com.mitavio.xinglinmedia.adapter.DoctorsDetailsAdapter;
import com.mitavio.xinglinmedia.bean.BlogBean;
import com.mitavio.xinglinmedia.util.LoginUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 科室圈详情
 */

public class DoctorCircleDepartmentOneActivity extends BaseActivity<DoctorsCirclePresenter> implements DoctorsCircleContract.View, DoctorsDetailsAdapter.OnUserDetailsClickListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.doctors_details_rec)
    RecyclerView doctorsDetailsRec;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private Resources resources;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set to the list passed to initAdapter, which is the presenter's own accumulating list, so
     * rows added or removed here are in that same list.
     */
    private List<BlogBean.ListBean> listBeans;
    private DoctorsDetailsAdapter adapter;

    String departmentId = "";
    @BindView(R.id.iv_post_arcitle)
    ImageView ivPostArcitle;

    public static final int POST_REQUEST = 2;
    /**
     * Used for both the author profile and the article screen, so onActivityResult tells their
     * results apart only by result code.
     */
    public static final int DELETE_REQUEST = 3;//跳转详情页
    public static final int DELETE_RESULT = 30;//刪除文章
    public static final int REFRESH_RESULT = 31;//刷新

    /**
     * One-based page number: a refresh sets it back to 1, so the presenter clears its list, and
     * load-more raises it, so the presenter appends.
     */
    public int pageIndex = 1;
    /**
     * Row index of the article opened last; a REFRESH_RESULT writes its new counts to this row.
     */
    private int position;
    String name = "";

    @Override
    protected void initView() {
        setPageStateView();
        refreshListener();
        resources = mContext.getResources();
        linearLayoutManager = new LinearLayoutManager(mContext);
        // Both extras come from the caller; if no department id is given, getData sends null and
        // the post button does nothing.
        departmentId = getIntent().getStringExtra("department_id");
        name = getIntent().getStringExtra("title");
        setTitleName(name);
        ivPostArcitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_doctor_circle_details;
    }

    @Override
    protected DoctorsCirclePresenter initPresenter() {
        return new DoctorsCirclePresenter();
    }

    /**
     * A non-empty list builds the adapter once and, on later pages, only notifies it. An empty
     * list gets one placeholder row and a fresh adapter, with neither click listener attached.
     */
    @Override
    public void initAdapter(List<BlogBean.ListBean> list) {
        showContent();
        listBeans = list;
        // 列表为空时放入一条占位数据
        BlogBean.ListBean replyBean = new BlogBean.ListBean();
        // The placeholder is told apart from real posts only by this blog id, "无".
        replyBean.setM_BLogID("无");
        if (listBeans != null) {
            if (listBeans.size() > 0) {
                if (adapter == null) {
                    doctorsDetailsRec.setLayoutManager(linearLayoutManager);
                    adapter = new DoctorsDetailsAdapter(mContext, R.layout.item_doctors_details, listBeans, 1);
                    doctorsDetailsRec.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Listeners are set again on every non-empty load; the placeholder branches never
                // set them.
                adapter.setListener(this);
                adapter.setOnItemClickListener(this);
            } else {
                // The placeholder is added to the shared list itself, so it stays in the list the
                // presenter appends to on a later page.
                listBeans.add(replyBean);
                doctorsDetailsRec.setLayoutManager(linearLayoutManager);
                adapter = new DoctorsDetailsAdapter(mContext, R.layout.item_doctors_details, listBeans, 1);
                doctorsDetailsRec.setAdapter(adapter);
            }
        } else {
            listBeans.add(replyBean);
            doctorsDetailsRec.setLayoutManager(linearLayoutManager);
            adapter = new DoctorsDetailsAdapter(mContext, R.layout.item_doctors_details, listBeans, 1);
            doctorsDetailsRec.setAdapter(adapter);
        }
    }

    @Override
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("departmentid", departmentId);
        map.put("pageindex", String.valueOf(pageIndex));
        // The page size is fixed at 10 and sent as a string, as the request map holds only
        // strings.
        map.put("size", "10");
        mPresenter.getBlog(map);
    }

    @Override
    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The gesture only schedules a message; the fetch itself runs one second later in
                // mHandler.
                mHandler.sendEmptyMessageDelayed(refresh, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(loadMore, 1000);
            }
        });
    }

    private final int refresh = 100;
    private final int loadMore = 101;
    /**
     * getData only starts the request and returns, so the refresh or load-more indicator is closed
     * before the response reaches initAdapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refresh:
                    pageIndex = 1;
                    getData();
                    refreshLayout.finishRefreshing();
                    break;
                case loadMore:
                    // For example, after the first page pageIndex goes from 1 to 2, and "2" is
                    // sent, so the presenter appends that page to what it already holds.
                    pageIndex++;
                    getData();
                    refreshLayout.finishLoadmore();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onUserDetailsClickListener(BlogBean.ListBean.UserBean userBean) {
        Intent intent;
        // A user type of "1000" opens the expert profile; any other type opens the ordinary doctor
        // profile. Both receive the user as Gson JSON under "userBean".
        if (userBean.getM_UserType().equals("1000")){
             intent = new Intent(mContext, DoctorExpertDetailsActivity.class);
        }else {
             intent = new Intent(mContext, DoctorDetailsActivity.class);
        }
        Gson gson = new Gson();
        String json = gson.toJson(userBean);
        intent.putExtra("userBean", json);
        startActivityForResult(intent, DELETE_REQUEST);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        String blodid = listBeans.get(position).getM_BLogID();
        String mView = listBeans.get(position).getM_View();
        // The count shown is raised by one on the local row before the article opens, so "41"
        // becomes "42" without a refetch.
        int viewnum = Integer.parseInt(mView);
        viewnum = viewnum + 1;
        if (blodid != null) {
            // Kept so a later REFRESH_RESULT updates this row.
            this.position = position;
            listBeans.get(position).setM_View(viewnum + "");
            Intent intent2 = new Intent(mContext, ArticleDetailsActivity.class);
            Bundle mbundle = new Bundle();
            mbundle.putString("blogId", blodid);
            intent2.putExtras(mbundle);
            startActivityForResult(intent2, DELETE_REQUEST);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case DELETE_REQUEST:
                if (resultCode == DELETE_RESULT) {
                    // The article screen returns the id of the post it deleted under "blogid".
                    String id = data.getStringExtra("blogid");
                    String delete = "";
                    // Scans the whole list and keeps the index of the last match as a string; ""
                    // means no row matched, and then nothing is removed.
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).getM_BLogID().equals(id)) {
                            delete = String.valueOf(i);
                        }
                    }
                    if (delete != null && !delete.equals("")) {
                        int dElete = Integer.parseInt(delete);
                        listBeans.remove(dElete);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Removing the last post leaves the list empty, so the placeholder row and
                        // a new adapter are put back, as initAdapter does for an empty page.
                        if (listBeans.size() == 0) {
                            BlogBean.ListBean replyBean = new BlogBean.ListBean();
                            replyBean.setM_BLogID("无");
                            listBeans.add(replyBean);
                            doctorsDetailsRec.setLayoutManager(linearLayoutManager);
                            adapter = new DoctorsDetailsAdapter(mContext, R.layout.item_doctors_details, listBeans, 1);
                            doctorsDetailsRec.setAdapter(adapter);
                        }
                    }
                } else {
                    if (resultCode == REFRESH_RESULT) {
                        String replyNum = data.getStringExtra("replyNum");
                        String commitNum = data.getStringExtra("commitNum");
                        // The count under "commitNum" is stored as the thumb count; both extras
                        // must hold integer strings, or parseInt throws.
                        listBeans.get(position).setM_ReplyNum(Integer.parseInt(replyNum));
                        listBeans.get(position).setM_ThumbNum(Integer.parseInt(commitNum));
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed messages are removed so a gesture made just before closing does not
        // fetch data for a destroyed screen.
        if (mHandler != null) {
            mHandler.removeMessages(refresh);
            mHandler.removeMessages(loadMore);
            mHandler = null;
        }
    }

    @OnClick(R.id.iv_post_arcitle)
    public void onViewClicked() {
        // The posting screen opens only if the login check and the certification check both pass
        // and a department id was given.
        if (LoginUtils.popupLogin(this, refreshLayout)) {
            if (LoginUtils.isCertification(this)) {
                if (!TextUtils.isEmpty(departmentId)) {
                    Intent intent2 = new Intent(mContext, PostArticleActivity.class);
                    Bundle mbundle = new Bundle();
                    mbundle.putString("departmentId", departmentId);
                    intent2.putExtras(mbundle);
                    startActivityForResult(intent2, POST_REQUEST);
                }
            }
        }
    }
}
