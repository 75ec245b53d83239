/*
 * Holds the setup every old screen shares. onCreate nests the subclass layout from
 * getContentViewId inside the shared parent layout, binds the title bar views with ButterKnife and
 * then calls init; onDestroy undoes the binding and the ActivityCollector registration. Subclasses
 * post through request, passing themselves as the callback, and override done and error, which
 * here only log the message, the what code and the response. The title helpers and the popup use
 * the bound views, so they work from init onward.
 */
package com.mitavio.xinglinmedia.activity.oldActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.core.utils.ActivityCollector;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.http.OkHttpUtill;
import com.mitavio.xinglinmedia.http.ServiceResponseCallback;
import com.mitavio.xinglinmedia.util.LogUtil;
import com.mitavio.xinglinmedia.view.pop.PopupWindow;

import java.util.Map;

/**
 * Base for the old activities: wraps each subclass layout inside the shared parent holding the
 * title bar (as the old fragments' BaseFragment does), and receives network callbacks through
 * done and error.
 */
public abstract class BaseActivity extends AppCompatActivity implements ServiceResponseCallback {

    /**
     * Set to this at the start of onCreate. showToast and both openActivity overloads build their
     * Toast and Intent from it, so they need onCreate to have run.
     */
    public Context mContext;

    @BindView(R.id.rel_titlebar)
    RelativeLayout relTitlebar;
    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_status)
    View viewStatus;//虚拟状态栏
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, so it is non-null only
     * between those two calls.
     */
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before any layout work; onDestroy removes it again.
        ActivityCollector.addActivity(this);
        // Inflated without a parent, so layout_parent becomes the window content itself. It holds
        // the title bar views that the @BindView fields refer to.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_parent, null);
        // Passing rootView with attachToRoot false gives the subclass layout parameters that
        // rootView's layout type understands, but leaves the adding to the next line. There it is
        // appended after the title bar children already in layout_parent.
        View contentView = LayoutInflater.from(this).inflate(getContentViewId(), rootView, false);
        rootView.addView(contentView);
        setContentView(rootView);
        // Binding must follow setContentView, since ButterKnife looks the ids up in the activity's
        // content. Bound any earlier, the title bar fields would not be found.
        mUnBinder = ButterKnife.bind(this);
        // Called last, so subclasses can use both their own views and the bound title bar in init.
        init();
    }

    /**
     * 隐藏自定义标题栏
     */
    public void hiddenTitleBar() {
        // Hides the bar and its divider line; the status bar view is left as it is.
        relTitlebar.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
    }

    /**
     * 显示自定义标题栏,可以设置标题名,左侧返回键关闭页面
     *
     * @param text
     */
    public void setTitleName(String text) {
        tvContent.setText(text);
        // The back button is shown together with the title. Its click runs onBackClicked, which
        // finishes the screen.
        ibLeft.setVisibility(View.VISIBLE);
        relTitlebar.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ib_left)
    public void onBackClicked() {
        finish();
    }

    /**
     * 吐司
     *
     * @param text
     */
    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    /**
     * PopupWindow 提示
     *
     * @param text
     */
    public void popupPrompt(String text) {
        // Shows a one-button notice. The cancel button and the divider between the buttons are
        // hidden, and the relabelled OK button only dismisses the popup.
        final PopupWindow mPopupWindow = new PopupWindow(this);
        mPopupWindow.getTvContent().setText(text);
        mPopupWindow.getTvOk().setText("知道了");
        mPopupWindow.getTvCancel().setVisibility(View.GONE);
        mPopupWindow.getViewLine().setVisibility(View.GONE);
        mPopupWindow.getTvOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.showPopupWindow(relTitlebar, Gravity.CENTER);
    }

    /**
     * 打开Activity
     *
     * @param ActivityClass Class对象
     */
    public void openActivity(Class<? extends Activity> ActivityClass) {
        startActivity(new Intent(mContext, ActivityClass));
    }

    public void openActivity(Class<? extends Activity> ActivityClass, Bundle bundle) {
        Intent intent = new Intent(mContext, ActivityClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取该Activity的内容布局
     *
     * @return 内容布局id
     */
    public abstract int getContentViewId();

    /**
     * 初始化控件
     */
    protected abstract void init();

    @Override
    protected void onDestroy() {
        // Unbinding comes before super.onDestroy and drops the view references set in onCreate;
        // the collector entry is removed at the same point.
        mUnBinder.unbind();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void done(String msg, int what, String response) {
        // The default handling only logs. Subclasses that pass themselves to request override this
        // to use the response, telling their requests apart by what.
        LogUtil.y("done" + "#--#" + "msg>>" + msg + "##--##what>>" + what + "##"
                + "response>>" + response);
    }

    @Override
    public void error(String msg, int what, String response) {
        // Failures are only logged here as well, so a subclass that does not override this shows
        // nothing to the user.
        LogUtil.y("error" + "#--#" + "msg>>" + msg + "##--##what>>" + what + "##"
                + "response>>" + response);
    }

    /**
     * @param apiURl 接口地址
     * @param params 请求参数
     */
    public void request(int what, String apiURl, Map<String, String> params, ServiceResponseCallback callBack) {
        // apiURl is appended to the fixed API base, so it is the path that follows it. what and
        // callBack go to doPostContent unchanged, and the callback's done and error both carry a
        // what code.
        OkHttpUtill.getInstance().doPostContent("https://api.example/api" + apiURl, what, params, callBack);
    }
}
