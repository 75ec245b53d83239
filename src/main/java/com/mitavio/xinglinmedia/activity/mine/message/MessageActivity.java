/*
 * Shows the user's messages as two swipeable pages, notifications and medical consultations, with
 * a tab strip above them that follows the pager. The presenter drives setup in a fixed order: it
 * reads the starting page from the launching intent, then builds the pager, then wires the tab
 * strip and jumps to that page. Each step relies on state left by the one before it.
 */
package com.mitavio.xinglinmedia.activity.mine.message;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.InforIndicatorMsgAdapter;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;
import com.mitavio.xinglinmedia.fragment.newfFragment.mine.message.ask.MessageAskFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.mine.message.note.MessageNoteFragment;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View{
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private NormalPagerAdapter mAdapter;
    private MessageNoteFragment fragmentNote;
    private MessageAskFragment fragmentAsk;

    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Tab labels, in the same order as the fragments added in initViewPager: notifications first,
     * medical consultation second. The count 2 passed to the tab adapter must match this array's
     * length.
     */
    private String[] mTitles = new String[]{"通知", "医疗咨询"};
    private int position=0;

    @Override
    protected void initView() {
        setTitleName("消息");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }


    @Override
    public void getIntentValue() {
        // If the extra is absent, the default 0 opens the notifications page and 1 opens
        // consultations. This must run before initMagicIndicator, which selects this page.
        position = getIntent().getIntExtra("current_position", 0);
    }

    @Override
    public void initViewPager() {
        mAdapter = new NormalPagerAdapter(getSupportFragmentManager());
        fragmentNote = new MessageNoteFragment();
        fragmentAsk = new MessageAskFragment();

        // The order of these calls fixes the page indices: 0 is the note fragment and 1 is the ask
        // fragment, matching mTitles.
        mAdapter.addFragment(fragmentNote);
        mAdapter.addFragment(fragmentAsk);

        viewpager.setAdapter(mAdapter);
    }

    @Override
    public void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new InforIndicatorMsgAdapter(mContext, viewpager, mTitles, 2));
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scroll events to the indicator, so the highlighted tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);

        // Done last, after the adapter and indicator exist, so both the page and the highlighted
        // tab start at the requested position.
        viewpager.setCurrentItem(position);
    }


}
