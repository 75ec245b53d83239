/*
 * Shows one department's circle of doctor posts: a short list of pinned posts and a paged list of
 * other posts, with likes, inline replies, image viewing and links to the detail, posting and full
 * pinned-list screens. The presenter's start sequence builds both adapters and reads the
 * department from the intent, then asks the activity to build both request maps. The activity
 * fills in department, user id and page, and the presenter hands parsed responses back to the
 * success callbacks, which append to the two lists. currentPos and blogId remember which row a
 * like or reply targets, so the matching success or result callback can update that row in place.
 * Pull-to-refresh, load-more and reply or post results reset or advance pageIndex and clear or
 * extend the lists.
 */
package com.mitavio.xinglinmedia.activity.metting.circles;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circleInfo.CirclesInfoActivity;
import com.mitavio.xinglinmedia.activity.metting.post.PostCircleActivity;
import com.mitavio.xinglinmedia.activity.metting.topCircles.TopCirclesActivity;
import com.mitavio.xinglinmedia.activity.photoView.PhotoViewActivity;
import com.mitavio.xinglinmedia.adapter.CircleNormalAdapter;
import com.mitavio.xinglinmedia.adapter.CircleTopAdapter;
import com.mitavio.xinglinmedia.bean.BlogBean2;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.LoginUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CirclesActivity extends BaseActivity<CirclesPresenter> implements CirclesContract.View,
        CircleTopAdapter.CircleUpListener, CircleNormalAdapter.CircleNormalListener, TextWatcher {
    @BindView(R.id.img_department)
    ImageView imgDepartment;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_doctor_size)
    TextView tvDoctorSize;
    @BindView(R.id.lin_department_img)
    LinearLayout linDepartmentImg;
    @BindView(R.id.recycler_top)
    RecyclerView recyclerTop;
    @BindView(R.id.tv_all_top)
    TextView tvAllTop;
    @BindView(R.id.recycler_normal)
    RecyclerView recyclerNormal;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.edit_text)
    TextView editText;
    @BindView(R.id.lin_input)
    LinearLayout linInput;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private  String name;
    /**
     * Department id from the intent; it is sent with every list request and forwarded to the post
     * screen, whose button does nothing while it is empty.
     */
    private  String departmentId;

    private  CircleTopAdapter mAdapterTop;
    private  CircleNormalAdapter mAdapterNormal;
    private  List<BlogBean2.ListBean> mDataNormal = new ArrayList<>();
    private  List<BlogBean2.ListBean> mDataTop = new ArrayList<>();
    /**
     * Adapter position of the row last liked, replied to or opened; thumbBlogSuccess,
     * replyBlogSuccess and the RESULT_THUMB result update the row at this index, reading it when
     * the response or result arrives.
     */
    private int currentPos;

    /**
     * Latest pinned-post response, starting as an empty BlogBean2; the show-all label sends this
     * object to TopCirclesActivity, not the accumulated mDataTop.
     */
    private BlogBean2 bean = new BlogBean2();
    /**
     * Page sent with both list requests, counted from 1. Refresh resets it to 1 and load-more adds
     * one.
     */
    private int pageIndex = 1;
    /**
     * uid and userName come from shared preferences in initView, falling back to empty strings;
     * blogId is set by onReplyItem and sent by replyBlog.
     */
    private String uid;
    private String blogId;
    private String userName;

    @Override
    protected void initView() {
        setTitleName("医友圈");
        setTitleRightBtnResources(R.mipmap.icon_fabu);
        setPageStateView();
        // Posting needs the login check, the certification check and a known department, evaluated
        // left to right so later checks run only after earlier ones pass; request code 0 routes
        // the post screen's result to onActivityResult.
        mTitleRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.popupLogin(CirclesActivity.this, refreshLayout)
                        && LoginUtils.isCertification2(CirclesActivity.this)
                        && !TextUtils.isEmpty(departmentId)) {
                    Intent intent = new Intent(mContext, PostCircleActivity.class);
                    intent.putExtra("department_id", departmentId);
                    startActivityForResult(intent, 0);
                }
            }
        });
        refreshListener();
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        userName = SharePreferenceUtil.get(mContext, "m_UserName", "").toString();
        editText.addTextChangedListener(this);
    }

    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Both gestures are handled one second later through mHandler, whose what values
                // refresh and loadMore select the branch in handleMessage.
                mHandler.sendEmptyMessageDelayed(refresh, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(loadMore, 1000);
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_circles;
    }

    @Override
    protected CirclesPresenter initPresenter() {
        return new CirclesPresenter();
    }

    @OnClick({R.id.tv_all_top, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_top:
                // The last pinned response is passed as a Serializable under the key BlogBean2.
                Bundle bundle = new Bundle();
                bundle.putSerializable("BlogBean2", bean);
                openActivity(TopCirclesActivity.class, bundle);
                break;
            case R.id.tv_send:
                replyBlog();
                break;
        }
    }

    @Override
    public void getIntentValue() {
        // The cast assumes the starter put a RecDepartmentBean.DataBean under this key;
        // departmentId must be set here before getDataTop and getData build their maps, which the
        // presenter's onStart order ensures.
        RecDepartmentBean.DataBean b = (RecDepartmentBean.DataBean) getIntent().getSerializableExtra("RecDepartmentBean");
        departmentId = b.getM_DepartmentID();
        name = b.getM_DepartmentName();
        tvDepartment.setText(name);
        tvDoctorSize.setText(b.getM_DoctorNum() + "名医生");
        if (!TextUtils.isEmpty(b.getM_Logo1())) {
            // The logo value is appended to a fixed image endpoint; when it is empty no load is
            // made.
            GlideApp.with(mContext).load("http://api.example/image/?img=" + b.getM_Logo1())
                    .placeholder(R.mipmap.icon_empty_news2).error(R.mipmap.icon_empty_news2).into(imgDepartment);
        }
    }

    @Override
    public void getDataTop() {
        // Pinned request: same parameters as getData except top is 1, and the presenter routes the
        // reply to getDataTopSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("departmentid", departmentId);
        map.put("uid", uid);
        map.put("pageindex", String.valueOf(pageIndex));
        map.put("top", "1");
        map.put("size", "10");
        mPresenter.getBlogTop(map);
    }

    @Override
    public void getData() {
        // Example: after two load-more gestures pageIndex is 3, so this sends pageindex 3, top 0
        // and size 10, and getDataSuccess appends those rows after the first two pages.
        Map<String, String> map = new HashMap<>();
        map.put("departmentid", departmentId);
        map.put("uid", uid);
        map.put("pageindex", String.valueOf(pageIndex));
        map.put("top", "0");
        map.put("size", "10");
        mPresenter.getBlog(map);
    }

    @Override
    public void replyBlog() {
        // An empty box only shows a toast after the login check; otherwise uid, the blogId saved
        // by onReplyItem and the text are posted.
        String content = editText.getText().toString();
        if (LoginUtils.popupLogin(this, refreshLayout)) {
            if (!TextUtils.isEmpty(content)) {
                if (editText.equals("0")) {
                    ToastUtils.show("抱歉，您的个人信息未还通过审核，无法发表评论");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("blogid", blogId);
                    map.put("body", content);
                    mPresenter.replyBlog(map);
                }
            } else {
                ToastUtils.show("回复内容不能为空");
            }
        }
    }

    @Override
    public void getDataTopSuccess(BlogBean2 bean) {
        // The whole response is kept for the show-all screen; rows are appended, so refresh
        // callers clear mDataTop first.
        this.bean = bean;
        if (bean.getList() != null) {
            mDataTop.addAll(bean.getList());
        }
        mAdapterTop.upData(mDataTop);
        // The show-all label follows this response alone: a null or empty list hides it even if
        // earlier rows remain.
        if (bean.getList()!=null&&!bean.getList().isEmpty()) {
            tvAllTop.setVisibility(View.VISIBLE);
        } else {
            tvAllTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataSuccess(BlogBean2 bean) {
        // Rows append to mDataNormal so successive pages accumulate; a null list adds nothing.
        if (bean.getList() != null) {
            mDataNormal.addAll(bean.getList());
        }
        mAdapterNormal.upData(mDataNormal);
        // The hint depends on the accumulated list, so an empty later page does not show it once
        // rows exist.
        if (mDataNormal.isEmpty()) {
            tvEmpty.setText("其他医友还没有发言\n快抢先发言吧!");
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void replyBlogSuccess() {
        ToastUtils.show("评论成功");
        // The reply is built locally from userName and the text still in the box, so the text must
        // be read before the box is cleared below; the adapter adds it to the row at currentPos
        // without a reload.
        BlogBean2.ListBean.MReplyListBean b = new BlogBean2.ListBean.MReplyListBean();
        b.setM_Name(userName);
        b.setM_Body(editText.getText().toString());
        mAdapterNormal.upDataReply(currentPos, b);
        editText.setText("");
        linInput.setVisibility(View.GONE);
        KeyBoardUtils.hideKeyBoard(editText);
    }

    @Override
    public void thumbBlogSuccess() {
        mAdapterNormal.upDataThumb(currentPos);
    }

    @Override
    public void initRecyclerUp() {
        mAdapterTop = new CircleTopAdapter();
        recyclerTop.setAdapter(mAdapterTop);
        recyclerTop.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off on both lists; the adapter must exist before any success
        // callback, which the presenter ensures by calling this first.
        recyclerTop.setNestedScrollingEnabled(false);
        mAdapterTop.setListener(this);
    }

    @Override
    public void initRecyclerNormal() {
        mAdapterNormal = new CircleNormalAdapter(mContext);
        recyclerNormal.setAdapter(mAdapterNormal);
        recyclerNormal.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerNormal.setNestedScrollingEnabled(false);
        mAdapterNormal.setListener(this);
    }

    @Override
    public void onCircleUpItem(BlogBean2.ListBean bean) {
        Bundle bundle = new Bundle();
        // The blog id travels under the key department_id; pinned items open with openActivity, so
        // no result comes back, unlike normal items below.
        bundle.putString("department_id", bean.getM_BLogID());
        openActivity(CirclesInfoActivity.class, bundle);
    }

    @Override
    public void onCircleNormalItem(BlogBean2.ListBean bean, int pos) {
        // currentPos is kept so a RESULT_THUMB result can update this row; request code 0 is
        // shared with the post screen.
        currentPos = pos;
        Intent intent = new Intent(mContext, CirclesInfoActivity.class);
        intent.putExtra("department_id", bean.getM_BLogID());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLikeItem(int pos, String blogId) {
        if (LoginUtils.popupLogin(this, refreshLayout)) {
            // The row is remembered only after the login check passes, so thumbBlogSuccess marks
            // that row.
            currentPos = pos;
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("blogid", blogId);
            mPresenter.thumbBlog(map);
        }
    }

    @Override
    public void onReplyItem(int pos, String blogId) {
        if (LoginUtils.popupLogin(this, refreshLayout) && LoginUtils.isCertification2(this)) {
            currentPos = pos;
            // blogId and currentPos wait here until replyBlog sends the reply and replyBlogSuccess
            // updates the row.
            this.blogId = blogId;
            linInput.setVisibility(View.VISIBLE);
            editText.requestFocus();
            KeyBoardUtils.showKeyBoard(editText);
        }
    }

    @Override
    public void onCircleImgItem(int pos, List<BlogBean2.ListBean.MImagesBean> data) {
        // Flattens the image beans to their URLs in order; pos is passed unchanged under the key
        // position.
        ArrayList<String> dataStr = new ArrayList<>();
        for (BlogBean2.ListBean.MImagesBean  bean:data) {
            dataStr.add(bean.getM_URL());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("images", dataStr);
        bundle.putInt("position", pos);
        openActivity(PhotoViewActivity.class, bundle);
    }

    /**
     * 监听输入框变化
     */

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The send label is grey while the box is empty and dark once it has text; replyBlog
        // checks the text again on send.
        tvSend.setTextColor(TextUtils.isEmpty(charSequence) ? Color.parseColor("#999999") : Color.parseColor("#333333"));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refresh:
                    // Refresh restarts at page 1 and clears both lists because the success
                    // callbacks append; finishRefreshing runs once the requests are sent, not when
                    // they return.
                    pageIndex = 1;
                    mDataNormal.clear();
                    mDataTop.clear();
                    getDataTop();
                    getData();
                    refreshLayout.finishRefreshing();
                    break;
                case loadMore:
                    // Load-more asks for the next page of the other posts.
                    pageIndex++;
                    // Only the other-posts list pages; the pinned list keeps its first page.
                    getData();
                    refreshLayout.finishLoadmore();
                    break;
            }
        }
    };
    /*
     * 下拉刷新的指令
     * */
    private final int refresh = 0;
    /*
     * 加载更多
     * */
    private final int loadMore = 1;
    /*
     * 返回结果码
     * */
    public static final int RESULT_THUMB = 100;
    public static final int RESULT_REPLY = 101;
    public static final int RESULT_RELEASE = 102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode alone, since every screen here is started with request code 0;
        // other result codes, such as a cancel, change nothing.
        switch (resultCode) {
            case RESULT_THUMB:
                mAdapterNormal.upDataThumb(currentPos);
                break;
            case RESULT_RELEASE:
            case RESULT_REPLY:
                // Both lists are cleared and reloaded from the first page.
                pageIndex = 1;
                mDataTop.clear();
                mDataNormal.clear();
                getDataTop();
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // 0 and 1 are the refresh and loadMore what values, so pending delayed gestures are
            // dropped.
            mHandler.removeMessages(0);
            mHandler.removeMessages(1);
            mHandler = null;
        }
    }
}
