/*
 * Shows a static detail layout with no setup logic. initPresenter returns null, so this screen
 * gets no presenter from the base activity.
 */
package com.mitavio.xinglinmedia.activity.kepu.meeting.details;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.baseActivity.BasePresenter;
import com.mitavio.xinglinmedia.R;

public class ConferenceForumDetailsActivity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_conference_forum_details;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
