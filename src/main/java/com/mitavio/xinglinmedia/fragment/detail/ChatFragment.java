/*
 * Runs the comment chat for one video: it loads the comment list from the server, polls it again
 * every few seconds, posts new comments and keeps the list scrolled to the end. Network replies
 * arrive in done(), which stores the parsed list in mData and posts a message whose code equals
 * the request code to mHandler, where the UI is updated and the next poll scheduled. For chat type
 * 2 the text is sent by broadcast instead of a request, and single new items arrive through the
 * BroadcastReceiver registered in init and unregistered in onDestroyView.
 */
package com.mitavio.xinglinmedia.fragment.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.oldActivity.LoginActivity;
import com.mitavio.xinglinmedia.adapter.ChatAdapter;
import com.mitavio.xinglinmedia.bean.ChatBean;
import com.mitavio.xinglinmedia.fragment.oldFragment.BaseFragment;
import com.mitavio.xinglinmedia.util.LogUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.SoftKeyBoardConflict;
import com.mitavio.xinglinmedia.util.Util;
import com.mitavio.xinglinmedia.view.pop.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatFragment extends BaseFragment implements TextWatcher {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_chat)
    EditText editChat;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.fram_all)
    FrameLayout framAll;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Handler message codes; 1002 and 1003 are also used, as REQUEST_REFRESH_2 and
     * REQUEST_REFRESH_3, so these must not collide with them.
     */
    private static final int REQUEST_REFRESH = 1;
    private static final int SCROLL_TO_BOTTOM = 2;
    private static final int SEND_TO_BOTTOM = 3;
    private static final int CLEAR_EDIT = 5;

    ChatAdapter mAdapter;
    List<ChatBean> mData = new ArrayList<>();
    String videoID;
    /**
     * chatType 2 selects the live-room mode: dark background, sending by broadcast, and no timed
     * polling after the list is loaded.
     */
    int chatType;
    boolean isFirst = true;
    /**
     * Set when the user confirms the login popup; the next send in chat type 2 then first
     * broadcasts action_chat_logined.
     */
    boolean isLogined;
    boolean needHide;

    /**
     * Comment id of the newest loaded comment, sent with every list and send request; it stays 0
     * until a list with items arrives.
     */
    int lastId = 0;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_chats;
    }

    @Override
    protected void init() {
        SoftKeyBoardConflict.assistActivity(framAll);
        hiddenTitleBar();

        initBundle();
        initRecycler();

        // The first load happens here; later loads come from the REQUEST_REFRESH messages
        // scheduled after each reply.
        requestAllChat();
        editChat.addTextChangedListener(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_chat_refresh");
        intentFilter.addAction("action_scroll_to_bottom");
        // Registered on mContext here and unregistered in onDestroyView; the two calls must stay
        // paired for each view.
        mContext.registerReceiver(receiver, intentFilter);
    }

    private void initBundle() {
        videoID = getArguments().getString("key_Video_Id");
        // An absent key_chat_type gives 0, which takes the non-live paths.
        chatType = getArguments().getInt("key_chat_type", 0);
        //  直播间的聊天是深色底、白色字
        if (2 == chatType) {
            framAll.setBackgroundColor(Color.BLACK);
        }
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ChatBean bean = new ChatBean();
        bean.setM_Name("name");
        bean.setM_Content("content");
        mAdapter = new ChatAdapter(mContext, chatType);
        recyclerView.setAdapter(mAdapter);
        // mData is still empty here, so the adapter starts with no items until the first reply.
        mAdapter.updata(mData);
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        if (TextUtils.isEmpty(editChat.getText().toString())) {
            showToast("请输入评论内容");
        } else {
            // An empty stored m_UID means no one is logged in, so the login popup is shown instead
            // of sending.
            if (TextUtils.isEmpty(SharePreferenceUtil.get(mContext, "m_UID", "").toString())) {
                Util.hideKeyBoard(mContext);
                showLogin();
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // A pending poll is cancelled so it does not run during the send; outside chat
                // type 2 the send reply schedules the next one.
                mHandler.removeMessages(REQUEST_REFRESH);

                if (2 == chatType) {
                    if (isLogined) {
                        Intent intentAction = new Intent();
                        intentAction.setAction("action_chat_logined");
                        mContext.sendBroadcast(intentAction);

                        // Delayed 300 ms so the action_chat_logined broadcast goes out first; the
                        // text is still in the box because CLEAR_EDIT below waits 500 ms.
                        mHandler.sendEmptyMessageDelayed(SEND_TO_BOTTOM, 300);

                        isLogined = false;
                        needHide = true;
                    } else {
                        mHandler.sendEmptyMessage(SEND_TO_BOTTOM);
                        needHide = true;
                    }
                }

                Util.hideKeyBoard(mContext);

                if (2 == chatType) {
                    // Clearing waits 500 ms so SEND_TO_BOTTOM, posted at 0 or 300 ms, reads the
                    // text before it is wiped.
                    mHandler.sendEmptyMessageDelayed(CLEAR_EDIT, 500);
                } else {
                    // Posting CLEAR_EDIT does not clear at once: requestSendMsg runs first on this
                    // thread and reads the text, then the handler clears it.
                    mHandler.sendEmptyMessage(CLEAR_EDIT);
                    //  发送评论
                    requestSendMsg();
                }
            }
        }
    }

    /**
     * Polling interval in milliseconds, used for every rescheduled REQUEST_REFRESH.
     */
    private int delayed = 3000;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every change to the text, including clearing it, scrolls the list to the end.
        mHandler.sendEmptyMessage(SCROLL_TO_BOTTOM);

        // The send button's text colour switches between two resources depending on whether the
        // box is empty.
        if (TextUtils.isEmpty(s)) {
            tvSend.setTextColor(getResources().getColor(R.color.color_ffffff_40));
        } else {
            tvSend.setTextColor(getResources().getColor(R.color.color_ffffff_90));
        }
    }

    /**
     * Confirming opens LoginActivity and sets isLogined; the send is not retried, so the user taps
     * send again after logging in.
     */
    public void showLogin() {
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.getTvContent().setText("未登录，请先登录");
        popupWindow.getTvOk().setText("确认");
        popupWindow.getTvCancel().setText("取消");
        popupWindow.getTvOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                ChatFragment.this.startActivity(intent);
                isLogined = true;
                popupWindow.dismiss();
            }
        });
        popupWindow.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showPopupWindow(new View(mContext),Gravity.CENTER);
    }

    /**
     * Request code 1002 routes the reply to case 1002 in done().
     */
    private void requestSendMsg() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", SharePreferenceUtil.get(mContext, "m_UID", "").toString());
        params.put("vid", videoID);
        params.put("content", editChat.getText().toString());
        params.put("lastid", lastId + "");
        request(1002, "/savecomment/", params, this);
    }

    /**
     * Request code 1003 routes the reply to case 1003 in done(); it serves both the first load and
     * every poll.
     */
    private void requestAllChat() {
        Map<String, String> params = new HashMap<>();
        params.put("vid", videoID);
        params.put("last", lastId + "");
        request(1003, "/listcomment/", params, this);
    }

    @Override
    public void done(String msg, int what, String response) {
        super.done(msg, what, response);
        switch (what) {
            case 1003:
                try {
                    JSONObject jo = JSON.parseObject(response);
                    // The server's list replaces mData wholesale; an empty list leaves the adapter
                    // showing its old items, since updates only pass non-empty lists.
                    mData = JSON.parseArray(jo.getString("list"), ChatBean.class);
                    if (!mData.isEmpty()) {
                        // With comment ids 5, 8 and 12 in that order, lastId becomes 12, the id of
                        // the last element.
                        lastId = mData.get(mData.size() - 1).getM_CommentID();
                    }

                    LogUtil.e("lxx", "364-->" + mData.size());
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getM_Content().contains("小熊")) {
                            LogUtil.e("lxx", "116-->" + mData.get(i).toString());
                        }
                    }

                    int ret = jo.getIntValue("ret");

                    // Only ret 1 leads to a screen update and, outside chat type 2, the next poll;
                    // any other ret logs and schedules nothing.
                    if (ret == 1) {
                        mHandler.sendEmptyMessage(REQUEST_REFRESH_3);
                    } else {
                        LogUtil.y("异常返回");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //  不停地更新
                    mHandler.sendEmptyMessageDelayed(REQUEST_REFRESH, delayed);
                }
                break;

            case 1002:
                try {
                    // The reply is only handled outside chat type 2, the mode that calls
                    // requestSendMsg.
                    if (2 != chatType) {
                        JSONObject jo = JSON.parseObject(response);
                        mData = JSON.parseArray(jo.getString("list"), ChatBean.class);
                        if (!mData.isEmpty()) {
                            lastId = mData.get(mData.size() - 1).getM_CommentID();
                        }

                        int ret = jo.getIntValue("ret");
                        if (ret == 1) {
                            // The send reply carries the full list, so it is shown the same way as
                            // a load, through REQUEST_REFRESH_2.
                            mHandler.sendEmptyMessage(REQUEST_REFRESH_2);
                        } else {
                            LogUtil.y("异常返回");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //  不停地更新
                    mHandler.sendEmptyMessageDelayed(REQUEST_REFRESH, delayed);
                }
                break;
        }
    }

    /**
     * Equals request code 1002, so done() posts it as the message for a send reply.
     */
    private static final int REQUEST_REFRESH_2 = 1002;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Every message, including SCROLL_TO_BOTTOM from typing, hides the progress bar.
                progressBar.setVisibility(View.GONE);
                switch (msg.what) {
                    case REQUEST_REFRESH:
                        requestAllChat();
                        break;

                    case CLEAR_EDIT:
                        editChat.setText("");
                        break;

                    case SCROLL_TO_BOTTOM:
                        recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
                        break;

                    case REQUEST_REFRESH_2:
                        //  刷新聊天列表
                        mHandler.sendEmptyMessageDelayed(REQUEST_REFRESH, delayed);
                        tvEmpty.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (!mData.isEmpty()) {
                            mAdapter.updata(mData);
                        }
                        // The box is cleared again once the send reply is shown, in addition to
                        // the CLEAR_EDIT posted on send.
                        editChat.setText("");
                        Util.hideKeyBoard(getActivity());

                        mHandler.sendEmptyMessage(SCROLL_TO_BOTTOM);
                        break;

                    case REQUEST_REFRESH_3:
                        // Live chat does not poll; only other chat types schedule the next load
                        // after delayed ms.
                        if (2 != chatType) {
                            mHandler.sendEmptyMessageDelayed(REQUEST_REFRESH, delayed);
                        }
                        if (!mData.isEmpty()) {
                            mAdapter.updata(mData);
                        }
                        // The empty view is only hidden once the adapter has items, so an empty
                        // first load keeps it visible.
                        if (mAdapter.getItemCount() != 0) {
                            tvEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        break;

                    case SEND_TO_BOTTOM:
                        //  发送EditText的内容
                        Intent intentAction = new Intent();
                        intentAction.setAction("action_chat_send");
                        // The text is read when this message runs, not when send was tapped, which
                        // is why CLEAR_EDIT is posted later.
                        intentAction.putExtra("key_chat_content", editChat.getText().toString());
                        mContext.sendBroadcast(intentAction);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                //  不停地更新
                mHandler.removeMessages(REQUEST_REFRESH);
                mHandler.sendEmptyMessageDelayed(REQUEST_REFRESH, delayed);
            }
        }
    };

    /**
     * Equals request code 1003, the message posted after a successful list load.
     */
    private static final int REQUEST_REFRESH_3 = 1003;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_chat_refresh".equals(intent.getAction())) {
                // A single comment pushed by broadcast is appended without a server round trip and
                // without changing lastId.
                ChatBean bean = (ChatBean) intent.getSerializableExtra("key_chat_bean");
                mAdapter.addData(bean);

                if (tvEmpty.getVisibility() == View.VISIBLE) {
                    tvEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                progressBar.setVisibility(View.GONE);

                mHandler.sendEmptyMessage(SCROLL_TO_BOTTOM);
            }

            if ("action_scroll_to_bottom".equals(intent.getAction())) {
                mHandler.sendEmptyMessage(SCROLL_TO_BOTTOM);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending refresh and scroll messages are dropped so these do not run against the
        // destroyed views.
        mHandler.removeMessages(REQUEST_REFRESH_3);
        mHandler.removeMessages(REQUEST_REFRESH_2);
        mHandler.removeMessages(REQUEST_REFRESH);
        mHandler.removeMessages(SCROLL_TO_BOTTOM);
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen hides a spinner that may still be waiting on a reply.
        progressBar.setVisibility(View.GONE);
    }
}
