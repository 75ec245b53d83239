/*
 * Rating screen with a horizontal row of choices and a comment box. Tapping a choice marks it in
 * the adapter and shows its satisfaction label. Typing updates an "n/100" counter, shakes the box
 * at 100 or more characters, and marks the submit button selected when the text is not empty. The
 * presenter's start builds the row of choices.
 */
package com.mitavio.xinglinmedia.activity.mine.evaluate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.EvaluateAdapter;

/**
 * @Describe 评价
 */

public class EvaluateActivity extends BaseActivity<EvaluatePresenter> implements EvaluateContract.View, EvaluateAdapter.EvaluateListener, TextWatcher {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.edit_input)
    EditText editText;
    @BindView(R.id.tv_text_num)
    TextView tvNum;
    @BindView(R.id.tv_satisfaction)
    TextView tvSatisfaction;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private EvaluateAdapter mAdapter;

    @Override
    protected void initView() {
        setTitleName("评价");
        editText.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected EvaluatePresenter initPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new EvaluateAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Starts with index 4 selected, the highest of the labels handled in onItem.
        mAdapter.updata(4);
        mAdapter.setEvaluateListener(this);
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
    }

    @Override
    public void onItem(int pos) {
        // The tapped index goes to the adapter first; an index outside 0 to 4 leaves the label
        // unchanged.
        mAdapter.updata(pos);
        switch (pos) {
            case 0:
                tvSatisfaction.setText("不满意");
                break;
            case 1:
                tvSatisfaction.setText("较满意");
                break;
            case 2:
                tvSatisfaction.setText("满意");
                break;
            case 3:
                tvSatisfaction.setText("很满意");
                break;
            case 4:
                tvSatisfaction.setText("非常满意");
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The shake runs on every change while the length is 100 or more, and this code does not
        // trim the text.
        if (charSequence.length() >= 100) {
            animShaking();
        }
        // For example, 37 characters gives "37/100", and submit is selected only when the length
        // is above 0.
        tvNum.setText(charSequence.length() + "/100");
        tvSubmit.setSelected(charSequence.length() == 0 ? false : true);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void animShaking() {
        // The shake animation is loaded again from R.anim.anim_shake on each call.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
        editText.startAnimation(shake);
    }
}
