/*
 * Lists the user's system notifications with cursor paging: each request sends lastId, the message
 * id of the last loaded row, and the results are appended to mData and pushed to the adapter.
 * Refresh and load-more both post a one-second delayed message to mHandler, which resets or
 * advances the cursor before requesting. Tapping an unread item sends a mark-read request.
 * Appointment and question items also open another screen, and when it returns the stored row is
 * marked read locally.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine.message.note;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.kepu.ask.details.AskQuestionDetailsActivity;
import com.mitavio.xinglinmedia.activity.mine.appointment.AppointmentListActivity;
import com.mitavio.xinglinmedia.adapter.MessageNoteAdapter;
import com.mitavio.xinglinmedia.bean.MessageNoteBean;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageNoteFragment extends BaseFragment<MessageNotePresenter> implements MessageNoteContract.View, XRecyclerView.LoadingListener, MessageNoteAdapter.MessageNoteListener {

    @BindView(R.id.recycler)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private List<MessageNoteBean.MsgBean> mData=new ArrayList<>();
    private MessageNoteAdapter mAdapter;
    /**
     * "0" is the starting cursor; refresh starts from it again.
     */
    private String lastId="0";
    /**
     * Positions of the last opened appointment or question row; onActivityResult marks that row
     * read.
     */
    private int codePos1;//预约
    private int codePos2;//咨询
    /**
     * Request codes that tell onActivityResult which stored position to update.
     */
    private final int REQUEST_CODE1=100;
    private final int REQUEST_CODE2=200;

    private String uid;

    /**
     * Message codes handled by mHandler; onDestroy removes both.
     */
    private final int loadMoreWhat=100;
    private final int refreshWhat=101;

    @Override
    protected void initView() {
        // The first list request starts before the recycler is set up; its result arrives through
        // the presenter and is applied to the adapter that initRecycler creates.
        setPageStateView(recyclerView);
        uid= SharePreferenceUtil.get(mContext, "m_UID","").toString();
        presenter.getMessageListListener(uid,lastId);//消息列表
        initRecycler();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_note;
    }

    @Override
    public MessageNotePresenter initPresenter() {
        return new MessageNotePresenter();
    }

    @Override
    protected void onClickRetry() {
        // Retry resends the current cursor, so it repeats the last request instead of starting
        // over.
        presenter.getMessageListListener(uid,lastId);//消息列表
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("网络不给力");
            recyclerView.refreshComplete();
        } else {
            mHandler.sendEmptyMessageDelayed(refreshWhat,1000);
        }
    }

    @Override
    public void onLoadMore() {
        // Unlike refresh, load-more is scheduled without a connectivity check.
        mHandler.sendEmptyMessageDelayed(loadMoreWhat,1000);
    }

    @Override
    public void initRecycler() {
        mAdapter=new MessageNoteAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);//加载更多进度条样式
        mAdapter.setListener(this);
    }

    @Override
    public void getMessageListSuccess(MessageNoteBean bean) {
        // Both spinners stop here because this callback ends refresh and load-more alike.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (bean.getMsg()!=null){
            mData.addAll(bean.getMsg());
        }
        // The empty text depends on all held rows, so a load-more that returns nothing keeps the
        // list and only shows the no-more toast.
        if (!mData.isEmpty()){
            mAdapter.upData(mData);
            tvEmpty.setVisibility(android.view.View.GONE);
        }else {
            tvEmpty.setVisibility(android.view.View.VISIBLE);
        }
        if (bean.getMsg()==null||bean.getMsg().isEmpty()){
            ToastUtil.showToastCenter("没有更多了");
        }
    }

    @Override
    public void setMessageReadSuccess() {

    }

    @Override
    public void onItemSystem(String msgId, boolean isRead) {
        // A system item only sends the mark-read request; setMessageReadSuccess does nothing, so
        // the row's local read flag is left as it is.
        if (!isRead){
            presenter.setMessageReadListListener(uid,msgId);//设置已读
        }

    }

    @Override
    public void onItemAppointment(String msgId, boolean isRead,int pos) {
        if (!isRead){
            presenter.setMessageReadListListener(uid,msgId);//设置已读
        }
        // Remembered so that returning from the appointment list marks this row read.
        codePos1=pos;
        Intent intent=new Intent(mContext, AppointmentListActivity.class);
        startActivityForResult(intent,REQUEST_CODE1);

    }

    @Override
    public void onItemQuestion(String msgId, boolean isRead, MessageNoteBean.MsgBean.MQuestionInfoBean bean,int pos) {

        if (!isRead){
            presenter.setMessageReadListListener(uid,msgId);//设置已读
        }
        // The question fields are copied into the bean type the details screen takes.
        QuestionsListBean.DataBean dataBean=new QuestionsListBean.DataBean();
        dataBean.setM_UID(bean.getM_UID());
        dataBean.setM_Cash(bean.getM_Cash());
        dataBean.setM_State(bean.getM_State());
        dataBean.setM_Public(bean.getM_Public());
        dataBean.setM_Title(bean.getM_Title());
        dataBean.setM_CreateTime(bean.getM_CreateTime());
        dataBean.setM_Body(bean.getM_Body());
        dataBean.setM_QuestionID(bean.getM_QuestionID());
        dataBean.setM_Images(bean.getM_Images());
        codePos2=pos;
        Intent intent=new Intent(mContext, AskQuestionDetailsActivity.class);
        intent.putExtra("QuestionsListBean",dataBean);
        startActivityForResult(intent,REQUEST_CODE2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs for any result code. For example, tapping question row 3 stores codePos2 = 3,
        // and on return mData.get(3) is set to read and the whole list is redrawn.
        if (requestCode==REQUEST_CODE1){
            mData.get(codePos1).setM_IsRead(1);

        }else if (requestCode==REQUEST_CODE2){
            mData.get(codePos2).setM_IsRead(1);

        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both pending codes are removed so that no delayed request fires after destruction.
        if (mHandler!=null){
            mHandler.removeMessages(loadMoreWhat);
            mHandler.removeMessages(refreshWhat);
            mHandler=null;
        }
    }

    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case loadMoreWhat:
                    // The cursor becomes the last held row's message id; for example, if that id
                    // is 57, the next request sends lastid 57. With no rows, the cursor keeps its
                    // current value.
                    if (mData!=null&&!mData.isEmpty()){
                        lastId=mData.get(mData.size()-1).getM_MessageID();
                    }
                    presenter.getMessageListListener(uid,lastId);
                    break;
                case refreshWhat:
                    // Refresh clears rows and reloads from the first page.
                    mData.clear();
                    lastId="0";
                    presenter.getMessageListListener(uid,lastId);//消息列表
                    break;
            }


        }
    };
}
