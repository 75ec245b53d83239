/*
 * Shows an order's doctor, price, type and id taken from the Intent, collects an appeal reason and
 * a detailed explanation, and sends them with the stored user id through AppealPresenter. The
 * submit click validates first, then sendConsultAppeal builds the request map. When the presenter
 * reports success, a popup is built, and its confirm action returns result code 102 and closes the
 * screen.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk.appeal;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopAppealSuccess;

import java.util.HashMap;
import java.util.Map;

public class AppealActivity extends BaseActivity<AppealPresenter> implements AppealContract.View {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order_id)
    TextView tvOrderID;
    @BindView(R.id.edit_explain)
    EditText editExplain;
    @BindView(R.id.edit_reason)
    EditText editReason;

    /**
     * Both are set in getIntentValue during initView and read later by sendConsultAppeal; uid
     * falls back to "" when no "m_UID" preference exists.
     */
    private String consultId, uid;

    @Override
    protected void initView() {
        setTitleName("申诉");
        getIntentValue();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected AppealPresenter initPresenter() {
        return new AppealPresenter ();
    }

    /**
     * Checks run in this order, and the first one that fails shows its toast and stops: network,
     * then reason, then explanation. TextUtils.isEmpty does not treat text of only spaces as
     * empty, so such text passes.
     */
    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        if (!NetworkUtil.CheckConnection(mContext)){
            ToastUtil.showToastCenter("网络不给力");
            return;
        }
        if (TextUtils.isEmpty(editReason.getText ().toString ())){
            ToastUtil.showToastCenter("请输入申诉理由");
            return;
        }
        if (TextUtils.isEmpty(editExplain.getText ().toString ())){
            ToastUtil.showToastCenter("请输入详细说明");
            return;
        }
        sendConsultAppeal();
    }

    @Override
    public void getIntentValue() {
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        consultId = getIntent().getStringExtra("consult_id");
        String orderType = getIntent().getStringExtra("order_type");
        String docName = getIntent().getStringExtra("doctor_name");
        String price = getIntent().getStringExtra("order_price");
        tvName.setText(docName);
        // An order_price extra of "30" shows as "30金币/次".
        tvPrice.setText(price + "金币/次");
        tvType.setText(orderType);
        tvOrderID.setText(consultId);
    }

    @Override
    public void sendConsultAppeal() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "consultappeal");
        map.put("f", "Add");
        map.put("uid", uid);//用户id
        map.put("consultid", consultId);//订单id
        map.put("body", editReason.getText().toString());//理由
        map.put("detail", editExplain.getText().toString());//详细说明
        mPresenter.sendConsultAppeal(map);
    }

    @Override
    public void sendConsultAppealSuccess() {
        new PopAppealSuccess.Builder (this,tvName).setOnRightListener(new PopAppealSuccess.PopAppealListener() {
            @Override
            public void onSubmit() {
                // The screen stays open until the popup's onSubmit callback runs, and code 102
                // lets the launching screen tell this result apart.
                setResult(102);
                finish();
            }
        }).build();
    }
}
