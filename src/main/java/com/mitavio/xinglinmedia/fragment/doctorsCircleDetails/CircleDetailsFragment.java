/*
 * Shows one department's blog posts in a RecyclerView with pull-to-refresh and load-more, and
 * keeps the list in step with the detail screens it opens. On first visibility it reads the "name"
 * argument. getData then sends departmentid, pageindex and size 10 to the presenter, which answers
 * through initAdapter with its accumulated list. Refresh and load-more gestures post delayed
 * messages to mHandler, which resets or advances pageIndex and fetches again. When a detail screen
 * returns, onActivityResult removes a deleted post or updates the counts of the clicked post. A
 * placeholder item with blog ID "无" stands in when the list is empty.
 */
package com.mitavio.xinglinmedia.fragment.doctorsCircleDetails;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.core.baseActivity.BaseLazyFragment;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.DoctorDetails.DoctorDetailsActivity;
import com.mitavio.xinglinmedia.activity.articleDetails.ArticleDetailsActivity;
import com.mitavio.xinglinmedia.activity.doctorExpertDetails.DoctorExpertDetailsActivity;
import com.mitavio.xinglinmedia.adapter.DoctorsDetailsAdapter;
import com.mitavio.xinglinmedia.bean.BlogBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleDetailsFragment extends BaseLazyFragment<CircleDetailsPresenter> implements CircleDetailsContract.View
        , DoctorsDetailsAdapter.OnUserDetailsClickListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.doctors_details_rec)
    RecyclerView doctorsDetailsRec;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    String name;
    /**
     * A 1-based page number sent as pageindex. Refresh resets it to 1 and load-more increments it.
     */
    public int pageIndex = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * This is the same list object the presenter passes to initAdapter, so removals and edits here
     * also change the presenter's list.
     */
    private List<BlogBean.ListBean> listBeans;
    private DoctorsDetailsAdapter adapter;
    /**
     * Index of the last clicked post, used to apply the counts returned with REFRESH_RESULT.
     */
    private int position;
    private final int refresh = 100;
    private final int loadMore = 101;
    private Resources resources;
    /**
     * Request code used for both the user detail and article detail activities. DELETE_RESULT and
     * REFRESH_RESULT are the result codes handled for it in onActivityResult.
     */
    public static final int DELETE_REQUEST = 3;
    public static final int DELETE_RESULT = 30;
    public static final int REFRESH_RESULT = 31;

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * fragment. getData and the finish calls run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refresh:
                    // The page is reset before getData so the request carries pageindex 1, which
                    // makes the presenter clear its list instead of appending.
                    pageIndex = 1;
                    getData();
                    // The refresh header is closed right after the request is sent, not when the
                    // response arrives.
                    refreshLayout.finishRefreshing();
                    break;
                case loadMore:
                    // The page advances before the request: after the first load, the next
                    // load-more asks for page 2.
                    pageIndex++;
                    getData();
                    refreshLayout.finishLoadmore();
                    break;
            }
        }
    };

    @Override
    public void initAdapter(List<BlogBean.ListBean> list) {
        listBeans = list;
        BlogBean.ListBean replyBean = new BlogBean.ListBean();
        // Placeholder row shown when there are no posts; its ID is the only field set.
        replyBean.setM_BLogID("无");
        if (listBeans != null) {
            if (listBeans.size() > 0) {
                // The adapter is built once around listBeans. Later calls pass the same list
                // object, so notifyDataSetChanged is enough to show the new rows.
                if (adapter == null) {
                    doctorsDetailsRec.setLayoutManager(linearLayoutManager);
                    adapter = new DoctorsDetailsAdapter(getContext(), R.layout.item_doctors_details, listBeans, 1);
                    doctorsDetailsRec.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Click listeners are attached only in this non-empty branch. An adapter built
                // around the placeholder has none, so tapping the placeholder does nothing.
                adapter.setListener(this);
                adapter.setOnItemClickListener(this);
            } else {
                listBeans.add(replyBean);
                doctorsDetailsRec.setLayoutManager(linearLayoutManager);
                adapter = new DoctorsDetailsAdapter(getContext(), R.layout.item_doctors_details, listBeans, 1);
                doctorsDetailsRec.setAdapter(adapter);
            }
        } else {
            listBeans.add(replyBean);
            doctorsDetailsRec.setLayoutManager(linearLayoutManager);
            adapter = new DoctorsDetailsAdapter(getContext(), R.layout.item_doctors_details, listBeans, 1);
            doctorsDetailsRec.setAdapter(adapter);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Without arguments, name stays null and no request is ever made.
        if (getArguments() != null) {
            name = getArguments().getString("name");
            getData();
        }
    }


    @Override
    public void getData() {
        // Nothing is sent while name is null or empty. The name is sent as the departmentid value.
        if (name != null && !name.equals("")) {
            Map<String, String> map = new HashMap<>();
            map.put("departmentid", name);
            map.put("pageindex", "" + pageIndex);
            map.put("size", "10");
            presenter.getBlogList(map);
        }
    }

    @Override
    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Both gestures post a message delayed by 1000 ms, and mHandler performs the
                // actual reload.
                mHandler.sendEmptyMessageDelayed(refresh, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(loadMore, 1000);
            }
        });
    }

    @Override
    protected void initView() {
        // The layout manager is created here, and initAdapter relies on it, so initView must run
        // before the first response arrives.
        setPageStateView();
        refreshListener();
        resources = this.getActivity().getResources();
        linearLayoutManager = new LinearLayoutManager(getActivity());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_doctor_circle_details;
    }

    @Override
    public CircleDetailsPresenter initPresenter() {
        return new CircleDetailsPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void onUserDetailsClickListener(BlogBean.ListBean.UserBean userBean) {
        Intent intent;
        // The user type "1000" opens the expert details screen; every other type opens the doctor
        // details screen.
        if (userBean.getM_UserType().equals("1000")) {
            intent = new Intent(getActivity(), DoctorExpertDetailsActivity.class);
        } else {
            intent = new Intent(getActivity(), DoctorDetailsActivity.class);
        }
        Gson gson = new Gson();
        // The user is passed as a Gson JSON string under the "userBean" extra.
        String json = gson.toJson(userBean);
        intent.putExtra("userBean", json);
        startActivityForResult(intent, DELETE_REQUEST);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        String blogId = listBeans.get(position).getM_BLogID();
        String mView = listBeans.get(position).getM_View();
        // The view count is parsed and increased locally before the article opens, so "12" becomes
        // "13" without a reload.
        int i = Integer.parseInt(mView);
        int mViewNum = i + 1;
        if (blogId != null) {
            // The position is stored only when a post with an ID is opened, so a later
            // REFRESH_RESULT updates that post.
            this.position = position;
            listBeans.get(position).setM_View(mViewNum + "");
            Intent articleIntent = new Intent(getActivity(), ArticleDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("blogId", blogId);
            articleIntent.putExtras(bundle);
            startActivityForResult(articleIntent, DELETE_REQUEST);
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
                    // The whole list is scanned and the last matching index wins. If no post has
                    // the returned ID, deletePosition stays "" and nothing is removed.
                    String id = data.getStringExtra("blogid");
                    String deletePosition = "";
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).getM_BLogID().equals(id)) {
                            deletePosition = String.valueOf(i);
                        }
                    }
                    if (deletePosition != null && !deletePosition.equals("")) {
                        listBeans.remove(Integer.parseInt(deletePosition));
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // When the last post is removed, the placeholder is added back and the
                        // adapter is rebuilt without click listeners, matching the empty state in
                        // initAdapter.
                        if (listBeans.size() == 0) {
                            BlogBean.ListBean replyBean = new BlogBean.ListBean();
                            replyBean.setM_BLogID("无");
                            listBeans.add(replyBean);
                            doctorsDetailsRec.setLayoutManager(linearLayoutManager);
                            adapter = new DoctorsDetailsAdapter(getContext(), R.layout.item_doctors_details, listBeans, 1);
                            doctorsDetailsRec.setAdapter(adapter);
                        }
                    }
                } else if (resultCode == REFRESH_RESULT) {
                    // Both counts arrive as strings. The "commitNum" value is stored as the thumb
                    // count.
                    String replyNum = data.getStringExtra("replyNum");
                    String likeText = data.getStringExtra("commitNum");
                    listBeans.get(position).setM_ReplyNum(Integer.parseInt(replyNum));
                    listBeans.get(position).setM_ThumbNum(Integer.parseInt(likeText));
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        // The superclass sees every result after this fragment has handled its own request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed messages are removed so no reload runs after the fragment is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(refresh);
            mHandler.removeMessages(loadMore);
            mHandler = null;
        }
    }
}
