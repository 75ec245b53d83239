/*
 * Shows a full-screen balance top-up popup in two steps. First the user picks a pay method, which
 * slides the method panel out and slides in a grid of six fixed amounts plus a finish button.
 * Tapping an amount stores it in price and marks finish as selected. Tapping finish then passes
 * the amount string and payType to the PayListener, and close() slides the panel down and
 * dismisses the window when the animation ends. The constructor inflates and shows the window
 * right away. Tapping the dimmed background also closes it. price and payType are shared between
 * the adapter callback and the click listener.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.BalancePayAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopBalancePay implements BalancePayAdapter.BalancePayListener {
    /**
     * A focusable platform PopupWindow (fourth constructor argument true), sized to match its
     * parent, and set to null once dismissed.
     */
    private android.widget.PopupWindow popupWindow;
    private Activity mContext;
    private LinearLayout linShow;
    private View vBgColor;
    private RecyclerView recyclerView;
    private BalancePayAdapter mAdapter;
    private List<String> mData = new ArrayList<>();
    private TextView tvFinish;
    private LinearLayout linPayType;
    private TextView tvPayType;
    private TextView tvAli;
    private TextView tvWx;
    private PayListener payListener;
    /**
     * Null until an amount is tapped; finish ignores taps until then because only onItem marks it
     * selected.
     */
    private String price;
    /**
     * An int field, so it is 0 unless the WeChat option sets it to 1.
     */
    private int payType;//(0:支付宝，1:微信，)

    public PopBalancePay(View v, Activity context) {
        this.mContext = context;
        init(v);
    }

    private void init(View v) {
        getPopupWindow();
        // Gravity.LEFT with zero offsets, on a window that is already full size.
        popupWindow.showAtLocation(v, Gravity.LEFT, 0, 0);
    }

    /**
     * Widgets must be looked up before initRecycler and the listeners use them. show() runs last
     * to animate the panel in.
     */
    protected void initPopuptWindow() {
        View view = mContext.getLayoutInflater().inflate(R.layout.popup_balance_pay, null, false);
        popupWindow = new android.widget.PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        initWidget(view);

        initRecycler();

        tvAli.setOnClickListener(listener);
        tvWx.setOnClickListener(listener);
        tvFinish.setOnClickListener(listener);
        // linShow has no case in the switch, so taps on the panel do nothing, while taps on the
        // background outside it close the popup.
        linShow.setOnClickListener(listener);
        vBgColor.setOnClickListener(listener);
        //show
        show();
    }

    private void initWidget(View view) {
        linShow = (LinearLayout) view.findViewById(R.id.lin_show);
        vBgColor = view.findViewById(R.id.v_bg_color);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        tvFinish = (TextView) view.findViewById(R.id.tv_finish);
        linPayType = (LinearLayout) view.findViewById(R.id.lin_pay_type);
        tvPayType = (TextView) view.findViewById(R.id.tv_pay_type);
        tvAli = (TextView) view.findViewById(R.id.tv_ali_pay);
        tvWx = (TextView) view.findViewById(R.id.tv_wx_pay);
    }

    private void initRecycler() {
        // The amounts are kept as strings and passed to onPay unchanged; for example, tapping the
        // third item gives price "1000".
        mData.add("200");
        mData.add("500");
        mData.add("1000");
        mData.add("1500");
        mData.add("3000");
        mData.add("5000");
        mAdapter = new BalancePayAdapter(mContext, R.layout.item_balance_pay, mData);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setBalancePayListener(this);

    }

    @Override
    public void onItem(int pos, String s) {
        // Called by the adapter when an amount is tapped. It highlights that item and uses the
        // finish button's selected state as an enabled flag.
        mAdapter.setSelectedPos(pos);
        tvFinish.setSelected(true);
        this.price = s;
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.v_bg_color:
                    close();
                    break;
                case R.id.tv_ali_pay://支付宝支付
                    tvPayType.setText("支付宝支付");
                    payType = 0;
                    removeType();
                    break;
                case R.id.tv_wx_pay://微信支付
                    tvPayType.setText("微信支付");
                    payType = 1;
                    removeType();
                    break;
                case R.id.tv_finish:
                    // Without a prior amount tap the selected flag is false, so the click is
                    // ignored and the popup stays open.
                    if (tvFinish.isSelected()) {
                        if (payListener != null) {
                            payListener.onPay(price, payType);
                        }
                        close();
                    }
                    break;
            }
        }
    };

    /**
     * Slides the method panel from 1 to -1200 px over 200 ms. When that ends, it hides the panel,
     * shows the grid and finish button, and slides them from +1000 px back to 1 over another 200
     * ms. The listener is added just after start(), which still happens before the animation can
     * end.
     */
    public void removeType() {
        ObjectAnimator scaleTop = ObjectAnimator.ofFloat(linPayType, "translationX", 1f, -1200f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleTop);

        set.setDuration(200);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                linPayType.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.VISIBLE);
                ObjectAnimator scaleRecycler = ObjectAnimator.ofFloat(recyclerView, "translationX", 1000f, 1f);
                ObjectAnimator scaleFinish = ObjectAnimator.ofFloat(tvFinish, "translationX", 1000f, 1f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(scaleRecycler, scaleFinish);
                set.setDuration(200);
                set.start();
            }
        });

    }


    /**
     * Raises the panel from 600 px below and fades the background to half opacity over 150 ms.
     */
    public void show() {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(linShow, "translationY", 600f, 0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(vBgColor, "alpha", 0f, 0.5f);
        final AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim1).with(anim2);
        animSet.setDuration(150);
        animSet.start();

    }

    /**
     * Reverses show(). The window is dismissed only when the animation ends, so the slide-down
     * stays visible.
     */
    public void close() {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(linShow, "translationY", 0f, 600f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(vBgColor, "alpha", 0.5f, 0f);

        final AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim1).with(anim2);
        animSet.setDuration(150);
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                closePopupWindow();
            }
        });
    }

    /**
     * The isShowing check and the nulling make a second call a no-op.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Builds the window only when the field is null. Otherwise it dismisses the existing one and
     * returns without building. It is reached only from the constructor, where the field is still
     * null.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }

    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public interface PayListener {
        void onPay(String s, int payType);
    }


}
