/*
 * Shows one doctor's published articles in a paged list. On first visibility it reads the doctor
 * uid and an optional type from the arguments, picks the empty-state text and asks the presenter
 * for page one; each load-more raises pageIndex and asks again. The presenter hands back its own
 * accumulated list, which this fragment keeps as listBeans and feeds to one adapter, so later
 * pages only need a notify. Tapping a row opens the article, and an id reported back removes that
 * row and is passed up to the host activity.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorArticle;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.core.baseActivity.BaseLazyFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.articleDetails.ArticleDetailsActivity;
import com.mitavio.xinglinmedia.adapter.DoctorsDetailsAdapter2;
import com.mitavio.xinglinmedia.bean.BlogBean;
import com.mitavio.xinglinmedia.fragment.doctorsCircleDetails.CircleDetailsFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorExpertFragment extends BaseLazyFragment<DoctorExpertPresenter> implements DoctorExpertContract.View, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.doctors_details_rec)
    XRecyclerView doctorsDetailsRec;
    /**
     * Created in initView and reused each time an adapter is attached.
     */
    private LinearLayoutManager linearLayoutManager;
    private String uid;
    /**
     * Page number sent as pageindex; starts at 1 and only grows, by one per load-more.
     */
    private int pageIndex = 1;
    private DoctorsDetailsAdapter2 adapter;
    /**
     * Same list object the presenter fills, so its contents change under this field between calls.
     */
    private List<BlogBean.ListBean> listBeans;


    private Resources resources;
    /**
     * Empty-state text, chosen in onFragmentFirstVisible from whether a type argument was given.
     */
    private String showText;
    /**
     * Posts the delayed load-more work; its pending callbacks are cleared in onDestroy.
     */
    private Handler handler = new Handler();
    private String type;

    /**
     * Called by the presenter after each page arrives. A non-empty list gets the adapter built
     * once and only notified on later pages, since the adapter already holds this same list; an
     * empty list gets one placeholder item whose blog id is the marker 无, plus a fresh adapter
     * with the empty text and image.
     */
    @Override
    public void initAdapter(List<BlogBean.ListBean> list) {
        showContent();
        this.listBeans = list;
        BlogBean.ListBean replyBean = new BlogBean.ListBean();
        replyBean.setM_BLogID("无");
        if (this.listBeans != null) {
            if (this.listBeans.size() > 0) {
                if (adapter == null) {
                    doctorsDetailsRec.setLayoutManager(linearLayoutManager);
                    adapter = new DoctorsDetailsAdapter2(getContext(), R.layout.item_doctors_details, listBeans);
                    doctorsDetailsRec.setAdapter(adapter);
                    adapter.setEmptyText(showText);
                    adapter.setImageRes(R.mipmap.image_empity_expert_center);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Set in this branch only; the adapters built for an empty list get no item click
                // listener.
                adapter.setOnItemClickListener(this);
            } else {
                this.listBeans.add(replyBean);
                doctorsDetailsRec.setLayoutManager(linearLayoutManager);
                adapter = new DoctorsDetailsAdapter2(getContext(), R.layout.item_doctors_details, listBeans);
                doctorsDetailsRec.setAdapter(adapter);
                adapter.setEmptyText(showText);
                adapter.setImageRes(R.mipmap.image_empity_expert_center);
            }
        } else {

            this.listBeans.add(replyBean);

            doctorsDetailsRec.setLayoutManager(linearLayoutManager);
            adapter = new DoctorsDetailsAdapter2(getContext(), R.layout.item_doctors_details, listBeans);
            doctorsDetailsRec.setAdapter(adapter);
            adapter.setEmptyText(showText);
            adapter.setImageRes(R.mipmap.image_empity_expert_center);
        }


    }

    /**
     * Pull-to-refresh is turned off in initView, so only onLoadMore does work.
     */
    @Override
    public void refreshListener() {
        doctorsDetailsRec.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // After a one-second delay, moves to the next page and requests it; e.g. pageIndex
                // 1 becomes 2 and the request carries pageindex 2. loadMoreComplete runs right
                // after the request is sent, not when its reply arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        getListData();
                        doctorsDetailsRec.loadMoreComplete();
                    }
                }, 1000);

            }
        });
    }

    /**
     * Reads resources, which initView sets, so initView must have run first. A missing type
     * selects empty_text2, any type empty_text4; loading starts only for a non-null, non-empty
     * uid.
     */
    @Override
    protected void onFragmentFirstVisible() {
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
            type = getArguments().getString("type");
            if (type == null) {
                showText = resources.getString(R.string.empty_text2);
            } else {
                showText = resources.getString(R.string.empty_text4);
            }
            if (uid != null && !uid.equals("")) {
                showLoading();
                getListData();
            }
        }
    }

    /**
     * Builds the request for the current page: publishuid, pageindex as text and a fixed page size
     * of 10; the reply comes back through initAdapter.
     */
    @Override
    public void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("publishuid", uid);
        map.put("pageindex", pageIndex + "");
        map.put("size", "10");
        (presenter).getBlogList(map);
    }

    /**
     * Sets resources and linearLayoutManager, which the first load and initAdapter use.
     */
    @Override
    protected void initView() {
        setPageStateView();
        doctorsDetailsRec.setLoadingMoreProgressStyle(7);
        doctorsDetailsRec.setPullRefreshEnabled(false);
        refreshListener();
        resources = getActivity().getResources();
        linearLayoutManager = new LinearLayoutManager(getActivity());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_doctor_expert;
    }

    @Override
    public DoctorExpertPresenter initPresenter() {
        return new DoctorExpertPresenter();
    }




    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Retries the page pageIndex currently points at, not page one.
     */
    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        getListData();
    }

    /**
     * Drops any pending load-more runnable so it cannot fire after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Position is reduced by one before indexing listBeans. Rows with a null blog id open
        // nothing; others open the article with request code 3.
        String blogId = listBeans.get(position - 1).getM_BLogID();
        if (blogId != null) {
            Intent intent = new Intent(getActivity(), ArticleDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("blogId", blogId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles result code 30 from the article opened in onItemClick: the row whose blog id
        // matches the blogid extra is removed.
        switch (requestCode) {
            case 3:
                if (resultCode == 30) {
                    String id = data.getStringExtra("blogid");
                    String id2 = "";
                    // Keeps the index of the last matching row as text; an empty id2 means no
                    // match. E.g. ids a, b, c with blogid b give id2 "1" and remove b.
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).getM_BLogID().equals(id)) {
                            id2 = String.valueOf(i);
                        }
                    }
                    if (id2 != null && !id2.equals("")) {
                        listBeans.remove(Integer.parseInt(id2));
                        if (adapter!= null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Removing the last row puts the placeholder back and rebuilds the
                        // adapter, the same way initAdapter does for an empty list.
                        if (listBeans.size() == 0) {
                            BlogBean.ListBean replyBean = new BlogBean.ListBean();
                            replyBean.setM_BLogID("无");
                            listBeans.add(replyBean);
                            doctorsDetailsRec.setLayoutManager(linearLayoutManager);
                            adapter = new DoctorsDetailsAdapter2(getContext(), R.layout.item_doctors_details, listBeans);
                            doctorsDetailsRec.setAdapter(adapter);
                            adapter.setEmptyText(showText);
                            adapter.setImageRes(R.mipmap.image_empity_expert_center);
                        }
                    }
                    // Passes the same blogid up as the activity's own result 30, whether or not a
                    // row matched.
                    Intent intent = new Intent(getActivity(), CircleDetailsFragment.class);
                    intent.putExtra("blogid", id);
                    getActivity().setResult(30, intent);

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
