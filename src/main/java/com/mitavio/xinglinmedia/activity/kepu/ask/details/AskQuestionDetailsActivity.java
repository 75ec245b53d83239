/*
 * Shows one question passed in through the intent, with its images in a grid and its answers in a
 * list, and lets the user adopt an answer or add a new one. The presenter's start runs
 * initRecycler, initRecyclerImg and then getIntentValue, which fills the header and calls
 * getAnswers; results come back through getAnswersSuccess. Adopting stores the chosen answer id
 * and row in fields, asks for confirmation, calls confirmAnswer, and confirmAnswerSuccess then
 * updates that stored row. Returning from the answer screen with result code 10 reloads the list.
 */
package com.mitavio.xinglinmedia.activity.kepu.ask.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.kepu.answer.AnswerActivity;
import com.mitavio.xinglinmedia.activity.photoView.PhotoViewActivity;
import com.mitavio.xinglinmedia.adapter.AnswerDetailsAdapter;
import com.mitavio.xinglinmedia.adapter.AnswerImgAdapter;
import com.mitavio.xinglinmedia.bean.AnswersBean;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskQuestionDetailsActivity extends BaseActivity<AskQuestionDetailsPresenter> implements AskQuestionDetailsContract.View, AnswerDetailsAdapter.AnswerDetailsListener, XRecyclerView.LoadingListener, AnswerImgAdapter.AnswerImgListener {
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.recycler)
    XRecyclerView recyclerView;
    @BindView(R.id.frame_pay)
    FrameLayout framePay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rel_list)
    FrameLayout relList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;

    private AnswerDetailsAdapter mAdapter;
    private AnswerImgAdapter mAdapterImg;
    private String uid;
    private List<AnswersBean.DataBean> mData = new ArrayList<>();
    /**
     * Sent as the lastid parameter; getAnswersSuccess treats "0" as the first load, so an empty
     * first load shows the empty view instead of a toast.
     */
    private String lastId = "0";
    /**
     * questionID comes from the intent bean; answerID is written by onItem(int, String) before the
     * confirmation popup and read later by confirmAnswer.
     */
    private String questionID, answerID;
    /**
     * Saved together with answerID so that confirmAnswerSuccess updates the row the user tapped,
     * not whichever row is current when the server replies.
     */
    private int caiNaPos;
    private final int REQUEST_CODE = 100;
    public static final int RESULT_DODE = 10;
    private QuestionsListBean.DataBean dataBean;
    /**
     * Full image URLs built in getIntentValue; the same list goes to the photo viewer, so tap
     * positions match grid positions.
     */
    private ArrayList<String> mDataImg=new ArrayList<>();

    @Override
    protected void initView() {
        setPageStateView(relList);
        setTitleName("问题详情");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ask_question_details;
    }

    @Override
    protected AskQuestionDetailsPresenter initPresenter() {
        return new AskQuestionDetailsPresenter();
    }

    @Override
    public void getIntentValue() {
        // Without this extra nothing is shown or fetched, since questionID would stay null.
        if (getIntent().getSerializableExtra("QuestionsListBean") != null) {
            dataBean = (QuestionsListBean.DataBean) getIntent().getSerializableExtra("QuestionsListBean");
            questionID = dataBean.getM_QuestionID();
            tvTitles.setText(dataBean.getM_Title());
            tvDetails.setText(dataBean.getM_Body());
            // Drops the last three characters of the creation time, so a 19-character value shows
            // its first 16; the value needs at least three characters, or substring throws.
            tvDate.setText(dataBean.getM_CreateTime().substring(0, dataBean.getM_CreateTime().length() - 3));
            // Only the exact string "0" hides the reward frame; any other value, null included,
            // shows it.
            framePay.setVisibility("0".equals(dataBean.getM_Cash()) ? View.GONE : View.VISIBLE);
            tvMoney.setText(dataBean.getM_Cash());

            if (dataBean.getM_Images()!=null&& !dataBean.getM_Images().isEmpty()){
                for (String str:dataBean.getM_Images()){
                    mDataImg.add("http://images.example/image/?img="+str);
                }
                // mAdapterImg must already exist here, which is why the presenter calls
                // initRecyclerImg before getIntentValue.
                mAdapterImg.upData(mDataImg);
            }else {
                recyclerImg.setVisibility(View.GONE);
            }
            getAnswers();
        }
    }

    @Override
    public void initRecycler() {
        // Falls back to an empty string when no uid is stored; the adapter receives it, and
        // confirmAnswer sends it.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        mAdapter = new AnswerDetailsAdapter(uid);
        mAdapter.setAnswerDetailsListener(this);
        // The list takes no focus and does no nested scrolling of its own; pull-to-refresh is
        // turned off below, so new data only arrives through getAnswers calls.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public void initRecyclerImg() {
        mAdapterImg=new AnswerImgAdapter(mContext);
        recyclerImg.setNestedScrollingEnabled(false);
        // Images are laid out four to a row.
        recyclerImg.setLayoutManager(new GridLayoutManager(mContext,4));
        recyclerImg.setAdapter(mAdapterImg);
        mAdapterImg.setListener(this);
    }
    @Override
    public void getAnswers() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "answers");
        map.put("f", "Run");
        map.put("questionid", questionID);
        map.put("lastid", lastId);
        // Asks for up to 100 answers in one call, with cmp set to less relative to lastid.
        map.put("size", "100");
        map.put("cmp", "less");
        mPresenter.getAnswers(map);
    }

    @Override
    public void confirmAnswer() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "answers");
        map.put("f", "adopt");
        map.put("questionid", questionID);
        map.put("answerid", answerID);
        map.put("uid", uid);
        mPresenter.confirmAnswer(map);
    }

    @Override
    public void getAnswersSuccess(AnswersBean bean) {
        recyclerView.loadMoreComplete();
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            // An empty first load shows the empty-state text; an empty later load only shows a
            // toast.
            if ("0".equals(lastId)) {
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showToastCenter("没有更多回答了");
            }
        }
        // The adapter receives the response list as is, so the previous list is replaced, not
        // appended to, and a null data field passes an empty list to upData.
        mData=bean.getData() != null ? bean.getData() : new ArrayList<AnswersBean.DataBean>();
        mAdapter.upData(mData);
    }

    @Override
    public void confirmAnswerSuccess() {
        // Runs only after the server reports success, and uses the row position saved by onItem.
        mAdapter.upDataState(caiNaPos);
    }

    @Override
    public void onItem(int pos, String answerId) {
        this.answerID = answerId;
        this.caiNaPos = pos;
        // The confirm button calls confirmAnswer; the cancel button does nothing, leaving answerID
        // and caiNaPos set until the next tap.
        new PopNormalWindow.Builder(this, new View(mContext))
                .setContentText("确定采纳他的回答？")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        confirmAnswer();
                    }

                    @Override
                    public void onLeftClickListener() {
                    }
                }).build();
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // Retries only when a connection exists; otherwise a toast asks the user to check the
        // network and no request is sent.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            getAnswers();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItem(int pos) {
        // Opens the photo viewer at the tapped index within the full URL list.
        Bundle bundle=new Bundle();
        bundle.putStringArrayList("images",mDataImg);
        bundle.putInt("position",pos);
        openActivity(PhotoViewActivity.class,bundle);
    }

    @OnClick(R.id.tv_answer)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, AnswerActivity.class);
        intent.putExtra("QuestionsListBean", dataBean);
        // Uses request code 100, but onActivityResult checks only the result code.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On result code RESULT_DODE (10), the paging id returns to "0" and the list is reloaded,
        // and this screen sets result 101 for its own caller.
        if (resultCode == RESULT_DODE) {
            lastId = "0";
            mData.clear();
            getAnswers();
            Intent intent = new Intent();
            setResult(101, intent);
        }

    }
}
