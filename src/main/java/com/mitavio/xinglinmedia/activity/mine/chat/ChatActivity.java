/*
 * Runs a consultation chat: it reads the consultation from intent extras, shows the case summary
 * and messages, sends typed text, ends the consultation and polls for new messages. Calls go
 * through ChatPresenter and return through the ChatContract.View callbacks. getMessageSuccess
 * queues a WHAT message on mHandler after 10 seconds, and handling it fetches again, so polling
 * repeats while state is not "-1". dialogID, consultID, state and uid are shared by these steps,
 * and mAdapter must exist before getIntentValue or any result callback uses it.
 */
package com.mitavio.xinglinmedia.activity.mine.chat;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.chat.question.ChatQuestionActivity;
import com.mitavio.xinglinmedia.adapter.DoctorChatAdapter;
import com.mitavio.xinglinmedia.bean.DoctorChatBean;
import com.mitavio.xinglinmedia.bean.MessageAskBean;
import com.mitavio.xinglinmedia.bean.OrderAskListBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.TimeUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatContract.View, XRecyclerView.LoadingListener, DoctorChatAdapter.DoctorChatListener, TextWatcher {


    @BindView(R.id.recycler)
    XRecyclerView recycler;
    @BindView(R.id.lin_input)
    LinearLayout linInput;
    @BindView(R.id.tv_over_text)
    TextView tvOverText;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * Holds the current messages. Each successful fetch clears this list and refills it from the
     * reply.
     */
    private List<DoctorChatBean.DataBean> mData = new ArrayList<>();
    private DoctorChatAdapter mAdapter;

    /**
     * 轮询消息记录
     */
    private final int WHAT = 1;
    /**
     * Handler codes: WHAT triggers another message fetch, and SCROLL scrolls the list to its end.
     */
    private final int SCROLL = 2;
    /**
     * Created in the instance initializer during construction, so it already exists when initView
     * installs the focus listener. onDestroy sets it to null.
     */
    private Handler mHandler;

    /**
     * Dialog id of the last message in the latest reply, sent with the next fetch. onRefresh
     * clears it.
     */
    private String dialogID;
    private String consultID;
    /**
     * Shown in the customer-service popup and dialed from it.
     */
    private String phoneNum = "000-00000000";

    private SubmitQuestionBean.DataBean dataBean;//问诊数据实体类
    /**
     * Consultation state. "-1" means ended: it hides the input and stops the 10-second polling. It
     * is set only from a MessageAskBean extra, so otherwise it stays empty and polling continues.
     */
    private String state = "";
    private String askType;
    private String uid;
    private SubmitQuestionBean submitQuestionBean;

    //是否是从医生详情  开启的 值班聊天
    private boolean isFromOrder = false;

    @Override
    protected void initView() {
        role = SharePreferenceUtil.get(mContext, "role", "0").toString();//用户身份 0普通用户，1医生
        // The signed-in user id. It is sent when sending or ending, and compared with message
        // senders and the asker.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();

        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Scrolls only once the adapter exists, through a delayed SCROLL message handled
                // by mHandler.
                if (b && mAdapter != null) {
                    mHandler.sendEmptyMessageDelayed(SCROLL, 200);//延时200毫秒再滚动
                }
            }
        });
        //右上角
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened from the title's right button, which getMessageSuccess labels "联系客服" when
                // its conditions hold. Confirming dials phoneNum.
                new PopNormalWindow.Builder(ChatActivity.this, recycler)
                        .setContentText("联系客服" +
                                "\n\n" + phoneNum)
                        .setRightText("确定")
                        .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                            @Override
                            public void onLeftClickListener() {
                            }

                            @Override
                            public void onRightClickListener() {
                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves placing the call to the user.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + phoneNum);
                                intent.setData(data);
                                mContext.startActivity(intent);
                            }
                        }).build();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat;
    }


    @Override
    protected ChatPresenter initPresenter() {
        return new ChatPresenter();
    }


    /**
     * Starts as an empty instance, so gotoIllDetails passes a non-null bean even when no
     * duty-doctor extra arrives.
     */
    private OrderAskListBean.DataBean answerBean = new OrderAskListBean.DataBean();



    @Override
    public void getIntentValue() {
        // Calls mAdapter, so initRecycler must already have run. Both extra branches can apply,
        // and the second overwrites dataBean, consultID and the title set by the first.
        isFromOrder = getIntent().getBooleanExtra("is_from_order",false);
        if (getIntent().getSerializableExtra("SubmitQuestionBean") != null) {
            /**获取问诊数据实体类 */
            submitQuestionBean = (SubmitQuestionBean) getIntent().getSerializableExtra("SubmitQuestionBean");
            dataBean = submitQuestionBean.getData();
            mAdapter.upDataIll(submitQuestionBean.getData());
            consultID = submitQuestionBean.getM_ConsultID() + "";
            setTitleName(getIntent().getStringExtra("doctor_name") + "医生");
        }
        //消息页面的咨询  进来
        if (getIntent().getSerializableExtra("MessageAskBean_DataBean") != null) {
            if(getIntent().getSerializableExtra("order_ask_list_bean_data_bean") != null){
                //值班医生走进来
                answerBean = (OrderAskListBean.DataBean) getIntent().getSerializableExtra("order_ask_list_bean_data_bean");
            }
            //获取消息页面中咨询  传递来的数据
            MessageAskBean.DataBean messageAskBean = (MessageAskBean.DataBean) getIntent().getSerializableExtra("MessageAskBean_DataBean");
            askType = messageAskBean.getM_Type();
            mAdapter.upDateType(askType);//更新适配器中变量
            dataBean = new SubmitQuestionBean.DataBean();//数据集
            consultID = messageAskBean.getM_ConsultID();//设置当前条目ID
            state = messageAskBean.getM_State();//设置当前条目状态
            //计算当前与创建时差
            long mMillisecondMinus = TimeUtil.getMillisecondMinus(messageAskBean.getM_CreateTime(), TimeUtil.getCurrentTimeInString());
            // 259200000 ms is 72 hours, so a consultation marked "-1" or created at least three
            // days ago opens in the ended layout. The age case does not change state.
            if ("-1".equals(state) || 259200000 <= mMillisecondMinus) {//结束咨询
                chatEndSuccess();
            }

            dataBean.setName(messageAskBean.getM_Name());//用户名
            dataBean.setIllnessdepict(messageAskBean.getM_IllnessDepict());//病情描述
            dataBean.setIllnesshistory(messageAskBean.getM_IllnessHistory());//既往病史
            dataBean.setOtherhistory(messageAskBean.getM_OtherHistory());//其他病史
            dataBean.setM_CreateTime(messageAskBean.getM_CreateTime());//时间
            dataBean.setM_Illness(messageAskBean.getM_Illness());//病历
            // With no images the field is set empty. Otherwise the next block replaces it with all
            // images joined: for example [a, b] builds "a,b,", and dropping the last character
            // gives "a,b".
            dataBean.setImages(messageAskBean.getM_Images() == null || messageAskBean.getM_Images().isEmpty() ? "" : messageAskBean.getM_Images().get(0));
           if( messageAskBean.getM_Images() != null && !messageAskBean.getM_Images().isEmpty()) {
               StringBuilder sbr = new StringBuilder();
               for (String image : messageAskBean.getM_Images()) {
                   sbr.append(image + ",");
               }
               dataBean.setImages(sbr.toString().substring(0, sbr.length() - 1));
           }
            // A value that fails to parse stops this block, so the fields after it keep their
            // defaults while the rest of the method still runs.
            try {
                dataBean.setAge(Integer.parseInt(messageAskBean.getM_Age()));
                dataBean.setSex(Integer.parseInt(messageAskBean.getM_Sex()));
                dataBean.setFromuid(Integer.parseInt(messageAskBean.getM_FromUID()));
                dataBean.setTouid(Integer.parseInt(messageAskBean.getM_ToUID()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            mAdapter.upDataIll(dataBean);//更新adapter中病例数据

            // On the duty-doctor path the title is the sender's name plus "医生". Otherwise, if the
            // current user asked, it is the recipient doctor's name, and if not, the asking user's
            // name.
            if(isFromOrder){
                //当前是从医生详情,值班医生开启的
                setTitleName(messageAskBean.getFromUserInfo().getM_Name() + "医生");
            }else {
                if (uid.equals(messageAskBean.getFromUserInfo().getM_UID())) {//判断是否自己提问的问题
                    setTitleName(messageAskBean.getToUserInfo().getM_Name() + "医生");//医生的姓名
                } else {
                    setTitleName(messageAskBean.getFromUserInfo().getM_Name());//用户姓名
                }
            }
        }
    }

    @Override
    public void initRecycler() {
        /**新建ChatAdapter适配器 */
        mAdapter = new DoctorChatAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setLoadingListener(this);//设置刷新接口，来监听下拉和加载更多
        // Load-more is switched off, so only pull-to-refresh reaches this listener, through
        // onRefresh.
        recycler.setLoadingMoreEnabled(false);//上拉加载更多
        recycler.setRefreshProgressStyle(22);//设置下拉刷新展示样式
        recycler.setAdapter(mAdapter);//adapter赋值给recyclerview
        // DoctorChatListener callbacks such as gotoIllDetails reach this activity through the
        // adapter.
        mAdapter.setListener(this);
    }


    /**
     * 结束咨询成功
     */
    @Override
    public void chatEndSuccess() {
        // Switches to the ended layout and turns off pull-to-refresh; it cancels no pending WHAT
        // message.
        linInput.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        tvOverText.setVisibility(View.VISIBLE);
        recycler.setPullRefreshEnabled(false);
    }


    /**
     * 发送消息
     */
    @Override
    public void upDataAdapter() {
        // Blank input sends nothing. The result, code 1 with the text under "body", is set before
        // the send succeeds.
        if (!TextUtils.isEmpty(editText.getText())) {
            mPresenter.sendMessageListener(uid, consultID, editText.getText().toString());
            Intent data = new Intent();
            data.putExtra("body", editText.getText().toString());
            setResult(1, data);
        }
    }

    /**
     * 发送消息成功
     */
    @Override
    public void sendMessageSuccess() {
        editText.setText("");
        // Drops the pending poll and fetches at once, so the sent message appears without waiting.
        // The fetch's success then reschedules polling.
        mHandler.removeMessages(WHAT);
        mPresenter.getMessageListener(dialogID, consultID);
    }

    /**
     * 结束本次咨询
     */
    @Override
    public void consultationOver() {
        new PopNormalWindow.Builder(this, recycler)
                .setContentText("确定结束本次咨询?")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onLeftClickListener() {
                    }

                    @Override
                    public void onRightClickListener() {
                        mPresenter.getChatEndListener(uid, consultID);
                    }
                }).build();
    }

    /**
     * 获取消息记录
     */
    @Override
    public void getMessage() {
        mPresenter.getMessageListener(dialogID, consultID);
    }

    /**
     * 获取消息记录成功
     */
    @Override
    public void getMessageSuccess(DoctorChatBean doctorChatBean) {
        recycler.refreshComplete();
        mData.clear();
        mData.addAll(doctorChatBean.getData());
        if (!mData.isEmpty()) {
            mAdapter.upData(mData);//适配器赋值数据
            /**recyclerView定位数据 */
            recycler.scrollToPosition(mAdapter.getItemCount());
            dialogID = doctorChatBean.getData().get(doctorChatBean.getData().size() - 1).getM_DialogID();
            boolean isShowRightTitle = true;//是否只有自己发过消息
            // Stays true only if every message was sent by the current user.
            for (int i = 0; i < mData.size(); i++) {
                if (!uid.equals(mData.get(i).getM_UID())) {
                    isShowRightTitle = false;
                    break;
                }
            }
            // 86400000 ms is 24 hours. The customer-service label appears when only the user has
            // written, the first message is at least a day old and the consultation is not ended.
            long mMillisecondMinus = TimeUtil.getMillisecondMinus(doctorChatBean.getData().get(0).getM_CreateTime(), TimeUtil.getCurrentTimeNow());
            if (isShowRightTitle && 86400000 <= mMillisecondMinus && !"-1".equals(state)) {
                setTitleRightTvbtnName("联系客服");
            }
        }
        // Reschedules the poll even when the reply is empty; once state is "-1", no further fetch
        // is queued.
        if (!state.equals("-1")) {//未结束
            //延时10秒再发一次
            mHandler.sendEmptyMessageDelayed(WHAT, 10000);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Reloads the conversation: clears the dialog id and the data, resets the adapter, and
        // replaces any pending poll with an immediate one.
        dialogID = "";
        mData.clear();
        mAdapter.refresh();
        mHandler.removeMessages(WHAT);
        mHandler.sendEmptyMessage(WHAT);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
    }

    @OnClick({2131690188, 2131689763})
    public void onViewClicked(View view) {
        // Dispatches by view id: ending asks for confirmation, sending submits the typed text, and
        // other ids do nothing.
        switch (view.getId()) {
            case R.id.tv_over:
                consultationOver();

                break;
            case R.id.tv_send:
                upDataAdapter();
                break;

        }
    }

    /**
     * 前往病例详情
     */
    @Override
    public void gotoIllDetails() {

        // Opens the case detail screen with the current case data and the duty-doctor bean.
        Bundle bundle = new Bundle();
        bundle.putSerializable("SubmitQuestionBean_DataBean", dataBean);
        bundle.putSerializable("order_ask_list_bean_data_bean", answerBean);
        openActivity(ChatQuestionActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both message kinds and drops the handler, so no queued fetch or scroll runs
        // after destruction.
        if (mHandler != null) {
            mHandler.removeMessages(WHAT);
            mHandler.removeMessages(SCROLL);
            mHandler = null;
        }
    }

    private String role;

    {
        // Bound to the thread that constructs the activity. WHAT fetches again with the current
        // dialogID and consultID, and SCROLL scrolls to the end.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case WHAT:
                        /**重新获取消息记录 */
                        mPresenter.getMessageListener(dialogID, consultID);
                        break;
                    case SCROLL:
                        recycler.scrollToPosition(mAdapter.getItemCount());//获取适配器数量
                        break;
                }
            }
        };
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Gray (#999999) when the field is empty, dark (#333333) otherwise.
        tvSend.setTextColor(TextUtils.isEmpty(charSequence) ? Color.parseColor("#999999") : Color.parseColor("#333333"));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
