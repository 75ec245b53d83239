/*
 * Lets a user manage consultation questions for one speciality. It loads up to 50 existing
 * questions, adds a new question with two to five answer options, and deletes a question after a
 * confirm popup. Each request is a parameter map keyed by "c" and "f" and passed to the presenter.
 * The presenter's success callbacks then update the list, the empty label and the add form. Answer
 * rows 3 to 5 are revealed and removed in order and counted by answerCount. A Handler message
 * scrolls to the bottom after the form opens or a save finishes.
 */
package com.mitavio.xinglinmedia.activity.mine.ill.illAsk;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.AskPayAdapter;
import com.mitavio.xinglinmedia.adapter.IllAskAnswerAdapter;
import com.mitavio.xinglinmedia.bean.ConsultQuestionBean;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.ReboundScrollView;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IllAskActivity extends BaseActivity<IllAskPresenter> implements IllAskContract.View, AskPayAdapter.AskPayListener, TextWatcher {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_answer)
    RecyclerView recyclerAnswer;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.scroll)
    ReboundScrollView scrollView;
    @BindView(R.id.lin_add)
    LinearLayout linAdd;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_answer1)
    EditText editAnswer1;
    @BindView(R.id.edit_answer2)
    EditText editAnswer2;
    @BindView(R.id.edit_answer3)
    EditText editAnswer3;
    @BindView(R.id.edit_answer4)
    EditText editAnswer4;
    @BindView(R.id.edit_answer5)
    EditText editAnswer5;
    @BindView(R.id.img_del_answer3)
    ImageView imgDelAnswer3;
    @BindView(R.id.img_del_answer4)
    ImageView imgDelAnswer4;
    @BindView(R.id.img_del_answer5)
    ImageView imgDelAnswer5;
    @BindView(R.id.lin_answer3)
    LinearLayout linAnswer3;
    @BindView(R.id.lin_answer4)
    LinearLayout linAnswer4;
    @BindView(R.id.lin_answer5)
    LinearLayout linAnswer5;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_title_size)
    TextView tvTitleSize;
    private AskPayAdapter mAdapter;
    private List<ConsultQuestionBean.DataBean> mData = new ArrayList<>();
    private IllAskAnswerAdapter mAdapterAnswer;
    private String specialityId;
    private String uid;
    /**
     * onDelItem sets currentPos and rowID before the popup; delConsultQuestion and
     * delConsultQuestionSuccess read them later.
     */
    private int currentPos;
    private String rowID;

    private final int scrollToBottom = 0x0001;

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case scrollToBottom:
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setTitleName("病情询问");
        setTitleRightTvbtnName("添加问题");
        // The form opens only if it is hidden. upDataDel(false) here is undone by upDataDel(true)
        // after a save. The 100 ms delay lets the shown form be laid out before scrolling.
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (linAdd.getVisibility() != View.VISIBLE) {
                    tvEmpty.setVisibility(View.GONE);
                    linAdd.setVisibility(View.VISIBLE);
                    mAdapter.upDataDel(false);
                    setTitleRightTvbtnName("添加问题", "#999999");
                    mHandler.sendEmptyMessageDelayed(scrollToBottom, 100);
                }

            }
        });

        // Falls back to an empty uid when no "m_UID" preference is stored.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        linAdd.setVisibility(View.GONE);

        editTitle.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ill_ask;
    }

    @Override
    protected IllAskPresenter initPresenter() {
        return new IllAskPresenter();
    }

    /**
     * Reads the extras put by IllListActivity.onItem; the title becomes "<name>问询".
     */
    @Override
    public void getIntentValue() {
        String title = getIntent().getStringExtra("ill_ask_title");
        specialityId = getIntent().getStringExtra("SpecialityID");
        setTitleName(title + "问询");
    }

    @Override
    public void initRecycler() {
        mAdapter = new AskPayAdapter(mContext, true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // Addition runs before concatenation, so with 3 items the label reads "4、", the number of
        // the next question.
        tvNum.setText(mAdapter.getItemCount() + 1 + "、");
    }

    @Override
    public void initRecyclerAnswer() {
        mAdapterAnswer = new IllAskAnswerAdapter();
        recyclerAnswer.setNestedScrollingEnabled(false);
        recyclerAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerAnswer.setAdapter(mAdapterAnswer);
    }

    @Override
    public void getConsultQuestion() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "consultquestion");
        map.put("f", "Run");
        map.put("uid", uid);
        map.put("specialityid", specialityId);
        // The server is asked for at most 50 questions, the same limit subConsultQuestionSuccess
        // checks.
        map.put("size", "50");
        mPresenter.getConsultQuestion(map);
    }

    @Override
    public void subConsultQuestion() {
        // Nothing is sent, and no message shown, unless the title and at least one answer are
        // non-empty.
        if (!TextUtils.isEmpty(editTitle.getText().toString()) && !TextUtils.isEmpty(getAnswerStr())) {
            Map<String, String> map = new HashMap<>();
            map.put("c", "consultquestion");
            map.put("f", "Add");
            map.put("uid", uid);
            map.put("specialityid", specialityId);
            map.put("question", editTitle.getText().toString());
            map.put("options", getAnswerStr());
            mPresenter.subConsultQuestion(map);
        }
    }

    @Override
    public void delConsultQuestion() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "consultquestion");
        map.put("f", "Del");
        // rowID is whatever the last onDelItem stored.
        map.put("row_id", rowID);
        mPresenter.delConsultQuestion(map);
    }

    // Joins the non-empty answers with "|"
    private String getAnswerStr() {
        StringBuffer sbr = new StringBuffer();
        addText(editAnswer1, sbr);
        addText(editAnswer2, sbr);
        addText(editAnswer3, sbr);
        addText(editAnswer4, sbr);
        addText(editAnswer5, sbr);
        if (sbr.length() == 0) {
            return "";
        }
        // Drops the trailing separator: answers "a", "", "b" build "a|b|", which returns "a|b".
        return sbr.toString().substring(0, sbr.length() - 1);
    }

    /**
     * Empty fields add nothing, so blank rows in the middle leave no empty option between
     * separators.
     */
    private void addText(EditText edit, StringBuffer sbr) {
        if (!TextUtils.isEmpty(edit.getText().toString())) {
            sbr.append(edit.getText().toString() + "|");
        }
    }

    @Override
    public void getConsultQuestionSuccess(ConsultQuestionBean bean) {
        // On an empty reply mData keeps its previous contents; only the views change.
        if (bean.getData() == null || bean.getData().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // mData becomes the reply list itself, so a later remove by position works on the list
            // the adapter shows.
            mData = bean.getData();
            mAdapter.upData(mData);
            recyclerView.setVisibility(View.VISIBLE);
            tvNum.setText(mAdapter.getItemCount() + 1 + "、");
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void subConsultQuestionSuccess() {
        linAdd.setVisibility(View.GONE);
        // The count checked is the one before the reload below, so the button text is cleared once
        // 50 questions are listed.
        if (mAdapter.getItemCount() < 50) {
            setTitleRightTvbtnName("添加问题", "#333333");
        } else {
            setTitleRightTvbtnName("");
        }
        editTitle.setText("");
        editAnswer1.setText("");
        editAnswer2.setText("");
        editAnswer3.setText("");
        editAnswer4.setText("");
        editAnswer5.setText("");
        // Hides the extra answer rows and resets the count to the two fixed fields.
        linAnswer3.setVisibility(View.GONE);
        linAnswer4.setVisibility(View.GONE);
        linAnswer5.setVisibility(View.GONE);
        answerCount = 2;
        imgAdd.setVisibility(View.VISIBLE);
        // Turns delete mode back on, then reloads from the server so the new question shows with
        // its row id.
        mAdapter.upDataDel(true);
        getConsultQuestion();
        mHandler.sendEmptyMessageDelayed(scrollToBottom, 100);
    }

    @Override
    public void delConsultQuestionSuccess() {
        // Removes by the position stored in onDelItem, so it assumes mData has not been reordered
        // or reloaded since then.
        mData.remove(currentPos);
        mAdapter.upData(mData);
        if (mAdapter.getItemCount() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.img_add, R.id.tv_save, R.id.img_del_answer3, R.id.img_del_answer4, R.id.img_del_answer5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                // answerCount rises before setAnswers reveals the next hidden row.
                answerCount++;
                setAnswers();
                break;

            case R.id.tv_save:
                // Hides the keyboard before submitting.
                KeyBoardUtils.hideKeyBoard(recyclerView);
                subConsultQuestion();
                break;
            case R.id.img_del_answer3:
                delAnswer3();
                break;

            case R.id.img_del_answer4:
                delAnswer4();
                break;

            case R.id.img_del_answer5:
                delAnswer5();
                break;
        }
    }

    /**
     * Row 5 is the last row, so it is cleared and hidden with no shifting.
     */
    private void delAnswer5() {
        imgAdd.setVisibility(View.VISIBLE);
        editAnswer5.setText("");
        linAnswer5.setVisibility(View.GONE);
        answerCount--;
    }

    /**
     * With 5 rows shown, row 5's text moves up into row 4 and row 5 is hidden, keeping visible
     * rows contiguous. For example, "x", "y", "z" in rows 3 to 5 become "x", "z" in rows 3 and 4.
     */
    private void delAnswer4() {
        imgAdd.setVisibility(View.VISIBLE);
        if(answerCount==5){
            editAnswer4.setText(editAnswer5.getText().toString());
            editAnswer5.setText("");
            linAnswer5.setVisibility(View.GONE);
        }else{
            editAnswer4.setText("");
            linAnswer4.setVisibility(View.GONE);
        }
        answerCount--;
    }

    /**
     * Shifts the later rows up by one and hides the last visible row. At 5 rows: 3←4, 4←5, then
     * row 5 is hidden; at 3 rows, row 3 itself is cleared and hidden.
     */
    private void delAnswer3() {
        imgAdd.setVisibility(View.VISIBLE);
        if(answerCount==5){
            editAnswer3.setText(editAnswer4.getText().toString());
            editAnswer4.setText(editAnswer5.getText().toString());
            editAnswer5.setText("");
            linAnswer5.setVisibility(View.GONE);
        }else if(answerCount==4){
            editAnswer3.setText(editAnswer4.getText().toString());
            editAnswer4.setText("");
            linAnswer4.setVisibility(View.GONE);
        }else{
            editAnswer3.setText("");
            linAnswer3.setVisibility(View.GONE);
        }
        answerCount--;
    }

    /**
     * Counts visible answer fields: the two fixed ones plus rows 3 to 5, so it ranges from 2 to 5.
     */
    private int answerCount =2;
    /**
     * Reveals the first hidden row among 3, 4 and 5. Showing row 5 hides the add button, so this
     * path cannot go past five.
     */
    private void setAnswers() {
        if (linAnswer3.getVisibility() == View.GONE) {
            linAnswer3.setVisibility(View.VISIBLE);
        } else if (linAnswer4.getVisibility() == View.GONE) {
            linAnswer4.setVisibility(View.VISIBLE);
        } else {
            linAnswer5.setVisibility(View.VISIBLE);
            imgAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDelItem(int pos, String rowID) {
        currentPos = pos;
        this.rowID = rowID;
        // Only the right button deletes; the left-button callback does nothing.
        new PopNormalWindow.Builder(this, recyclerView).setContentText("确认删除该问题？")
                .setLeftText("取消")
                .setRightText("确认")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onLeftClickListener() {

                    }

                    @Override
                    public void onRightClickListener() {
                        delConsultQuestion();
                    }


                }).build();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Shows the title's current length, for example "12/140字" for 12 characters; nothing here
        // limits the length.
        tvTitleSize.setText(charSequence.length() + "/" + "140字");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // Clears mData and reloads only when a connection is present; otherwise it just shows a
        // toast.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            mData.clear();
            getConsultQuestion();

        }}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // scrollToBottom is 0x0001, so this drops any pending scroll message before the
            // handler reference is released.
            mHandler.removeMessages(1);
            mHandler = null;

        }
    }
}
