/*
 * Lists the posts published by the user ID stored in shared preferences, in a RecyclerView inside
 * a TwinklingRefreshLayout. It pages by a pageindex starting at 1 with size 10. It also deletes a
 * post and applies like and reply counts returned from the detail screen. The presenter's onStart
 * calls initRecycler and then getBlogList. Refresh and load-more gestures post delayed Handler
 * messages that reset or keep the page before calling getBlogList. getBlogListSuccess appends each
 * page, advances the page, and re-sorts all of mData newest first. currentPos and blogId carry the
 * chosen row to deleteSuccess and onActivityResult.
 */
package com.mitavio.xinglinmedia.activity.mine.release;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circleInfo.CirclesInfoActivity;
import com.mitavio.xinglinmedia.adapter.ReleaseAdapter;
import com.mitavio.xinglinmedia.bean.BlogBean2;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseActivity extends BaseActivity<ReleasePresenter> implements ReleaseContract.View, ReleaseAdapter.ReleaseListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Accumulates every loaded page and is re-sorted after each one, so adapter positions refer to
     * the sorted order.
     */
    private List<BlogBean2.ListBean> mData=new ArrayList<>();
    private ReleaseAdapter mAdapter;
    private String uid,blogId;
    /**
     * Next page to request. Only a non-empty reply advances it, and refresh and retry reset it to
     * 1.
     */
    private int pageIndex=1;
    private int currentPos;
    /**
     * Result codes matched in onActivityResult: a like adds one to the thumb count, and a reply
     * adds the returned replyNum to the reply count.
     */
    public static final int REFRESH_LIKE = 100;
    public static final int REFRESH_REPLY = 101;
    /**
     * Message what values for the Handler; refresh and loadMore decide whether the list restarts
     * from page 1.
     */
    private final int refresh=0;
    private final int loadMore=1;
    /**
     * A refresh resets to page 1 and clears mData before requesting. finishRefreshing and
     * finishLoadmore run right after the request is sent, not when its reply arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refresh:
                    pageIndex = 1;
                    mData.clear();
                    getBlogList();
                    refreshLayout.finishRefreshing();
                    break;
                case loadMore:
                    // The page is advanced only by the success callback once a non-empty page
                    // arrives, so a failed request asks for the same page again.
                    getBlogList();
                    refreshLayout.finishLoadmore();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release;
    }

    @Override
    protected ReleasePresenter initPresenter() {
        return new ReleasePresenter();
    }

    @Override
    protected void initView() {
        setTitleName("我的发布");
        // uid is sent as publishuid in list requests and as uid in delete requests.
        uid=SharePreferenceUtil.get(mContext,"m_UID","").toString();
        refreshListener();
    }
    /**
     * Both gestures wait 1000 ms through the Handler before any request is made.
     */
    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(refresh, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(loadMore, 1000);
            }
        });
    }
    @Override
    public void initRecycler() {
        mAdapter=new ReleaseAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    @Override
    public void getBlogList() {
        Map<String,String> map2=new HashMap<>();
        map2.put("publishuid",uid);
        map2.put("pageindex",String.valueOf(pageIndex));
        map2.put("size","10");
        map2.put("cmp","less");
        mPresenter.getBlogList(map2);
    }

    @Override
    public void delBlog() {
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("blogid",blogId);
        mPresenter.deleteBlog(map);
    }

    @Override
    public void getBlogListSuccess(BlogBean2 bean) {
        mData.addAll(bean.getList());
        if (!bean.getList().isEmpty()) {
            pageIndex++;
        }
        SortClass sortClass=new SortClass();
        // Sorting the merged list keeps rows from different pages in one newest-first order.
        Collections.sort(mData,sortClass);
        if (mData.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        }else {
            tvEmpty.setVisibility(View.GONE);
        }
        mAdapter.upData(mData);
    }

    @Override
    public void deleteSuccess() {
        // currentPos was set by onItemDel before confirmation.
        mData.remove(currentPos);
        mAdapter.upData(mData);
        // With 9 rows left after a delete, the list is reloaded from the first page to fill it back in.
        if (mAdapter.getItemCount()==9)
        {
            mHandler.sendEmptyMessageDelayed(refresh, 1000);
        }
        // After the last row is deleted, the empty view is shown without any new request.
        if (mAdapter.getItemCount()==0)
        {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(String blogID, int pos) {
        currentPos=pos;
        Intent intent=new Intent(mContext, CirclesInfoActivity.class);
        intent.putExtra("department_id",blogID);
        startActivityForResult(intent,0);
    }

    @Override
    public void onItemDel(String blogID, int pos) {
        blogId=blogID;
        currentPos=pos;
        new PopNormalWindow.Builder(this,recycler)
                .setContentText("确定删除本条发布？")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        delBlog();
                    }

                    @Override
                    public void onLeftClickListener() {

                    }
                })
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BlogBean2.ListBean bean=mData.get(currentPos);
        switch (resultCode) {
            case REFRESH_LIKE:// 喜欢
                bean.setM_ThumbNum(bean.getM_ThumbNum() + 1);
                break;
            case REFRESH_REPLY:// 回复
                int num = data.getIntExtra("replyNum", 0);
                bean.setM_ReplyNum(bean.getM_ReplyNum() + num);
                break;
            default:
                break;
        }
        mData.remove(currentPos);
        mData.add(currentPos,bean);
        mAdapter.upData(mData);
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
            return;
        } else {
            pageIndex=1;
            mData.clear();
            getBlogList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(refresh);
            mHandler.removeMessages(loadMore);
        }
    }

    /**
     * Orders posts by creation time, newest first, by comparing the time strings with o2 before
     * o1. String compareTo compares lexicographically.
     */
    public class SortClass implements Comparator<BlogBean2.ListBean> {
        @Override
        public int compare(BlogBean2.ListBean o1, BlogBean2.ListBean o2) {
            int flag = o2.getM_CreateTime().compareTo(o1.getM_CreateTime());
            return flag;
        }

    }
}
