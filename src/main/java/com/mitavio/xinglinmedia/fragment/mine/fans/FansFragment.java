/*
 * Shows the current account's fans in a RecyclerView and lets the user follow or unfollow each one
 * from its row. Each onResume reads the stored uid and asks FansPresenter to load two lists in
 * parallel. The presenter's onStart first calls getIntValue to build the adapter that both results
 * feed. Follow taps from FansAdapter go through onCare, which records the row position.
 * careAboutSuccess then flips that row's button in place and notifies a registered
 * FansRefreshListener. Row taps open a profile screen chosen by the user's type.
 */
package com.mitavio.xinglinmedia.fragment.mine.fans;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.DoctorDetails.DoctorDetailsActivity;
import com.mitavio.xinglinmedia.activity.doctorExpertDetails.DoctorExpertDetailsActivity;
import com.mitavio.xinglinmedia.adapter.FansAdapter;
import com.mitavio.xinglinmedia.bean.FansBean;
import com.mitavio.xinglinmedia.bean.MyCareAboutBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 * A simple {@link Fragment} subclass.
 */
public class FansFragment extends BaseFragment<FansPresenter> implements FansContract.View, FansAdapter.FansListener{


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private FansAdapter mAdapter;
    private String uid;
    /**
     * Empty-state image, shown together with textEmpty when the fans request returns an empty
     * list.
     */
    private int imgEmpty = R.mipmap.icon_empty_fans;
    private String textEmpty = "暂时还没有粉丝哦～";
    private List<FansBean.ListBean> mDataFans = new ArrayList<>();
    /**
     * Adapter position of the most recent follow tap, set in onCare and read in careAboutSuccess;
     * only the latest tap is kept.
     */
    private int position;
    private FansRefreshListener fansRefreshListener;

    public FansFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initView() {
        setPageStateView();
        // showLoading is overridden below to do nothing, so this call shows no indicator.
        showLoading();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists on every resume, so returning from a profile screen refreshes them.
        // The uid falls back to an empty default when m_UID is absent.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        presenter.onDataListener(uid);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_info_details;
    }

    @Override
    public FansPresenter initPresenter() {
        return new FansPresenter();
    }

    @Override
    public void getIntValue() {
        // The adapter must exist before getMyCareSuccess or getFansSuccess call into it; the
        // presenter's onStart guarantees this by calling getIntValue first.
        mAdapter = new FansAdapter(mContext);
        layoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(mAdapter);
        mAdapter.setFansListener(this);
        refreshListener();
    }

    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh does not reload the lists; it only hides the indicator after one
                // second. Message what=1 matches the removeMessages call in onDestroy.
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
            // Any message delivered here ends the refresh animation.
            refreshLayout.finishRefreshing();
        }
    };

    @Override
    public void getMyCareSuccess(MyCareAboutBean myCareAboutBean) {
        showContent();
        // The getMyCareAbout list goes to the adapter through updataCare, separately from the fan
        // rows set in getFansSuccess. showContent here can reveal the page before the fans arrive.
        mAdapter.updataCare(myCareAboutBean.getList());
    }

    @Override
    public void getFansSuccess(FansBean fansBean) {
         // An empty fans list switches the page to the empty state, and the adapter keeps whatever
         // rows it already had.
         if (!fansBean.getList().isEmpty()){
            mDataFans = fansBean.getList();
             mAdapter.updata(mDataFans);
             showContent();
        }else {
             showEmpty(textEmpty, imgEmpty);
        }
    }

    @Override
    public void careAboutSuccess() {
        showContent();
        // Turns the adapter position into a child index, because RecyclerView children count from
        // the first visible row. Example: position 5 with the first visible row at 3 gives child
        // 2. A negative difference means the row has scrolled off above and is skipped.
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        if(position - firstItemPosition >= 0){
            // child views are indexed relative to the first visible item
            View cellRootView = recycler.getChildAt(position - firstItemPosition);
            // getChildAt returns null when the row lies below the visible children, so off-screen
            // rows are left unchanged.
            if(cellRootView != null && recycler.getChildViewHolder(cellRootView) != null ){
                FansAdapter.ViewHolder viewHolder  = (FansAdapter.ViewHolder)recycler.getChildViewHolder(cellRootView);
                recycler.getChildViewHolder(cellRootView);
                // Toggles the button locally instead of reloading. A visible follow icon switches
                // to the text label with the 999999 stroke background. Otherwise the icon comes
                // back with the ff6000 stroke background.
                if (viewHolder.imgFollow.getVisibility() == View.VISIBLE){
                    viewHolder.imgFollow.setVisibility(View.GONE);
                    viewHolder.tvFollowType.setVisibility(View.VISIBLE);
                    viewHolder.linFollowType.setBackgroundResource(R.drawable.shape_round_stroke_999999);
                }else {
                    viewHolder.imgFollow.setVisibility(View.VISIBLE);
                    viewHolder.tvFollowType.setVisibility(View.GONE);
                    viewHolder.linFollowType.setBackgroundResource(R.drawable.shape_round_stroke_ff6000);
                }
            }
        }
        // Notifies the host only when a listener was set through setFansRefreshListener.
        if (fansRefreshListener != null){
            fansRefreshListener.onFansRefresh();
        }
    }

    @Override
    protected void onClickRetry() {
        // Retry reloads both lists with the uid read in the last onResume.
        presenter.onDataListener(uid);
    }

    @Override
    protected void showLoading() {}

    @Override
    public void dismissProgress() {
        // loadingDialog comes from BaseFragment and is dismissed only when it exists.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void refresh() {
        // Reloads from the server without clearing the current rows first.
        presenter.onDataListener(uid);
    }

    public void setFansRefreshListener(FansRefreshListener fansRefreshListener) {
        this.fansRefreshListener = fansRefreshListener;
    }

    public interface FansRefreshListener{
        void onFansRefresh();
    }

    /**
     * 跳转个人主页
     * @param mUserBean
     */
    @Override
    public void onItem( FansBean.ListBean.UserBean mUserBean) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // The user bean is passed to the next screen as a Gson JSON string under the key userBean.
        String data = gson.toJson(mUserBean);
        if (!TextUtils.isEmpty(data)) {
            bundle.putString("userBean", data);
        }
        if (mUserBean != null){
            // User type "1000" opens DoctorExpertDetailsActivity. Any other or empty type opens
            // DoctorDetailsActivity. A null bean opens nothing.
            if (!TextUtils.isEmpty(mUserBean.getM_UserType()) && mUserBean.getM_UserType().equals("1000")){
                openActivity(DoctorExpertDetailsActivity.class, bundle);
            }else {
                openActivity(DoctorDetailsActivity.class, bundle);
            }

        }

    }

    @Override
    public void onCare(int pos, String uid, String careID, String careAbout) {
        position = pos;
        // The row's careID goes out as the request's uid and the adapter's uid as careaboutuid,
        // while careAbout passes through as careabout.
        presenter.onCareAboutBlogListener(careID, uid, careAbout);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending refresh-finish message so it cannot run after the fragment is destroyed.
        handler.removeMessages(1);
    }
}
