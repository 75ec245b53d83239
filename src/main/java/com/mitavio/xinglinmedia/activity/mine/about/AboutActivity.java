/*
 * Shows the about page: a contact number, the installed app's version name, and taps that dial the
 * number or open the user agreement in WebActivity. AboutPresenter calls getVersionCode when it
 * starts, which fills the version label from the package manager.
 */
package com.mitavio.xinglinmedia.activity.mine.about;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.oldActivity.WebActivity;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View{

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Single source for the number shown in tvPhone and for the tel: URI built on click, so
     * changing it here changes both.
     */
    private String phoneNum = "01000000000";

    @Override
    protected void initView() {
        setTitleName("关于我们");
        tvPhone.setText(phoneNum);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected AboutPresenter initPresenter() {
        return new AboutPresenter();
    }

    @OnClick({R.id.lin_call, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_call:
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                mContext.startActivity(intent);
                break;
            case R.id.tv_agreement:
                Bundle mBundle = new Bundle();
                mBundle.putString("key_url", "http://api.example/web/agreement");
                openActivity(WebActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void getVersionCode() {
        // If the package lookup throws, the exception is only logged and the version label keeps
        // its layout text.
        try {
            PackageInfo packageInfo = getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            tvVersion.setText("当前版本"+packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
