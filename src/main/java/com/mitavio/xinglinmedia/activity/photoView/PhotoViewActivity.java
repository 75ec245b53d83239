/*
 * Shows images full screen in one of two ways, chosen by the intent extras. A single URL is loaded
 * into a zoomable photo view. A list of URLs is shown in a pager that opens at a given index. The
 * presenter starts the work by calling getIntentValue. Each branch runs on its own, so both can
 * apply at once.
 */
package com.mitavio.xinglinmedia.activity.photoView;

import android.text.TextUtils;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewActivity extends BaseActivity<PhotoViewPresenter> implements PhotoViewContract.View{
    @BindView(R.id.photoView)
    PhotoView photoView;

    /**
     * Zoom controller taken from photoView; it is only set when a single URL was passed.
     */
    PhotoViewAttacher mAttacher;

    @BindView(R.id.view_pager)
    PhotoViewPager viewPager;
    //数据源
    private List<String> mData = new ArrayList<>();
    /**
     * Created only when an image list is passed; otherwise it stays null and the pager gets no
     * adapter.
     */
    private MyImageAdapter adapter;


    @Override
    protected void initView() {
        // The title bar is hidden so the image fills the screen.
        setTitleBarVisibility(android.view.View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected PhotoViewPresenter initPresenter() {
        return new PhotoViewPresenter();
    }

    /**
     * Called from PhotoViewPresenter.onStart. Both extras are optional, and if neither is present
     * nothing is shown.
     */
    @Override
    public void getIntentValue() {
        // An empty or missing URL skips the single-image branch, and photoView keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("photo_view_url"))) {
            String url = getIntent().getStringExtra("photo_view_url");
            // The view's own attacher, which the view updates when the loaded image replaces the
            // placeholder.
            mAttacher = (PhotoViewAttacher) photoView.getIPhotoViewImplementation();
            GlideApp.with(mContext).load(url).placeholder(R.mipmap.icon_empty_news2).error(R.mipmap.icon_empty_news2).into(photoView);
            // Refreshes the attacher after the image request is started so zoom tracks the
            // placeholder until the image arrives.
            mAttacher.update();
            photoView.setVisibility(android.view.View.VISIBLE);
        }

        // The list extra is checked for null before isEmpty, so a missing list does not throw.
        if (null != getIntent().getStringArrayListExtra("images") && !getIntent().getStringArrayListExtra
                ("images").isEmpty()) {
            mData = getIntent().getStringArrayListExtra("images");
            // The index defaults to 0; it is passed straight to the pager without checking it
            // against the list size.
            int pos = getIntent().getIntExtra("position",0);

            adapter = new MyImageAdapter(mData, PhotoViewActivity.this);
            viewPager.setAdapter(adapter);
            // false jumps straight to the page without a scroll animation, so the pager opens on
            // the chosen image.
            viewPager.setCurrentItem(pos,false);
        }
    }
}
