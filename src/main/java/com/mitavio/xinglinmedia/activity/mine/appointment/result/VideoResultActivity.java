/*
 * Lists the recorded consultation videos of one appointment and opens the player for the tapped
 * one. The "video" extra is a comma-separated list of URLs, one row each. The header date shows
 * the day part, the weekday and the time part. Tapping a row passes that URL and a title built
 * from the expert's name to RecordVideoActivity. No presenter is used.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment.result;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.baseActivity.BasePresenter;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.appointment.video.RecordVideoActivity;
import com.mitavio.xinglinmedia.adapter.VideoResultAdapter;
import com.mitavio.xinglinmedia.util.TimeUtil;

public class VideoResultActivity extends BaseActivity implements VideoResultAdapter.VideoResultListener {


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private VideoResultAdapter mAdapter;
    private String name;

    @Override
    protected void initView() {
        String video = getIntent().getStringExtra("video");
        name = getIntent().getStringExtra("name");
        String date = getIntent().getStringExtra("date");

        mAdapter = new VideoResultAdapter();
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setVideoeResultListener(this);
        // Each comma-separated entry becomes one row; a string with no comma gives a single row.
        String[] urls = video.split(",");
        mAdapter.updata(urls,name);

        // The date must contain a space; the text before it and the text after it are printed
        // around the weekday that TimeUtil derives from the whole string.
        String[] dates = date.split(" ");
        tvDate.setText(dates[0]+" "+TimeUtil.dateToWeek2(date)+" "+dates[1]);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_result;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    @Override
    public void onItem(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // The name read in initView also builds the player title.
        bundle.putString("title", "与"+name+"专家的交流视频");
        openActivity(RecordVideoActivity.class, bundle);
    }
}
