/*
 * Lets the user rate a doctor for a consultation with stars and a text comment, then submits both
 * with the stored user id. The presenter's onStart asks for initRecycler, which fills a horizontal
 * star row that defaults to five. Tapping a star updates the rating, and the activity acts as its
 * own TextWatcher to react to typing. The title's right-hand button sends the evaluation, and
 * success returns result code 101 and closes the screen.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk.evaluateAsk;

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

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.EvaluateAdapter;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

public class EvaluateAskActivity extends BaseActivity<EvaluateAskPresenter> implements EvaluateAskContract.View, EvaluateAdapter.EvaluateListener, TextWatcher {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.edit_input)
    EditText editText;

    private EvaluateAdapter mAdapter;
    private String doctorID, doctorName, consultID;//医生id,医生昵称，咨询id
    /**
     * star holds the rating as text, one more than the tapped item's index. It starts at "5", so a
     * row the user never touches submits five stars.
     */
    private String uid, star="5";

    @Override
    protected void initView() {
        setTitleName("评论");
        editText.addTextChangedListener(this);
        // The right-hand title button is the only trigger for sending. Its label is set to "提交"
        // later, once the user taps a star or types.
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDoctorEvaluate();
            }
        });
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        doctorID = getIntent().getStringExtra("doctor_id");
        doctorName = getIntent().getStringExtra("doctor_name");
        consultID = getIntent().getStringExtra("consult_id");
        tvName.setText(doctorName);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluate_ask;
    }

    @Override
    protected EvaluateAskPresenter initPresenter() {
        return new EvaluateAskPresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new EvaluateAdapter ();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Index 4 is the zero-based position onItem would pass for the fifth item, which matches
        // the default star of "5".
        mAdapter.updata(4);
        mAdapter.setEvaluateListener(this);
    }

    @Override
    public void onItem(int pos) {
        // Tapping the item at position 2 gives star "3", and the adapter is then given the same
        // zero-based position.
        star = String.valueOf(pos + 1);
        mAdapter.updata(pos);
        setTitleRightTvbtnName("提交", "#000000");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shakes the field on each change that leaves 140 or more characters; the text itself is
        // not cut here.
        if (s.length() >= 140) {
            animShaking();
        }
        setTitleRightTvbtnName("提交", "#000000");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void animShaking() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
        editText.startAnimation(shake);
    }

    @Override
    public void sendDoctorEvaluate() {
        // Only connectivity is checked. The current star value and comment text, which may be
        // empty, are sent as they are.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("网络不给力");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("c", "doctorevaluate");
        map.put("f", "Add");
        map.put("uid", uid);//用户id
        map.put("doctorid", doctorID);//医生id
        map.put("recordid", consultID);//咨询id
        map.put("star", star);//星数
        map.put("body", editText.getText ().toString());//评论内容
        mPresenter.sendDoctorEvaluate(map);
    }

    @Override
    public void sendDoctorEvaluateSuccess() {
        setResult(101);
        finish();
    }
}
