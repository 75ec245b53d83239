/*
 * Shows one circle post with its author, text, images and like count, plus a paged reply list, and
 * lets the user like the post or reply to it. Each request is built here as a string map holding
 * uid from preferences and blogid from the intent. The map goes to the presenter, and answers come
 * back through the Success callbacks. Pull-up loading pages with "less" and lastId, while a posted
 * reply fetches with "great" and firstId. A like sets result code 100 and a reply sets 101 for the
 * opener.
 */
package com.mitavio.xinglinmedia.activity.metting.circleInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesActivity;
import com.mitavio.xinglinmedia.activity.mine.release.ReleaseActivity;
import com.mitavio.xinglinmedia.activity.photoView.PhotoViewActivity;
import com.mitavio.xinglinmedia.adapter.CircleInfoImgAdapter;
import com.mitavio.xinglinmedia.adapter.CircleInfoReplyAdapter;
import com.mitavio.xinglinmedia.bean.ArticleBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.LoginUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CirclesInfoActivity extends BaseActivity<CirclesInfoPresenter> implements CirclesInfoContract.View, CircleInfoImgAdapter.CircleInfoImgListener, TextWatcher {

    /**
     * The two values sent as "cmp" by loadMoreList.
     */
    private static final String GREAT = "great";
    private static final String LESS = "less";
    @BindView(R.id.img_head_portrait)
    RoundedImageView imgHeadPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.recycler_reply)
    RecyclerView recyclerReply;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lin_input)
    LinearLayout linInput;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.edit_text)
    EditText editText;
    /**
     * Replaced by getBlogDetailSuccess; thumbBlogSuccess reads and updates the like count on it,
     * and onImgItem reads its image list.
     */
    private ArticleBean.BlogBean bean = new ArticleBean.BlogBean();
    private String blogId;
    private String uid;
    private CircleInfoImgAdapter mAdapterImg;
    private CircleInfoReplyAdapter mAdapterReply;
    /**
     * Count of replies posted from this screen; it is returned to the opener under "replyNum".
     */
    private int replyNum;
    /**
     * Paging cursors sent as "lastreplyid": the first and the last reply shown, set by
     * getReplySuccess; null until a reply is shown.
     */
    private String lastId, firstId;
    /**
     * Message codes for mHandler: refresh only ends the pull-down animation, while loadMore also
     * requests older replies.
     */
    private final int refresh = 0;
    private final int loadMore = 1;
    /**
     * Created during activity construction on the main thread, so its messages run on the UI
     * thread and may touch views.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refresh://下拉刷新
                    refreshLayout.finishRefreshing();
                    break;
                case loadMore://上拉加载
                    //继续填充list数据,然后更新UI
                    loadMoreList(LESS, lastId);
                    // The indicator ends right after the request is started, not when the replies
                    // arrive.
                    refreshLayout.finishLoadmore();//结束刷新
                    break;

            }
        }
    };

    @Override
    protected void initView() {
        // Empty when the key is unset; replyBlog then refuses to send, while the other requests
        // pass it as is.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        //监听输入框是否有文字
        editText.addTextChangedListener(this);
        //开启刷新
        refreshListener();
    }

    //下拉刷新，上拉加载处理
    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-down reloads nothing: one second later it only stops the refresh animation.
                mHandler.sendEmptyMessageDelayed(refresh, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                mHandler.sendEmptyMessageDelayed(loadMore, 1000);

            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_circle_info;
    }

    @Override
    protected CirclesInfoPresenter initPresenter() {
        return new CirclesInfoPresenter();
    }


    //获取blogid
    @SuppressLint("SetTextI18n")
    @Override
    public void getIntentValue() {
        setTitleName("");
        // If the extra is absent, blogId is null and goes into every request map as null.
        blogId = getIntent().getStringExtra("department_id");
        //获取圈子详细数据
        getBlogDetail();
    }

    @Override
    public void initRecyclerImg() {
        //初始化adapter
        mAdapterImg = new CircleInfoImgAdapter(mContext);
        // Three images per row. Nested scrolling and focus are turned off, so the grid takes no
        // nested scroll events and does not grab focus when filled.
        recyclerImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerImg.setNestedScrollingEnabled(false);
        recyclerImg.setAdapter(mAdapterImg);
        mAdapterImg.setListener(this);
        recyclerImg.setFocusable(false);
    }

    @Override
    public void initRecyclerReply() {
        //初始化adapter
        mAdapterReply = new CircleInfoReplyAdapter();
        recyclerReply.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerReply.setNestedScrollingEnabled(false);
        recyclerReply.setAdapter(mAdapterReply);
        recyclerReply.setFocusable(false);
    }


    //获取圈子数据
    @Override
    public void getBlogDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("blogid", blogId);
        map.put("uid", uid);
        mPresenter.getBlogDetail(map);
    }

    @Override
    public void thumbBlog() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("blogid", blogId);
        mPresenter.thumbBlog(map);
    }

    @Override
    public void replyBlog() {
        String text = editText.getText().toString();
        // An empty uid and empty text both end in the same "empty reply" toast; only when both are
        // set is the body sent with uid and blogid.
        if (!TextUtils.isEmpty(uid)) {
            if (!TextUtils.isEmpty(text)) {
                if (editText.equals("0")) {
                    ToastUtils.show("抱歉，您的个人信息未还通过审核，无法发表评论");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("blogid", blogId);
                    map.put("body", text);
                    mPresenter.replyBlog(map);
                }
            } else {
                ToastUtils.show("回复内容不能为空");
            }
        } else {
            ToastUtils.show("回复内容不能为空");
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getBlogDetailSuccess(ArticleBean.BlogBean blogBean) {
        bean = blogBean;
        // The avatar loads only when the author has at least one photo. The first photo's URL is
        // used, or else an address built from its image id, with the default head icon as
        // placeholder and on error.
        if (null != blogBean.getUserBean().getM_Photo() && !blogBean.getUserBean().getM_Photo().isEmpty()) {
            String url;
            if (!TextUtils.isEmpty(blogBean.getUserBean().getM_Photo().get(0).getM_URL())) {
                url = blogBean.getUserBean().getM_Photo().get(0).getM_URL();
            } else {
                url = "http://api.example/image/?img=" + blogBean.getUserBean().getM_Photo().get(0).getM_ImageID();
            }
            GlideApp.with(mContext).load(url)
                    .placeholder(R.mipmap.icon_head_portrait)
                    .error(R.mipmap.icon_head_portrait)
                    .into(imgHeadPortrait);
        }
        tvName.setText(blogBean.getUserBean().getM_Name());
        tvDetail.setText(blogBean.getM_Body());
        // Drops the last three characters of the creation time, e.g. "10:20:30" shows as "10:20";
        // the string must have at least three characters.
        tvDate.setText(blogBean.getM_CreateTime().substring(0, blogBean.getM_CreateTime().length() - 3));
        tvLike.setText(String.valueOf(blogBean.getM_ThumbNum()));
        tvTitleTop.setText(blogBean.getM_Title());
        tvTitleTop.setVisibility(TextUtils.isEmpty(blogBean.getM_Title()) ? View.GONE : View.VISIBLE);

        // Selected only when M_Thumb is 1; thumbBlogSuccess later flips this state locally.
        tvLike.setSelected(1 == blogBean.getM_Thumb());
        //获取图片列表数据
        if (blogBean.getM_Images() != null && !blogBean.getM_Images().isEmpty()) {
            // The grid shows only for a non-empty image list; otherwise it is hidden and its
            // adapter keeps its old data.
            mAdapterImg.upData(blogBean.getM_Images());
            recyclerImg.setVisibility(View.VISIBLE);
        } else {
            recyclerImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void getReplySuccess(List<ArticleBean.ReplyBean> data) {
        // An empty page shows the empty hint and leaves both cursors as they were; the adapter
        // still receives the empty list.
        if (data.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            // Cursors are taken from each reply's M_BLogID, e.g. a page with ids a, b, c gives
            // firstId a and lastId c.
            firstId = data.get(0).getM_BLogID();
            lastId = data.get(data.size() - 1).getM_BLogID();
        }
        mAdapterReply.upData(data);
    }

    @Override
    public void loadMoreList(String cmp, String lastID) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("blogid", blogId);
        map.put("cmp", cmp);
        map.put("lastreplyid", lastID);
        mPresenter.getReply(map);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void thumbBlogSuccess() {
        // The like state and count are toggled locally; the content of the response is not read.
        tvLike.setSelected(!tvLike.isSelected());
        // The count follows the toggle: one more when liked, one less when the like is taken back.
        bean.setM_ThumbNum(bean.getM_ThumbNum() + (tvLike.isSelected() ? 1 : -1));
        tvLike.setText(String.valueOf(bean.getM_ThumbNum()));
        if (CirclesActivity.class != null) {
            // A class literal is never null, so both checks pass and result code 100 is set.
            setResult(100);
        }
        if (ReleaseActivity.class != null) {
            setResult(100);
        }
    }

    //回复成功显示提示，清空输入框
    @SuppressLint("SetTextI18n")
    @Override
    public void replyBlogSuccess() {
        ToastUtils.show("评论成功");
        tvEmpty.setVisibility(View.GONE);
        editText.setText("");
        editText.clearFocus();
        // Requests replies relative to the first one shown. firstId is still null if no reply had
        // been shown before, and it goes into the map as null.
        loadMoreList(GREAT, firstId);
        KeyBoardUtils.hideKeyBoard(editText);
        if (CirclesActivity.class != null) {
            setResult(101);
        }
        if (ReleaseActivity.class != null) {
            // Each success raises replyNum. This later setResult, with the count in the intent,
            // replaces the earlier 101 that carried no data.
            replyNum++;
            Intent intent = new Intent();
            intent.putExtra("replyNum", replyNum);
            setResult(101, intent);
        }
    }


    /*--------------------adapter处理----------------*/
    @Override
    public void onImgItem(int pos) {
        ArrayList<String> data = new ArrayList<>();
        // Builds the viewer's list from each image's M_URL in the bean set by
        // getBlogDetailSuccess, and passes the tapped position.
        for (ArticleBean.BlogBean.Images b : bean.getM_Images()) {
            data.add(b.getM_URL());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("images", data);
        bundle.putInt("position", pos);
        openActivity(PhotoViewActivity.class, bundle);
    }


    /*----------------点击事件处理-----------------*/
    @OnClick({R.id.tv_like, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_like:
                // Liking and sending go ahead only when popupLogin returns true; sending also
                // needs isCertification2 to return true.
                if (LoginUtils.popupLogin(CirclesInfoActivity.this, refreshLayout)) {
                    //点赞
                    thumbBlog();
                }
                break;
            case R.id.tv_send:
                if (LoginUtils.popupLogin(CirclesInfoActivity.this, refreshLayout)) {
                    if (LoginUtils.isCertification2(CirclesInfoActivity.this)) {
                        // 回复评论
                        replyBlog();
                    }
                }
                break;
        }
    }

    /*-----------------文本框输入后监听处理-------------------*/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The send label is dark while the box holds text and grey when it is empty.
        tvSend.setTextColor(TextUtils.isEmpty(s) ? Color.parseColor("#999999") : Color.parseColor("#333333"));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Pending delayed messages are removed before the handler is dropped, so none is
            // handled after destroy.
            mHandler.removeMessages(refresh);
            mHandler.removeMessages(loadMore);
            mHandler = null;
        }
    }
}
