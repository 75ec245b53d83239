/*
 * Base class for fragments that places a subclass's content layout inside a shared parent layout
 * with a custom title bar and status-bar spacer. onCreateView inflates both layouts, binds views
 * with ButterKnife, configures the HttpUtil instance and only then calls the subclass's init(), so
 * all bound views exist when init runs. Subclasses send posts through request() and get the
 * results back through done/error, which here only log; overrides call super first and then handle
 * the result. onDestroyView cancels HttpUtil work tagged with this fragment and unbinds the views.
 */
package com.mitavio.xinglinmedia.fragment.oldFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import butterknife.Unbinder;

import com.peldevia.retrofit.HttpUtil;
import com.peldevia.retrofit.interfaces.ParamsInterceptor;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.http.OkHttpUtill;
import com.mitavio.xinglinmedia.http.ServiceResponseCallback;
import com.mitavio.xinglinmedia.util.LogUtil;
import com.mitavio.xinglinmedia.util.ScreenUtils;
import com.mitavio.xinglinmedia.view.pop.PopupWindow;

import java.util.Map;

public abstract class BaseFragment extends Fragment implements ServiceResponseCallback {

    public Context mContext;
    protected LayoutInflater mLayoutInflater;
    View mContentView;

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
    private Unbinder mUnBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_parent, container, false);
        mLayoutInflater = LayoutInflater.from(mContext);
        // The content view is inflated against view_parent so it gets that parent's layout params,
        // but with attachToRoot false; the next line appends it to the root itself.
        mContentView = mLayoutInflater.inflate(getContentViewId(), (ViewGroup) rootView.findViewById(R.id.view_parent), false);
        rootView.addView(mContentView);
        // Binding runs after the content view is added, so @BindView fields that subclasses
        // declare for their own content layout (such as the recycler views) resolve along with the
        // title bar fields.
        mUnBinder = ButterKnife.bind(this, rootView);

        // The interceptor returns the params map unchanged, so requests made through HttpUtil
        // carry exactly what the caller passed.
        ParamsInterceptor mParamsInterceptor = new ParamsInterceptor() {
            @Override
            public Map checkParams(Map params) {
                return params;
            }
        };
        new HttpUtil.SingletonBuilder(mContext, "http://api.example")
                .paramsInterceptor(mParamsInterceptor)
                .build();
        // init() must come after binding and the HttpUtil setup, because subclasses touch bound
        // views and start requests inside it.
        init();
        return rootView;
    }

    /**
     * 隐藏自定义标题栏
     */
    public void hiddenTitleBar() {
        relTitlebar.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
    }

    /**
     * 显示自定义标题栏,可以设置标题名
     *
     * @param text
     */
    public void setTitleName(String text) {
        tvContent.setText(text);
        ibLeft.setVisibility(View.GONE);
        relTitlebar.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
    }

    /**
     * 显示自定义标题栏,可以设置标题名
     *
     * @param text
     */
    public void setMainTitleName(String text) {
        // Shows the spacer above the title bar at status-bar height and full screen width, in
        // colorPrimary. The title bar is then made visible and the left button is hidden.
        viewStatus.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = viewStatus.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight();
        layoutParams.width = ScreenUtils.getScreenWidth();
        viewStatus.setLayoutParams(layoutParams);
        viewStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        tvContent.setText(text);
        ibLeft.setVisibility(View.GONE);
        relTitlebar.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
    }

    /**
     * 显示自定义标题栏,可以设置标题名以及颜色
     *
     * @param text         title
     * @param bgColor
     * @param tvColor
     * @param lineColor
     */
    public void setTitleName(String text, int bgColor, int tvColor, int lineColor) {
        // bgColor, tvColor and lineColor are color resource ids resolved through
        // ContextCompat.getColor, not ARGB values. This overload does not change the visibility of
        // viewLine.
        tvContent.setText(text);
        ibLeft.setVisibility(View.GONE);
        relTitlebar.setVisibility(View.VISIBLE);
        relTitlebar.setBackgroundColor(ContextCompat.getColor(mContext, bgColor));
        tvContent.setTextColor(ContextCompat.getColor(mContext, tvColor));
        viewLine.setBackgroundColor(ContextCompat.getColor(mContext, lineColor));
    }

    /**
     * 显示自定义标题栏,可以设置标题名以及颜色（适用有虚拟状态栏）
     *
     * @param text         title
     * @param bgColor      titleBar的背景色
     * @param tvColor      titleBar标题文字颜色
     * @param lineColor    titleBar底线颜色
     */
    public void setMainTitleName(String text, int bgColor, int tvColor, int lineColor) {
        viewStatus.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = viewStatus.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight();
        layoutParams.width = ScreenUtils.getScreenWidth();
        viewStatus.setLayoutParams(layoutParams);
        // The spacer uses the same bgColor as the title bar, so the two read as one colored band.
        viewStatus.setBackgroundColor(ContextCompat.getColor(mContext, bgColor));
        tvContent.setText(text);
        ibLeft.setVisibility(View.GONE);
        relTitlebar.setVisibility(View.VISIBLE);
        relTitlebar.setBackgroundColor(ContextCompat.getColor(mContext, bgColor));
        tvContent.setTextColor(ContextCompat.getColor(mContext, tvColor));
        viewLine.setBackgroundColor(ContextCompat.getColor(mContext, lineColor));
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
        // A one-button prompt: the cancel button and its divider are hidden, and the OK button
        // only dismisses the window. The window is anchored to a new, unattached View and
        // centered.
        final PopupWindow mPopupWindow = new PopupWindow(getActivity());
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
        mPopupWindow.showPopupWindow(new View(mContext), Gravity.CENTER);
    }

    /**
     * 打开Activity
     *
     * @param ActivityClass Class对象
     */
    public void openActivity(Class<? extends Activity> ActivityClass, Bundle bundle) {
        Intent intent = new Intent(mContext, ActivityClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取该Framgent的内容布局
     *
     * @return 内容布局id
     */
    public abstract int getContentViewId();

    /**
     * 初始化控件
     */
    protected abstract void init();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled before unbinding. Callbacks that arrive after unbind would touch
        // view fields that ButterKnife has cleared.
        HttpUtil.cancel(this);
        mUnBinder.unbind();
    }

    @Override
    public void done(String msg, int what, String response) {
        // The default handlers only log. Subclasses run this through super and then act on the
        // response.
        LogUtil.y("done" + "#--#" + "msg>>" + msg + "##--##what>>" + what + "##"
                + "response>>" + response);
    }

    @Override
    public void error(String msg, int what, String response) {
        LogUtil.y("error" + "#--#" + "msg>>" + msg + "##--##what>>" + what + "##"
                + "response>>" + response);
    }

    /**
     * @param apiURl 接口地址
     * @param params 请求参数
     */
    public void request(int what, String apiURl, Map<String, String> params, ServiceResponseCallback callBack) {
        OkHttpUtill.getInstance().doPostContent("https://api.example/api" + apiURl, what, params, callBack);
    }
}
