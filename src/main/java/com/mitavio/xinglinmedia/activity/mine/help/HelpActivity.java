/*
 * Shows the help screen with a vertical list, plus a title-bar text button that opens the feedback
 * writing screen.
 */
package com.mitavio.xinglinmedia.activity.mine.help;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.help.write.HelpWriteActivity;

/**
 * 服务帮助：帮助列表，右上角进入帮助和反馈。
 */
public class HelpActivity extends BaseActivity<HelpPresenter> implements HelpContract.View {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @Override
    protected void initView() {
        setTitleName("服务帮助");
        setTitleRightTvbtnName("反馈", "#333333");
        // mTitleRightTvBtn gets its own listener here, so a tap opens HelpWriteActivity with no
        // extras.
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(HelpWriteActivity.class);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    protected HelpPresenter initPresenter() {
        return new HelpPresenter();
    }

    /**
     * The help screen has no data layer (HelpModel is empty), so the list only gets its layout.
     */
    @Override
    public void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
