/*
 * Shows a submitted consultation question as a read-only form. Patient fields and attached image
 * names come from a SubmitQuestionBean.DataBean intent extra, and answered option questions come
 * from an optional OrderAskListBean.DataBean extra. The presenter's onStart creates both adapters
 * before calling getIntentValue, and that order is required because getIntentValue calls upData on
 * mAdapter and mAdapterPay. Tapping a thumbnail opens PhotoViewActivity with the whole image list
 * and the tapped index.
 */
package com.mitavio.xinglinmedia.activity.mine.chat.question;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.photoView.PhotoViewActivity;
import com.mitavio.xinglinmedia.adapter.AnswerImgAdapter;
import com.mitavio.xinglinmedia.adapter.AskPayAdapter;
import com.mitavio.xinglinmedia.bean.ConsultQuestionBean;
import com.mitavio.xinglinmedia.bean.OrderAskListBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;

import java.util.ArrayList;
import java.util.List;

public class ChatQuestionActivity extends BaseActivity<ChatQuestionPresenter> implements ChatQuestionContract.View, AnswerImgAdapter.AnswerImgListener {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.edit_age)
    EditText editAge;
    @BindView(R.id.tv_illness)
    TextView tvIllness;
    @BindView(R.id.edit_illness)
    EditText editIllness;
    @BindView(R.id.edit_illness_before)
    EditText editIllnessBefore;
    @BindView(R.id.edit_illness_other)
    EditText editIllnessOther;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * mDataImg holds full image addresses in display order; the grid adapter and the photo viewer
     * both index into it.
     */
    private AnswerImgAdapter mAdapter;
    private ArrayList<String> mDataImg = new ArrayList<>();
    /**
     * dataBean starts as an empty bean and is replaced only when the order extra is present.
     */
    private OrderAskListBean.DataBean dataBean = new OrderAskListBean.DataBean();

    @BindView(R.id.tv_ill_choose)
    TextView tvIllChoose;
    @BindView(R.id.img_ill_right)
    ImageView imgIllRight;
    @BindView(R.id.img_gender_right)
    ImageView imgGenderRight;
    @BindView(R.id.img_name_right)
    ImageView imgNameRight;
    @BindView(R.id.img_age_right)
    ImageView imgAgeRight;
    @BindView(R.id.line_pay_layout)
    LinearLayout linPayLayout;
    @BindView(R.id.recycler_pay)
    RecyclerView recyclerOptions;

    private AskPayAdapter mAdapterPay;

    @Override
    protected void initView() {
        setTitleName("病情详情");

        // Removing the key listener keeps the text visible but stops the keyboard from editing it,
        // which makes the shared form read-only.
        editName.setKeyListener(null);
        editAge.setKeyListener(null);
        editIllness.setKeyListener(null);
        editIllnessBefore.setKeyListener(null);
        editIllnessOther.setKeyListener(null);

        tvIllChoose.setText("病症");

        // The arrow images beside the choice rows are hidden because no field here can be picked
        // or changed.
        imgIllRight.setVisibility(android.view.View.GONE);
        imgGenderRight.setVisibility(android.view.View.GONE);
        imgNameRight.setVisibility(android.view.View.GONE);
        imgAgeRight.setVisibility(android.view.View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ask_free;
    }

    @Override
    protected ChatQuestionPresenter initPresenter() {
        return new ChatQuestionPresenter();
    }

    @Override
    public void getIntentValue() {

        // Nothing is filled unless the submitted-question extra is present; the order extra is
        // optional and only feeds the answer section.
        if (getIntent().getSerializableExtra("SubmitQuestionBean_DataBean") != null) {
            if (getIntent().getSerializableExtra("order_ask_list_bean_data_bean") != null)
                dataBean = (OrderAskListBean.DataBean) getIntent().getSerializableExtra("order_ask_list_bean_data_bean");
            SubmitQuestionBean.DataBean bean = (SubmitQuestionBean.DataBean) getIntent().getSerializableExtra("SubmitQuestionBean_DataBean");
            editName.setText(bean.getName());
            // String.valueOf is used because the age is stored as a number; passing a number to
            // setText would be treated as a resource id.
            editAge.setText(String.valueOf(bean.getAge()));
            tvIllness.setText(bean.getM_Illness());
            editIllness.setText(bean.getIllnessdepict());
            editIllnessBefore.setText(bean.getIllnesshistory());
            editIllnessOther.setText(bean.getOtherhistory());
            // A sex value of 0 picks the first label and any other value picks the second.
            tvGender.setText(bean.getSex() == 0 ? "女" : "男");
            // Images are skipped when the field is empty or is the literal text "null".
            if(!TextUtils.isEmpty(bean.getImages())&&!"null".equals(bean.getImages())) {
                // The field is read as a comma list that may be wrapped in brackets. For example
                // "[a.jpg,b.jpg]" splits into "[a.jpg" and "b.jpg]", and stripping the brackets
                // gives "a.jpg" and "b.jpg". "[]" becomes an empty piece and is dropped.
                String[] imgs = bean.getImages().split(",");
                for (int i = 0; i < imgs.length; i++) {
                    String s = imgs[i].replace("[", "").replace("]", "");
                    if (!TextUtils.isEmpty(s)) {
                        mDataImg.add("http://api.example/image/?img=" + s);
                    }
                }
                // mAdapter must already exist here, which initImgRecycler guarantees when it runs
                // first.
                mAdapter.upData(mDataImg);
            }

            // The answer section shows only when the order bean has at least one answer; a null or
            // empty list hides it.
            if(dataBean.getM_AnswerList()!=null&&!dataBean.getM_AnswerList().isEmpty()){
               List<ConsultQuestionBean.DataBean> data = new ArrayList<>();
                // Each answer is copied field by field into ConsultQuestionBean.DataBean, the
                // element type AskPayAdapter takes, so six fields carry over per item.
                for (OrderAskListBean.DataBean.MAnswerListBean b:dataBean.getM_AnswerList()) {
                    ConsultQuestionBean.DataBean b1 = new ConsultQuestionBean.DataBean();
                    b1.setM_Body(b.getM_Body());
                    b1.setM_CreateTime(b.getM_CreateTime());
                    b1.setM_Options(b.getM_Options());
                    b1.setM_QuestionID(b.getM_QuestionID());
                    b1.setM_SpecialityID(b.getM_SpecialityID());
                    b1.setM_Answer(b.getM_Answer());
                    data.add(b1);
                }
                mAdapterPay.upData(data);
                linPayLayout.setVisibility(android.view.View.VISIBLE);
            }else {
                linPayLayout.setVisibility(android.view.View.GONE);
            }
        }
    }

    @Override
    public void initImgRecycler() {
        // Thumbnails are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new AnswerImgAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        // Registering this activity as listener is what routes thumbnail taps to onItem.
        mAdapter.setListener(this);
    }

    @Override
    public void initOptionsRecycler() {
        mAdapterPay = new AskPayAdapter(mContext,false,false);
        // Nested scrolling is turned off for the options list.
        recyclerOptions.setNestedScrollingEnabled(false);
        recyclerOptions.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerOptions.setAdapter(mAdapterPay);
    }

    @Override
    public void onItem(int pos) {
        Bundle bundle = new Bundle();
        // pos comes from the grid adapter and indexes the same mDataImg list passed here, so the
        // viewer opens on the tapped image.
        bundle.putStringArrayList("images", mDataImg);
        bundle.putInt("position", pos);
        openActivity(PhotoViewActivity.class, bundle);
    }
}
