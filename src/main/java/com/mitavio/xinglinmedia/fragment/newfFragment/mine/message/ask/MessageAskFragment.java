/*
 * Shows the user's consultation conversations in a paged pull-to-refresh list, opens a chat when a
 * row is tapped, and deletes a conversation after a confirmation popup on long press. Requests go
 * through the presenter, and its success callbacks append the returned rows to mData and push the
 * list to the adapter. mData, page and currentPos are shared by the list callbacks, the delete
 * flow and the chat result. Load-more is delayed by one second through mHandler, which advances
 * page before it requests. currentPos must be set by onItem or onLongClick before
 * delMedicalConsultSuccess or onActivityResult read it.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine.message.ask;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.chat.ChatActivity;
import com.mitavio.xinglinmedia.adapter.MessageAskAdapter;
import com.mitavio.xinglinmedia.bean.MessageAskBean;
import com.mitavio.xinglinmedia.bean.OrderAskListBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.List;

/*
  问诊消息*/
public class MessageAskFragment extends BaseFragment<MessageAskPresenter> implements MessageAskContract.View, XRecyclerView.LoadingListener, MessageAskAdapter.MessageAskListener {

    @BindView(R.id.recycler)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rel_layout)
    RelativeLayout relLayout;
    /**
     * Rows from every loaded page, in order. Refresh and the reload after a delete clear it before
     * requesting page 1, and currentPos indexes it and the adapter alike.
     */
    private List<MessageAskBean.DataBean> mData = new ArrayList<>();
    private MessageAskAdapter mAdapter;
    /**
     * Number of the last requested page. It starts at 0, is reset to 1 by refresh, retry and
     * reload, and is incremented before each load-more or resume request.
     */
    private int page;
    private String uid;
    /**
     * Index of the row last tapped or long-pressed, used by the delete callback and the chat
     * result.
     */
    private int currentPos;
    public static final int RESULT_CODE = 1;

    /**
     * Message code for the delayed load-more; onDestroy removes pending messages by this code.
     */
    private int what = 100;
    /**
     * Fires one second after onLoadMore, advances page and requests it, and
     * getMedicalConsultSuccess appends the rows that come back.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            page++;
            presenter.getMedicalConsultListener(uid, String.valueOf(page));
        }
    };

    @Override
    protected void initView() {
        setPageStateView(relLayout);
        // The stored user id is read once here and sent with every list request; the default given
        // here is used when none is stored.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because page starts at 0, the first resume moves it to 1 and loads the first page. Later
        // resumes do nothing while only page 1 is loaded with fewer than 10 rows; otherwise they
        // advance to the next page and request it, appending its rows.
        if (page == 1 && mData.size() < 10) {
        } else {
            page++;
            presenter.getMedicalConsultListener(uid, String.valueOf(page));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_msg_note;
    }

    @Override
    public MessageAskPresenter initPresenter() {
        return new MessageAskPresenter();
    }

    @Override
    protected void onClickRetry() {
        // Retry restarts at page 1 without clearing mData, so the rows it gets are appended to
        // whatever is already held.
        page = 1;
        presenter.getMedicalConsultListener(uid, String.valueOf(page));
    }

    @Override
    public void onRefresh() {
        // When offline, the refresh spinner is stopped at once and no request is sent; mData is
        // cleared only when a request will follow.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter(mContext, "网络不给力");
            recyclerView.refreshComplete();
        } else {
            page = 1;
            mData.clear();
            presenter.getMedicalConsultListener(uid, String.valueOf(page));
        }
    }

    @Override
    public void onLoadMore() {
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter(mContext, "网络不给力");
            recyclerView.loadMoreComplete();
        } else {
            // page is not advanced here but when the delayed message fires, so an offline attempt
            // leaves page unchanged.
            mHandler.sendEmptyMessageDelayed(what, 1000);
        }
    }

    @Override
    public void initRecycler() {
        mAdapter = new MessageAskAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);//加载更多进度条样式
        mAdapter.setMessageAskListener(this);
    }

    @Override
    public void getMedicalConsultSuccess(MessageAskBean bean) {
        // Both spinners are stopped because this callback ends refresh, load-more and reload
        // alike.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (bean.getData() != null) {
            mData.addAll(bean.getData());
        }
        // The empty text appears only when page 1 leaves no rows at all. On a later page an empty
        // response keeps the list and shows the no-more toast instead.
        if (page == 1 && mData.isEmpty()) {
            tvEmpty.setVisibility(android.view.View.VISIBLE);
        } else {
            mAdapter.upData(mData);
            tvEmpty.setVisibility(android.view.View.GONE);
            if (bean.getData() == null || bean.getData().isEmpty()) {
                ToastUtil.showToastCenter("没有更多了");
            }
        }
    }

    @Override
    public void delMedicalConsultSuccess() {
        // The row is removed at the same index from mData and from the adapter; currentPos was set
        // by the long press that led here.
        mData.remove(currentPos);
        mAdapter.upDataDelete(currentPos);
        // A count of 9 means one row was deleted from a full 10-row page, so the list is reloaded
        // from the first page to refill it.
        if (mAdapter.getItemCount() == 9) {
            page = 1;
            mData.clear();
            presenter.getMedicalConsultListener(uid, String.valueOf(page));
        }
        // This check runs after the possible reload. With 9 rows left the list is being refetched,
        // so the empty text shows only when the last row is deleted.
        if (mAdapter.getItemCount() == 0) {
            tvEmpty.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onItem(int pos, MessageAskBean.DataBean bean) {
        // Stored so onActivityResult can update this row when the chat returns.
        currentPos = pos;
        // Each answer is copied field by field into the bean type the chat screen takes, and both
        // the original row and the copy are passed to it as extras.
        OrderAskListBean.DataBean dataBean = new OrderAskListBean.DataBean();
        List<OrderAskListBean.DataBean.MAnswerListBean> dataAnswer = new ArrayList<>();
        for (MessageAskBean.DataBean.MAnswerListBean b : bean.getM_AnswerList()) {
            OrderAskListBean.DataBean.MAnswerListBean o = new OrderAskListBean.DataBean.MAnswerListBean();
            o.setM_Answer(b.getM_Answer());
            o.setM_Body(b.getM_Body());
            o.setM_CreateTime(b.getM_CreateTime());
            o.setM_Delete(b.getM_Delete());
            o.setM_Options(b.getM_Options());
            o.setM_QuestionID(b.getM_QuestionID());
            o.setM_SpecialityID(b.getM_SpecialityID());
            dataAnswer.add(o);
        }
        dataBean.setM_AnswerList(dataAnswer);
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("MessageAskBean_DataBean", bean);
        intent.putExtra("order_ask_list_bean_data_bean", dataBean);
        // The request code is not checked later; onActivityResult reacts only to the result code.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLongClick(int pos, String consultID) {
        currentPos = pos;
        // Only the right button sends the delete request. currentPos is already set, so the
        // success callback removes the pressed row.
        new PopNormalWindow.Builder(getActivity(), recyclerView)
                .setContentText("确定删除记录？")
                .setLeftText("取消").setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        presenter.delMedicalConsultListener(consultID);
                    }

                    @Override
                    public void onLeftClickListener() {

                    }
                }).build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending load-more messages are dropped so that no request is made after destruction, and
        // then the field is nulled.
        if (mHandler != null) {
            mHandler.removeMessages(what);
            mHandler = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the chat returns RESULT_CODE, the tapped row's last-dialog body is replaced with
        // the returned "body" extra and the list is redrawn. Any other result code leaves the list
        // unchanged.
        if (resultCode == RESULT_CODE) {
            MessageAskBean.DataBean bean = mData.get(currentPos);
            MessageAskBean.DataBean.LastDialogBean dialogBean = bean.getLastDialog();
            dialogBean.setM_Body(data.getStringExtra("body"));
            bean.setLastDialog(dialogBean);
            mData.remove(currentPos);
            mData.add(currentPos,bean);
            mAdapter.upData(mData);
        }
    }
}
