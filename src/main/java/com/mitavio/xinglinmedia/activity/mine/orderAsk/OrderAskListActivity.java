/*
 * Lists the user's consultation orders in a paged list with pull-to-refresh and load-more, and
 * opens follow-up screens for each order. The presenter starts it by setting up the list and
 * requesting page 1. getConsultList builds the request from the cached user id and pageIndex, and
 * the presenter answers through getConsultListSuccess, which either replaces or extends mData.
 * Refresh and load-more gestures pass through a Handler with a one-second delay. Each item action
 * records currentPos, and results from the evaluation, appeal or payment screens patch that one
 * item in place through upDataOne.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.ask.order.OrderAskActivity;
import com.mitavio.xinglinmedia.activity.mine.chat.ChatActivity;
import com.mitavio.xinglinmedia.activity.mine.chat.question.ChatQuestionActivity;
import com.mitavio.xinglinmedia.activity.mine.orderAsk.appeal.AppealActivity;
import com.mitavio.xinglinmedia.activity.mine.orderAsk.evaluateAsk.EvaluateAskActivity;
import com.mitavio.xinglinmedia.adapter.OrderAskListAdapter;
import com.mitavio.xinglinmedia.bean.MessageAskBean;
import com.mitavio.xinglinmedia.bean.OrderAskListBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAskListActivity extends BaseActivity<OrderAskListPresenter> implements OrderAskListContract.View, OrderAskListAdapter.OrderAskListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private OrderAskListAdapter mAdapter;
    /**
     * Backing list for the adapter. The first page's list replaces it, and later pages are
     * appended to it.
     */
    private List<OrderAskListBean.DataBean> mData = new ArrayList<>();
    /**
     * Cached user id, read lazily from preferences on the first request.
     */
    private String uid;
    /**
     * Index in mData of the item whose action was started last, or -1 until one is picked.
     * upDataOne reads it when a child screen returns.
     */
    private int currentPos = -1;

    @Override
    protected void initView() {
        setTitleName("咨询订单");
        //下拉刷新监听
        refreshListener();
    }

    /**
     * Message codes for mHandler: refresh reloads from page 1, and loadMore fetches the next page.
     */
    private final int refresh = 0;
    private final int loadMore = 1;

    //定义Handler对象
    private Handler mHandler = new Handler() {

        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Runs on the main thread one second after the gesture. The spinner is closed as soon
            // as the request is sent, and the list changes later, when getConsultListSuccess is
            // called.
            switch (msg.what) {

                case refresh:
                    // Resets to page 1 and empties mData before requesting, so the response list
                    // replaces the old contents.
                    pageIndex = 1;
                    mData.clear();
                    getConsultList();
                    refreshLayout.finishRefreshing();
                    break;

                case loadMore:
                    // Load-more advances the page counter and fetches the new page.
                    pageIndex++;
                    getConsultList();
                    refreshLayout.finishLoadmore();
                    break;
                default:
                    break;
            }
        }
    };
    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Delayed by 1000 ms. onDestroy removes these messages if they are still pending.
                mHandler.sendEmptyMessageDelayed(refresh, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(loadMore, 1000);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_ask_list;
    }

    @Override
    protected OrderAskListPresenter initPresenter() {
        return new OrderAskListPresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new OrderAskListAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);

        // This activity receives the per-item button callbacks: evaluate, appeal, chat, cancel,
        // pay and illness info.
        mAdapter.setListener(this);
    }

    /**
     * Page number sent to the server, starting at 1. Refresh and retry reset it to 1, and
     * load-more increments it.
     */
    private int pageIndex = 1;

    @Override
    public void getConsultList() {
        // If preferences still give an empty id, the lookup is repeated on the next call.
        if (TextUtils.isEmpty(uid))
            uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        // Request parameters: c and f are fixed values sent with every request, page is pageIndex,
        // and size asks for 10 orders per page.
        Map<String, String> map = new HashMap<>();
        map.put("c", "medicalconsult");
        map.put("f", "order");
        map.put("uid", uid);
        map.put("page", String.valueOf(pageIndex));
        map.put("size", "10");
        mPresenter.getConsultList(map);
    }

    @Override
    public void getConsultListSuccess(OrderAskListBean bean) {
        // The first page replaces the list with this response; a later page is added to it.
        if (pageIndex == 1) {
            mData = bean.getData();
        } else {
            mData.addAll(bean.getData());
        }
        // An empty result only shows the empty-state text. A non-empty result hides that text and
        // pushes the whole list to the adapter.
        if (mData.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            mAdapter.upData(mData);
        }
    }

    /**
     * Codes used for child screens. onActivityResult compares the child's result code with these
     * values, so the evaluation and appeal screens must return 101 and 102, and payment must
     * return 103.
     */
    public static final int INTENT_TYPE_DIALOG = 100;
    public static final int INTENT_TYPE_EVALUATE = 101;
    public static final int INTENT_TYPE_APPEAL = 102;
    public static final int INTENT_TYPE_PAY = 103;

    //评价
    @Override
    public void onEvaluateItem(int pos, String docID, String docName, String consultID) {
        // Remembered so that a returning result can update this row.
        currentPos = pos;
        Intent intent = new Intent(mContext, EvaluateAskActivity.class);
        intent.putExtra("doctor_id", docID);
        intent.putExtra("doctor_name", docName);
        intent.putExtra("consult_id", consultID);
        startActivityForResult(intent, INTENT_TYPE_EVALUATE);
    }

    //申诉
    @Override
    public void onAppealItem(int pos, String consultID, String type, String doctorName, String coin) {
        currentPos = pos;
        Intent intent = new Intent(mContext, AppealActivity.class);
        intent.putExtra("consult_id", consultID);
        intent.putExtra("order_type", type);
        intent.putExtra("doctor_name", doctorName);
        intent.putExtra("order_price", coin);
        startActivityForResult(intent, INTENT_TYPE_APPEAL);
    }

    //对话
    @Override
    public void onDialogItem(int pos, OrderAskListBean.DataBean bean) {
        currentPos = pos;
        // Converts the order into the message bean the chat screen expects. Patient fields are
        // copied, image ids become strings (id 5 becomes "5"), the state is fixed at "1", and the
        // order's doctor is copied as the sender info. getM_Images() and getM_DoctorInfo() must be
        // non-null.
        MessageAskBean.DataBean b = new MessageAskBean.DataBean();
        b.setM_Age(bean.getM_Age());
        b.setM_ConsultID(bean.getM_ConsultID());
        b.setM_CreateTime(bean.getM_CreateTime());
        b.setM_FromUID(bean.getM_FromUID());
        b.setM_Illness(bean.getM_Illness());
        b.setM_IllnessDepict(bean.getM_IllnessDepict());
        b.setM_IllnessHistory(bean.getM_IllnessHistory());
        List<String> dataImg = new ArrayList<>();
        for (Integer i : bean.getM_Images()) {
            dataImg.add(String.valueOf(i));
        }
        b.setM_Images(dataImg);
        b.setM_Name(bean.getM_Name());
        b.setM_OtherHistory(bean.getM_OtherHistory());
        b.setM_Sex(bean.getM_Sex());
        b.setM_ToUID(bean.getM_ToUID());
        b.setM_State("1");
        b.setM_Type(bean.getM_Type());
        MessageAskBean.DataBean.FromUserInfoBean fromUserInfoBean = new MessageAskBean.DataBean.FromUserInfoBean();
        OrderAskListBean.DataBean.MDoctorInfoBean doctorInfoBean = bean.getM_DoctorInfo();
        fromUserInfoBean.setM_Name(doctorInfoBean.getM_Name());
        fromUserInfoBean.setM_Photo(doctorInfoBean.getM_Photo());
        fromUserInfoBean.setM_Sex(doctorInfoBean.getM_Sex());
        fromUserInfoBean.setM_UID(doctorInfoBean.getM_UID());
        b.setFromUserInfo(fromUserInfoBean);

        Bundle bundle = new Bundle();
        bundle.putSerializable("MessageAskBean_DataBean", b);
        // The original order bean and is_from_order=true are passed along with the converted bean.
        bundle.putSerializable("order_ask_list_bean_data_bean", bean);
        bundle.putBoolean("is_from_order", true);
        openActivity(ChatActivity.class, bundle);
    }

    //取消订单
    @Override
    public void onCancelItem(int pos) {
        new PopNormalWindow.Builder(this, new View(mContext))
                .setContentText("确认取消订单？")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                    }

                    @Override
                    public void onLeftClickListener() {
                    }
                }).build();
    }

    //支付
    @Override
    public void onPayItem(int pos, String money, String consultID, OrderAskListBean.DataBean bean) {
        currentPos = pos;
        // Builds the same message bean as onDialogItem, for the payment screen.
        MessageAskBean.DataBean b = new MessageAskBean.DataBean();
        b.setM_Age(bean.getM_Age());
        b.setM_ConsultID(bean.getM_ConsultID());
        b.setM_CreateTime(bean.getM_CreateTime());
        b.setM_FromUID(bean.getM_FromUID());
        b.setM_Illness(bean.getM_Illness());
        b.setM_IllnessDepict(bean.getM_IllnessDepict());
        b.setM_IllnessHistory(bean.getM_IllnessHistory());
        List<String> dataImg = new ArrayList<>();
        for (Integer i : bean.getM_Images()) {
            dataImg.add(String.valueOf(i));
        }
        b.setM_Images(dataImg);
        b.setM_Name(bean.getM_Name());
        b.setM_OtherHistory(bean.getM_OtherHistory());
        b.setM_Sex(bean.getM_Sex());
        b.setM_ToUID(bean.getM_ToUID());
        b.setM_State("1");
        b.setM_Type(bean.getM_Type());
        MessageAskBean.DataBean.FromUserInfoBean fromUserInfoBean = new MessageAskBean.DataBean.FromUserInfoBean();
        OrderAskListBean.DataBean.MDoctorInfoBean doctorInfoBean = bean.getM_DoctorInfo();
        fromUserInfoBean.setM_Name(doctorInfoBean.getM_Name());
        fromUserInfoBean.setM_Photo(doctorInfoBean.getM_Photo());
        fromUserInfoBean.setM_Sex(doctorInfoBean.getM_Sex());
        fromUserInfoBean.setM_UID(doctorInfoBean.getM_UID());
        b.setFromUserInfo(fromUserInfoBean);

        // The payment screen also receives the doctor's hospital and name and the balance passed
        // in by the adapter. It is started with request code 0, and a return with result code 103
        // marks this row as paid.
        Intent intent = new Intent(mContext, OrderAskActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MessageAskBean_DataBean", b);
        bundle.putString("doctor_hospital",bean.getM_DoctorInfo().getM_HospitalName());
        bundle.putString("doctor_name", bean.getM_DoctorInfo().getM_Name());
        bundle.putString("pay_balance", money);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    //问诊信息
    @Override
    public void onIllInfoItem(OrderAskListBean.DataBean bean) {
        SubmitQuestionBean.DataBean dataBean = new SubmitQuestionBean.DataBean();
        // Age must be numeric text; otherwise parseInt throws NumberFormatException.
        dataBean.setAge(Integer.parseInt(bean.getM_Age()));
        dataBean.setIllnessdepict(bean.getM_IllnessDepict());
        dataBean.setIllnesshistory(bean.getM_IllnessHistory());
        // setImages is called once per image id with a trailing comma, so id 7 passes "7,". What
        // the bean keeps across calls depends on its setter.
        for (Integer i : bean.getM_Images()) {
            dataBean.setImages(i + ",");
        }
        dataBean.setM_CreateTime(bean.getM_CreateTime());
        dataBean.setM_Illness(bean.getM_Illness());
        dataBean.setName(bean.getM_Name());
        dataBean.setOtherhistory(bean.getM_OtherHistory());

        Bundle bundle = new Bundle();
        bundle.putSerializable("SubmitQuestionBean_DataBean", dataBean);
        bundle.putSerializable("order_ask_list_bean_data_bean", bean);
        openActivity(ChatQuestionActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code rather than the request code, so a child that returns 101,
        // 102 or 103 triggers the matching row update. Any other code, including a cancelled
        // return, changes nothing.
        switch (resultCode) {
            case INTENT_TYPE_EVALUATE:
                upDataOne(1);
                break;
            case INTENT_TYPE_APPEAL:
                upDataOne(2);
                break;
            case INTENT_TYPE_PAY:
                upDataOne(3);
                break;
            default:
                break;
        }
    }

    private void upDataOne(int type) {
        // Flags the row at currentPos: type 1 marks it evaluated, 2 marks it appealed, and 3 sets
        // state "10". The item is then put back at the same index, and the whole list is sent to
        // the adapter again.
        OrderAskListBean.DataBean bean = mData.get(currentPos);
        if (type == 1) {
            bean.setM_Evaluated(1);
        } else if (type == 2) {
            bean.setM_Appealed(1);
        } else if (type == 3) {
            bean.setM_State("10");
        }
        mData.remove(bean);
        mData.add(currentPos, bean);
        mAdapter.upData(mData);
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // Without a connection only a toast is shown. Otherwise the list restarts from page 1.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            pageIndex = 1;
            mData.clear();
            getConsultList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending delayed messages so that a queued refresh or load-more cannot run after
        // the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(refresh);
            mHandler.removeMessages(loadMore);
            mHandler = null;
        }
    }
}
