/*
 * Shows the question list stored for the user ID in shared preferences, in an XRecyclerView, and
 * lets the user delete a question or open its detail screen. The list pages by a lastid cursor,
 * which is the question ID of the last loaded row. The presenter's onStart calls initRecycler and
 * then getQuestions. Refresh and load-more post a Handler message that calls getQuestions one
 * second later. Replies come back through getQuestionsSuccess or delQuestionSuccess, and each
 * change is applied to mData and pushed to the adapter with upData. currentPos and questionID
 * carry the chosen row from the tap to the later callback.
 */
package com.mitavio.xinglinmedia.activity.mine.question;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.kepu.ask.details.AskQuestionDetailsActivity;
import com.mitavio.xinglinmedia.adapter.QuestionListAdapter;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionListActivity extends BaseActivity<QuestionListPresenter> implements QuestionListContract.View, QuestionListAdapter.QuestionListListener, XRecyclerView.LoadingListener {

    @BindView(R.id.recycler)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private QuestionListAdapter mAdapter;
    /**
     * Holds every loaded page in order. Only refresh and retry clear it, and delete and activity
     * results edit it in place, so its indexes must keep matching adapter positions.
     */
    private List<QuestionsListBean.DataBean> mData = new ArrayList<>();
    /**
     * uid is read once in initView. questionID is set by onDelete and sent by delQuestion as
     * row_id.
     */
    private String uid,questionID;
    /**
     * Cursor sent as lastid. "0" asks for the first page, and getQuestionsSuccess also uses it to
     * tell an empty first page from an exhausted list.
     */
    private String lastId="0";
    private final int WHAT=1;
    /**
     * Position of the row last opened or chosen for delete; delQuestionSuccess and
     * onActivityResult index mData with it.
     */
    private int currentPos;
    /**
     * Every message, whatever its what value, runs getQuestions. The no-argument Handler uses the
     * looper of the creating thread, so the request starts on the activity's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getQuestions();
        }
    };

    @Override
    protected void initView() {
        setTitleName("我的提问");
        setPageStateView();
        // Every request below uses this value, so it must be read before the presenter's first
        // getQuestions call.
        uid=SharePreferenceUtil.get(mContext,"m_UID","").toString();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_answer_list;
    }

    @Override
    protected QuestionListPresenter initPresenter() {
        return new QuestionListPresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new QuestionListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);
        mAdapter.setQuestionListListener(this);
    }

    @Override
    public void getQuestions() {
        Map<String,String> map=new HashMap<>();
        map.put("c","question");
        map.put("f","Run");
        map.put("uid",uid);
        map.put("lastid",lastId);
        mPresenter.getQuestions(map);
    }

    @Override
    public void delQuestion() {
        Map<String,String> map=new HashMap<>();
        map.put("c","question");
        map.put("f","Del");
        map.put("row_id",questionID);
        mPresenter.delQuestion(map);
    }

    @Override
    public void getQuestionsSuccess(QuestionsListBean bean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (bean.getData()==null||bean.getData().isEmpty()) {
            // For example, a refresh sets lastId to "0", and an empty reply then shows the empty
            // view. After a load-more, lastId holds the last row's ID, so an empty reply only
            // shows a toast.
            if ("0".equals(lastId)) {
                tvEmpty.setVisibility(View.VISIBLE);
            }else {
                ToastUtil.showToastCenter("没有更多了");
            }
            return;
        }
        mData.addAll(bean.getData());
        mAdapter.upData(mData);
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void delQuestionSuccess() {
        // currentPos was set by onDelete before the confirmation, so this removes the row the user
        // confirmed.
        mData.remove(currentPos);
        mAdapter.upData(mData);
        // With exactly 9 rows left, the next page is requested using the last remaining row's ID
        // as cursor, and getQuestionsSuccess appends it. For example, 10 rows minus one delete
        // leaves 9, so lastId becomes row 9's ID.
        if (mAdapter.getItemCount()==9)
        {
            lastId=mData.get(mData.size()-1).getM_QuestionID();
            getQuestions();
        }
        if (mAdapter.getItemCount()==0)
        {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItem(QuestionsListBean.DataBean bean, int pos) {
        currentPos = pos;
        Intent intent = new Intent(mContext, AskQuestionDetailsActivity.class);
        intent.putExtra("QuestionsListBean", bean);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onDelete(int pos, String questionID) {
        this.currentPos = pos;
        this.questionID=questionID;
        new PopNormalWindow.Builder(this, recyclerView)
                .setContentText("确定删除本条提问？")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        delQuestion();
                    }

                    @Override
                    public void onLeftClickListener() {

                    }
                })
                .build();

    }

    @Override
    public void onRefresh() {
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("网络不给力");
            recyclerView.refreshComplete();
            return;
        }
        lastId="0";
        mData.clear();
        mHandler.sendEmptyMessageDelayed(WHAT, 1000);
    }

    @Override
    public void onLoadMore() {
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("网络不给力");
            recyclerView.loadMoreComplete();
            return;
        }
        // The cursor is read from the last loaded item; with an empty mData nothing is fetched.
        if (mData.isEmpty()) {
            recyclerView.loadMoreComplete();
            return;
        }
        // The cursor for the next page is the question ID of the last row loaded so far.
        lastId=mData.get(mData.size()-1).getM_QuestionID();
        mHandler.sendEmptyMessageDelayed(WHAT, 1000);
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeMessages(WHAT);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==101)
        {
            QuestionsListBean.DataBean bean=mData.get(currentPos);
            bean.setAnswerNumber(bean.getAnswerNumber()+1);
            mData.remove(currentPos);
            mData.add(currentPos,bean);
            mAdapter.upData(mData);
        }
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
            return;
        } else {
            lastId="0";
            mData.clear();
            getQuestions();
        }
    }
}
