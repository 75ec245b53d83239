/*
 * Shows a doctor's introduction text taken from the fragment arguments; its presenter does
 * nothing.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorIntroduction;

import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.mitavio.xinglinmedia.R;

public class DoctorIntroductionFragment extends BaseFragment<DoctorIntroductionPresenter> implements DoctorIntroductionContract.View {
    @BindView(R.id.content)
    TextView content;
    private String brief;

    @Override
    protected void initView() {
        // Expects the creator to pass the text under the argument key "brief"; it is read once,
        // when the view is built.
        brief=getArguments().getString("brief");
        content.setText(brief);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_doctor_introduction;
    }

    @Override
    public DoctorIntroductionPresenter initPresenter() {
        return new DoctorIntroductionPresenter();
    }
}
