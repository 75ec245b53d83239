/*
 * Lists the accounts the logged-in user follows, reusing the follow fragment's presenter and
 * contract. Each onResume reads the user id from shared preferences and asks the presenter for the
 * list. getMyCareSuccess then fills the adapter or shows the empty page. Tapping a row opens an
 * expert or an ordinary detail page. Tapping its follow control unfollows through the presenter;
 * the row index is kept so careAboutSuccess can remove that row. Pull-to-refresh only closes the
 * header after a second and does not reload data.
 */
package com.mitavio.xinglinmedia.activity.mine.follow;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.DoctorDetails.DoctorDetailsActivity;
import com.mitavio.xinglinmedia.activity.doctorExpertDetails.DoctorExpertDetailsActivity;
import com.mitavio.xinglinmedia.adapter.MyCareAboutAdapter;
import com.mitavio.xinglinmedia.bean.FansBean;
import com.mitavio.xinglinmedia.bean.MyCareAboutBean;
import com.mitavio.xinglinmedia.fragment.mine.follow.FollowContract;
import com.mitavio.xinglinmedia.fragment.mine.follow.FollowFragment;
import com.mitavio.xinglinmedia.fragment.mine.follow.FollowPresenter;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

//我的关注
public class FollowActivity extends BaseActivity<FollowPresenter> implements FollowContract.View, MyCareAboutAdapter.MyCareAboutListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private int imgEmpty = R.mipmap.icon_empty_fans;
    private String textEmpty = "暂时还没有关注哦～";
    private LinearLayoutManager layoutManager;
    private String uid;
    private MyCareAboutAdapter mAdapterCare;
    private List<MyCareAboutBean.ListBean> mDataCare = new ArrayList<>();
    /**
     * Its only job is to end the refresh animation. Message 1 is removed in onDestroy so it no
     * longer fires once the activity is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshLayout.finishRefreshing();
        }
    };
    /**
     * Row index set by onCare and read by careAboutSuccess. Only one pending unfollow is tracked,
     * and a second tap overwrites it.
     */
    private int position;
    @Override
    protected void initView() {
        setTitleName("关注");
        setPageStateView();
        showLoading();
        // Load-more is off, matching the empty onLoadMore below.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_follow;
    }

    @Override
    protected FollowPresenter initPresenter() {
        return new FollowPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so the list is fetched again each time the activity returns to the
        // foreground.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        mPresenter.onDataListener(uid);
    }

    /**
     * Creates the adapter and wires the row and refresh listeners. It must have run before any
     * success callback touches mAdapterCare.
     */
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
                // No request is made here. The header simply closes 1000 ms later through the
                // handler.
                handler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void getMyCareSuccess(MyCareAboutBean bean) {
        // A non-empty result replaces mDataCare and the adapter contents. An empty one switches to
        // the empty page using imgEmpty and textEmpty.
        if (!bean.getList().isEmpty()) {
            mDataCare = bean.getList();
            mAdapterCare.updata(mDataCare);
            showContent();
        } else {
            showEmpty(textEmpty, imgEmpty);
        }

    }

    @Override
    public void getFansSuccess(FansBean bean) {
        mAdapterCare.updataFans(bean.getList());
    }

    @Override
    public void careAboutSuccess() {
        showContent();
        // A true result from removeData switches to the empty page, and false keeps the list
        // showing.
        boolean flag = mAdapterCare.removeData(position);
        if (flag) {
            showEmpty(textEmpty,imgEmpty);
        } else {
            showContent();
        }
       // The listener is optional. It is notified only if setFollowRefreshListener supplied one.
       if(followRefreshListener!=null){
           followRefreshListener.onFollowRefresh();
       }
    }

    @Override
    protected void onClickRetry() {
        mPresenter.onDataListener(uid);
    }

    @Override
    public void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void showLoading() {

    }

    @Override
    public void refresh() {
        // After a load, mDataCare is the list object from the response bean, so clearing it also
        // empties that list. The adapter shows nothing until onDataListener returns.
        mDataCare.clear();
        mAdapterCare.updata(mDataCare);
        mPresenter.onDataListener(uid);
    }

    private FollowFragment.FollowRefreshListener followRefreshListener;

    public void setFollowRefreshListener(FollowFragment.FollowRefreshListener followRefreshListener) {
        this.followRefreshListener = followRefreshListener;
    }

    @Override
    public void onItem(MyCareAboutBean.ListBean.UserBean bean) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // The user is passed to the detail page as JSON under "userBean".
        String json = gson.toJson(bean);
        if (!TextUtils.isEmpty(json)) {
            bundle.putString("userBean", json);
        }
        // With no user, nothing opens. A type of "1000" opens the expert page, and any other or
        // empty type opens the ordinary one.
        if (bean != null) {
            //用户类型为1000时进入专家详情页面 反之进入普通详情
            if(!TextUtils.isEmpty(bean.getM_UserType()) && bean.getM_UserType().equals("1000")) {
                openActivity(DoctorExpertDetailsActivity.class, bundle);
            }else{
                openActivity(DoctorDetailsActivity.class, bundle);
            }
        }

    }

    @Override
    public void onCare(int pos, String mUid, String careID) {
        position = pos;
        // The unfollow uses the logged-in uid and the row's careID. The row's mUid argument is not
        // used.
        mPresenter.onCareAboutBlogListener(uid, careID, "0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
    }

   public interface FollowRefreshListener {
        void onFollowRefresh();
   }
}
