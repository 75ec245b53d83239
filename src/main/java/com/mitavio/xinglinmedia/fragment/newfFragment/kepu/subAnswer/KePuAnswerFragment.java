/*
 * Shows a paged list of questions. The view builds each request from lastId, and the presenter
 * passes the parsed page back to getQuestionsSuccess. That method replaces or extends mData and
 * moves lastId to the last item's question ID. Pull-to-refresh and load-more go through mHandler
 * with a one-second delay: refresh resets lastId to "0" and clears the list, while load-more
 * continues from the last item. Coming back from the details or ask screen either adds one to an
 * item's answer count or reloads the list.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subAnswer;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.kepu.ask.AskQuestionActivity;
import com.mitavio.xinglinmedia.activity.kepu.ask.details.AskQuestionDetailsActivity;
import com.mitavio.xinglinmedia.adapter.KePuAnswerAdapter;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KePuAnswerFragment extends BaseFragment<KePuAnswerPresenter> implements KePuAnswerContract.View, KePuAnswerAdapter.KePuAnswerListener {


    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.img_ti_wen)
    ImageView imgTiWen;

    private KePuAnswerAdapter mAdapter;
    /**
     * Paging cursor sent as lastid. "0" means the first page, "-1" marks a reload after returning
     * from another screen, and any other value is the question ID of the last loaded item.
     */
    private String lastId = "0";
    private List<QuestionsListBean.DataBean> mData = new ArrayList<>();
    /**
     * Request code for opening the details and ask screens; onActivityResult does not check it.
     */
    private final int REQUEST_CODE = 100;
    /**
     * A result with this code adds one to the answer count of the item at pos. Any other result
     * code, including a cancelled screen, reloads the list.
     */
    public static final int RESULT_CODE = 101;
    private final int WHAT = 1;
    /**
     * Message codes for mHandler. Because they are finals with constant initializers, they count
     * as constant expressions and can be used as case labels.
     */
    private final int refresh = 0;
    private final int loadMore = 1;
    /**
     * Adapter position of the last tapped item, read back in onActivityResult.
     */
    private int pos;

    @Override
    protected void initView() {
        setPageStateView();
        refreshListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kepu_sub_answer;
    }

    @Override
    public KePuAnswerPresenter initPresenter() {
        return new KePuAnswerPresenter();
    }

    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The request waits one second on mHandler; onDestroy removes any such pending
                // message.
                mHandler.sendEmptyMessageDelayed(refresh, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(loadMore, 1000);
            }
        });
    }

    @Override
    protected void onClickRetry() {
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            getQuestions();
        }
    }

    @Override
    public void initRecycler() {
        mAdapter = new KePuAnswerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setKePuAnswerListener(this);
    }

    @Override
    public void getQuestions() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "question");
        map.put("f", "Run");
        // Example: after a page whose last item has question ID "55", lastid is "55"; on a fresh
        // load it is "0".
        map.put("lastid", lastId);
        map.put("cmp", "less");
        presenter.getQuestions(map);
    }

    @Override
    public void getQuestionsSuccess(QuestionsListBean bean) {
        // A first-page response replaces mData with the response list, or an empty list when none.
        if ("0".equals(lastId)) {
            mData = bean.getData() != null ? bean.getData() : new ArrayList<QuestionsListBean.DataBean>();
        } else if (bean.getData() != null) {
            // Any other cursor, including "-1" after a reload cleared mData, appends the response.
            // A null list leaves mData unchanged.
            mData.addAll(bean.getData());
        }
        mAdapter.upData(mData);

        // A reload ("-1") sets the cursor back to "0". Otherwise the cursor moves to the last
        // item's ID, so the next load-more continues after it. An empty mData keeps the current
        // cursor.
        if ("-1".equals(lastId)) {
            lastId = "0";
        } else if (mData != null && !mData.isEmpty()) {
            lastId = mData.get(mData.size() - 1).getM_QuestionID();
        }

        // The list stays visible if anything is loaded or the cursor has moved past "0". In that
        // case an empty response, such as a load-more that returns nothing, also shows the no-more
        // toast. Only an empty list with cursor "0" shows the empty text.
        if ((mData != null && !mData.isEmpty()) || !"0".equals(lastId)) {
            if (bean.getData() == null || bean.getData().isEmpty()) {
                ToastUtil.showToastCenter("没有更多了");
            }
            tvEmpty.setVisibility(android.view.View.GONE);
            recyclerView.setVisibility(android.view.View.VISIBLE);
        } else {
            tvEmpty.setVisibility(android.view.View.VISIBLE);
            recyclerView.setVisibility(android.view.View.GONE);
        }
    }


    @Override
    public void onItem(QuestionsListBean.DataBean bean, int pos) {
        // Saved so onActivityResult can find the item whose answer count it changes.
        this.pos = pos;
        Intent intent = new Intent(mContext, AskQuestionDetailsActivity.class);
        intent.putExtra("QuestionsListBean", bean);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.img_ti_wen)
    public void onViewClicked() {
        // Uses the same request code as the details screen, so this result also goes through
        // onActivityResult's result-code check.
        startActivityForResult(new Intent(mContext, AskQuestionActivity.class), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE) {
            // pos must still be a valid index into mData, or get throws. The item is changed in
            // place and the adapter is refreshed with the same list.
            mData.get(pos).setAnswerNumber(mData.get(pos).getAnswerNumber()+1);
            mAdapter.upData(mData);
        }else {
            // The list is cleared before the request because, with cursor "-1", the response is
            // appended. The cleared list then holds only the new page.
            lastId = "-1";
            mData.clear();
            getQuestions();
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refresh:
                    if (!NetworkUtil.CheckConnection(mContext)) {
                        ToastUtil.showToastCenter("网络不给力");
                        // With no network the spinner stops at once, and neither mData nor lastId
                        // changes.
                        refreshLayout.finishRefreshing();
                    } else {
                        lastId = "0";
                        mData.clear();
                        getQuestions();
                        // finishRefreshing runs right after the request is sent, not when the
                        // response arrives.
                        refreshLayout.finishRefreshing();
                    }

                    break;
                case loadMore:
                    if (!NetworkUtil.CheckConnection(mContext)) {
                        ToastUtil.showToastCenter("网络不给力");
                        refreshLayout.finishLoadmore();
                    } else {
                        if (mData != null && !mData.isEmpty()) {
                            // The cursor is recomputed from mData instead of relying on lastId,
                            // which a reload leaves at "0". With an empty list the current cursor
                            // is sent as is.
                            lastId = mData.get(mData.size() - 1).getM_QuestionID();
                        }
                        getQuestions();
                        refreshLayout.finishLoadmore();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Passing null removes every pending refresh and load-more message, so no delayed
            // request starts after destruction.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}
