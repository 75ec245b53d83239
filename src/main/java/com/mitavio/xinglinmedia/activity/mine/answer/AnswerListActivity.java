/*
 * Lists the signed-in user's answers page by page, sending the id of the last loaded answer as the
 * lastid cursor. The presenter's onStart sets up the XRecyclerView and makes the first request.
 * Pull-to-refresh and load-more post a delayed message to mHandler, which calls getAnswers.
 * Results come back through getAnswersSuccess, which replaces mData when lastId is "0" and appends
 * to it otherwise. Tapping an answer opens its question's details for a result, and a result code
 * of 101 reloads from the first page.
 */
package com.mitavio.xinglinmedia.activity.mine.answer;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.kepu.ask.details.AskQuestionDetailsActivity;
import com.mitavio.xinglinmedia.adapter.AnswerListAdapter;
import com.mitavio.xinglinmedia.bean.AnswersBean;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerListActivity extends BaseActivity<AnswerListPresenter> implements AnswerListContract.View, AnswerListAdapter.AnswerListListener, XRecyclerView.LoadingListener {

    @BindView(R.id.recycler)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private AnswerListAdapter mAdapter;
    private List<AnswersBean.DataBean> mData = new ArrayList<>();
    private String uid;
    /**
     * Paging cursor. Every path that restarts from the top resets it to "0" and clears mData
     * together.
     */
    private String lastId = "0";
    private final int WHAT = 1;
    /**
     * Every message, whatever its what value, triggers a fetch with the current uid and lastId.
     * The handler is bound to the looper of the thread that constructs the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getAnswers();
        }
    };

    @Override
    protected void initView() {
        setTitleName("我的回答");

        setPageStateView();
        // Read once here. A missing value gives an empty uid, which is still sent with each
        // request.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_answer_list;
    }

    @Override
    protected AnswerListPresenter initPresenter() {
        return new AnswerListPresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new AnswerListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);
        mAdapter.setAnswerListListener(this);
    }

    @Override
    public void getAnswers() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "answers");
        map.put("f", "Run");
        map.put("uid", uid);
        map.put("lastid", lastId);

        mPresenter.getAnswers(map);
    }

    @Override
    public void getAnswersSuccess(AnswersBean bean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // An empty first page shows the empty view. An empty later page only shows a toast and
        // leaves the loaded items in place.
        if (bean.getData() == null || bean.getData().isEmpty()) {
            if ("0".equals(lastId)) {
                tvEmpty.setVisibility(android.view.View.VISIBLE);
            }else {
                ToastUtil.showToastCenter("没有更多回答了");
            }
            return;
        }
        if ("0".equals(lastId)) {
            // Assigning the parsed list makes mData refer to it directly, so later addAll and
            // clear calls act on that list.
            mData = bean.getData();
        }else {
            mData.addAll(bean.getData());
        }
        mAdapter.upData(mData);
        tvEmpty.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onItem(AnswersBean.DataBean bean) {

        // Copies the nested question fields into the bean type AskQuestionDetailsActivity receives
        // under the "QuestionsListBean" key.
        QuestionsListBean.DataBean bean2 = new QuestionsListBean.DataBean();
        AnswersBean.DataBean.QuestionInfoBean questionInfoBean = bean.getQuestionInfo();
        bean2.setM_QuestionID(questionInfoBean.getM_QuestionID());
        bean2.setM_Title(questionInfoBean.getM_Title());
        bean2.setM_Body(questionInfoBean.getM_Body());
        bean2.setM_Images(questionInfoBean.getM_Images());
        bean2.setM_Public(questionInfoBean.getM_Public());
        bean2.setM_State(questionInfoBean.getM_State());
        bean2.setM_Cash(questionInfoBean.getM_Cash());
        bean2.setM_UID(questionInfoBean.getM_UID());
        bean2.setM_CreateTime(questionInfoBean.getM_CreateTime());

        Intent intent = new Intent(mContext,AskQuestionDetailsActivity.class);
        intent.putExtra("QuestionsListBean",bean2);
        startActivityForResult(intent,0);
    }

    @Override
    public void onRefresh() {
        lastId = "0";
        mData.clear();
        mHandler.sendEmptyMessageDelayed(WHAT, 1000);

    }

    @Override
    public void onLoadMore() {
        // The cursor is the last item's id. With an empty mData there is no cursor, so nothing is fetched.
        if (mData.isEmpty()) {
            recyclerView.loadMoreComplete();
            return;
        }
        // Example: if the last loaded answer has id "57", lastId becomes "57" and the returned
        // page is appended after it.
        lastId = mData.get(mData.size() - 1).getM_AnswerID();
        mHandler.sendEmptyMessageDelayed(WHAT, 1000);
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Removing pending messages stops a delayed fetch from running after the activity is
            // destroyed.
            mHandler.removeMessages(WHAT);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child that returns 101 reloads the list from the
        // top.
        if (resultCode == 101){
            lastId = "0";
            mData.clear();
            getAnswers();
        }
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // Without a connection it only shows a toast; otherwise it restarts from the first page.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            lastId = "0";
            mData.clear();
            getAnswers();
        }
    }
}
