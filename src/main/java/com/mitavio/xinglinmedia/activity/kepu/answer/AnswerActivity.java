/*
 * Shows a question passed in by intent, with its title, body and image thumbnails, and lets the
 * user type and post an answer. The presenter's onStart runs initRecycler before getIntentValue,
 * so the image adapter exists before images are loaded into it. Typing toggles isCanSubmit and the
 * title button's color. Tapping the button prompts for login when no uid is stored; otherwise it
 * builds the request in subAnswer. A successful post returns result code 10 and closes the screen.
 */
package com.mitavio.xinglinmedia.activity.kepu.answer;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.adapter.AnswerImgAdapter;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 问题回复
 */
public class AnswerActivity extends BaseActivity<AnswerPresenter> implements AnswerContract.View, TextWatcher,
        AnswerImgAdapter.AnswerImgListener {

    @BindView(R.id.edit_answer)
    EditText editAnswer;
    @BindView(R.id.tv_control)
    TextView tvControl;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_titles)
    TextView tvTitles;

    private AnswerImgAdapter mAdapter;
    private QuestionsListBean.DataBean dataBean;
    private String questionId;
    private String uid;

    private ArrayList<String> mDataImg = new ArrayList<>();
    /**
     * True while the question is collapsed; it starts false, so the first tap on tv_control
     * collapses the question.
     */
    private boolean isShowing;
    /**
     * Mirrors whether the answer box holds any text, whitespace included; the publish button
     * ignores taps while this is false.
     */
    private boolean isCanSubmit;


    @Override
    protected void initView() {
        setTitleName("回答");

        // Starts grey, matching isCanSubmit being false until the user types.
        setTitleRightTvbtnName("发布", "#999999");

        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanSubmit) {
                    // uid is the stored login id read in onResume; an empty value means not logged
                    // in, so a confirm popup offers LoginActivity instead of posting.
                    if (TextUtils.isEmpty(uid)) {
                        //隐藏键盘
                        KeyBoardUtils.hideKeyBoard(mTitleRightBtn);
                        //弹窗
                        new PopNormalWindow.Builder(AnswerActivity.this, tvTitles)
                                .setContentText("未登录，请先登录")
                                .setLeftText("取消")
                                .setRightText("确定")
                                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                                    @Override
                                    public void onRightClickListener() {
                                        openActivity(LoginActivity.class);
                                    }

                                    @Override
                                    public void onLeftClickListener() {

                                    }
                                })
                                .build();
                    } else {
                        subAnswer();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_answer;
    }

    @Override
    protected AnswerPresenter initPresenter() {
        return new AnswerPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so coming back from LoginActivity picks up the new login
        // without recreating the screen; a missing key yields the empty default.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    @Override
    public void getIntentValue() {
        // The QuestionsListBean extra is required: without it dataBean is null and getM_QuestionID
        // throws.
        dataBean = (QuestionsListBean.DataBean) getIntent().getSerializableExtra("QuestionsListBean");
        questionId = dataBean.getM_QuestionID();

        tvTitles.setText(dataBean.getM_Title());
        tvDetails.setText(dataBean.getM_Body());
        if (dataBean.getM_Images() != null && !dataBean.getM_Images().isEmpty()) {
            for (String s : dataBean.getM_Images()) {
                // Each image name is appended to the image endpoint's query; mAdapter must already
                // exist, which the presenter's call order ensures.
                mDataImg.add("http://api.example/image/?img=" + s);
            }
            mAdapter.upData(mDataImg);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // Registered last, after the question is shown, so only the user's typing drives the
        // submit state.
        editAnswer.addTextChangedListener(this);
    }

    @Override
    public void initRecycler() {
        mAdapter = new AnswerImgAdapter(mContext);
        recyclerView.setNestedScrollingEnabled(false);//解决滑动事件加载不全
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    @Override
    public void subAnswer() {
        // Builds the form fields of the add-answer request: c and f select the action, and body is
        // the raw text with no trimming.
        Map<String, String> map = new HashMap<>();
        map.put("c", "answers");
        map.put("f", "add");
        map.put("uid", uid);
        map.put("questionid", questionId);
        map.put("body", editAnswer.getText().toString());

        mPresenter.subAnswer(map);
    }

    @Override
    public void subAnswerSuccess() {
        ToastUtil.showToastCenter("提交成功");
        Intent intent = new Intent();

        // The caller receives result code 10 and an Intent with no extras.
        setResult(10, intent);
        finish();

    }

    @OnClick(R.id.tv_control)
    public void onViewClicked() {
        isShowing = !isShowing;
        // The label names the next action: while the question is collapsed it offers 展开, and while
        // expanded it offers 收起.
        tvControl.setText(isShowing ? "展开" : "收起");
        if (isShowing) {
            recyclerView.setVisibility(View.GONE);
            tvDetails.setVisibility(View.GONE);
            tvTitles.setMaxLines(2);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvDetails.setVisibility(View.VISIBLE);
            tvTitles.setMaxLines(10);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any length above zero enables posting: a single space turns the button black (#000000),
        // and clearing the box turns it grey again.
        if (s.length() != 0) {
            isCanSubmit = true;
            setTitleRightTvbtnName("发布", "#000000");
        } else {
            isCanSubmit = false;
            setTitleRightTvbtnName("发布", "#999999");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItem(int pos) {

    }
}
