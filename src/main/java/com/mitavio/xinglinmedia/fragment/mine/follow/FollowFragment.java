/*
 * Shows the accounts the current user follows and lets them unfollow from the list. On each resume
 * the stored uid is read, and FollowPresenter loads the followed list and the fans list. The
 * followed list drives the rows and the empty state, while the fans list only reaches the adapter
 * through updataFans. An unfollow tap records its row position in onCare. careAboutSuccess then
 * removes that row, switches to the empty state when removeData returns true, and notifies a
 * registered FollowRefreshListener.
 */
package com.mitavio.xinglinmedia.fragment.mine.follow;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.DoctorDetails.DoctorDetailsActivity;
import com.mitavio.xinglinmedia.activity.doctorExpertDetails.DoctorExpertDetailsActivity;
import com.mitavio.xinglinmedia.adapter.MyCareAboutAdapter;
import com.mitavio.xinglinmedia.bean.FansBean;
import com.mitavio.xinglinmedia.bean.MyCareAboutBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表
 * A simple {@link Fragment} subclass.
 */
public class FollowFragment extends BaseFragment<FollowPresenter> implements FollowContract.View, MyCareAboutAdapter.MyCareAboutListener{


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private MyCareAboutAdapter mAdapterCare;
    private String uid;
    private int imgEmpty = R.mipmap.icon_empty_fans;
    /**
     * Empty-state text and image, passed to showEmpty when no followed users are returned or left.
     */
    private String textEmpty = "暂时还没有关注哦～";
    private List<MyCareAboutBean.ListBean> mDataCare = new ArrayList<>();
    private FollowRefreshListener followRefreshListener;
    /**
     * Row of the most recent unfollow tap, set in onCare and used by removeData in
     * careAboutSuccess.
     */
    private int position;

    public FollowFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initView() {
        setPageStateView();
        // showLoading is overridden to do nothing, so no indicator appears here.
        showLoading();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_info_details;
    }

    @Override
    public FollowPresenter initPresenter() {
        return new FollowPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. The uid read here is also the one onCare sends.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        presenter.onDataListener(uid);

    }

    @Override
    public void getIntValue() {
        mAdapterCare = new MyCareAboutAdapter(mContext);
        layoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(mAdapterCare);
        mAdapterCare.setMyCareAboutListener(this);

        refreshListener();
    }

    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Only hides the refresh indicator after one second; no data is requested.
                handler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshLayout.finishRefreshing();
        }
    };

    @Override
    public void getMyCareSuccess(MyCareAboutBean myCareAboutBean) {
        // An empty followed list shows the empty state, and the adapter keeps its previous rows.
        if (!myCareAboutBean.getList().isEmpty()){
            mDataCare = myCareAboutBean.getList();
            mAdapterCare.updata(mDataCare);
            showContent();
        }else {
            showEmpty(textEmpty, imgEmpty);
        }
    }

    @Override
    public void getFansSuccess(FansBean fansBean) {
        // Only feeds the adapter; the page state is left unchanged.
        mAdapterCare.updataFans(fansBean.getList());
    }

    @Override
    public void careAboutSuccess() {
        showContent();
        // A true result from removeData leads to the empty state, and false keeps the list
        // visible.
        boolean care = mAdapterCare.removeData(position);

        if (care){
            showEmpty(textEmpty, imgEmpty);
        }else {
            showContent();
        }
        if (followRefreshListener != null){
            followRefreshListener.onFollowRefresh();
        }
    }

    @Override
    protected void onClickRetry() {
        presenter.onDataListener(uid);
    }

    @Override
    protected void showLoading() {}

    @Override
    public void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }



    @Override
    public void refresh() {
        // Clears the rows before reloading, so the list stays blank until getMyCareSuccess
        // arrives.
        mDataCare.clear();
        mAdapterCare.updata(mDataCare);
        presenter.onDataListener(uid);
    }

    public void setFollowRefreshListener(FollowRefreshListener followRefreshListener) {
        this.followRefreshListener = followRefreshListener;
    }

    public interface FollowRefreshListener{
        void onFollowRefresh();
    }

    @Override
    public void onItem(MyCareAboutBean.ListBean.UserBean item) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // The item is passed as a Gson JSON string under the key userBean.
        String data = gson.toJson(item);
        if (!TextUtils.isEmpty(data)) {
            bundle.putString("userBean", data);
        }
        if (item != null){
            // User type "1000" opens the expert details screen; any other type opens
            // DoctorDetailsActivity, and a null item opens nothing.
            if (!TextUtils.isEmpty(item.getM_UserType()) && item.getM_UserType().equals("1000")){
                openActivity(DoctorExpertDetailsActivity.class, bundle);
            }else {
                openActivity(DoctorDetailsActivity.class, bundle);
            }

        }
    }

    @Override
    public void onCare(int pos, String mUid, String careID) {
        position = pos;
        // Sends the fragment's own uid from onResume rather than mUid, the row's careID as
        // careaboutuid, and always "0" as careabout.
        presenter.onCareAboutBlogListener(uid, careID, "0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending refresh-finish message so it cannot fire after destroy.
        handler.removeMessages(1);
    }
}
