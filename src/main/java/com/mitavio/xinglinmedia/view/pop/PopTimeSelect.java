/*
 * Bottom-anchored dialog with two wheel pickers, hours on the left and minutes on the right, that
 * reports the chosen pair as two zero-padded strings. It is created only through Builder: the
 * builder collects the listener and starting positions, and build() constructs the dialog, stores
 * it in a static field and shows it. The constructor fills both lists, lays out the window, clamps
 * the starting indices, and keeps the selected texts in step with each wheel's selection callback
 * so that the OK button can pass them to the listener.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.util.ScreenUtils;
import com.mitavio.xinglinmedia.view.WheelView2;

import java.util.ArrayList;
import java.util.List;

public class PopTimeSelect extends Dialog {
    /**
     * Holds the dialog from the most recent build() call and is replaced on each build;
     * getInstance returns null until build has run once.
     */
    private static PopTimeSelect departmentDialog;
    /**
     * mDataLeft ends up holding the 24 hour labels "01" to "24" and mDataRight holds the 60 minute
     * labels "00" to "59".
     */
    private List<String> mDataLeft = new ArrayList<>();
    private List<String> mDataRight = new ArrayList<>();
    private OnSelectItemListener listener;
    private TextView dialogTitlebarCancel;
    private TextView dialogTitlebarOk;

    private WheelView2 wheelView;
    private WheelView2 wheelView2;
    /**
     * text and textRight hold the labels currently selected. They start from the clamped positions
     * and change only through the wheel callbacks.
     */
    private String text;
    private String textRight;
    private int currentPosition = 0;
    private int currentPositionRight = 0;

    public interface OnSelectItemListener {

        void onSelectItemListener(String start, String end);
    }

    private PopTimeSelect(Builder buidler, Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.listener = buidler.listener;
        this.currentPosition = buidler.currentPosition;
        this.currentPositionRight = buidler.currentPositionRight;
        // Hours run from 1 to 24 with no "00". Values below 10 get a leading zero: i = 7 gives
        // "07" and i = 12 gives "12".
        for (int i = 1; i < 25; i++) {
            if (i < 10) {
                mDataLeft.add("0" + i);
            } else {
                mDataLeft.add(String.valueOf(i));
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mDataRight.add("0" + i);
            } else {
                mDataRight.add(String.valueOf(i));
            }
        }
        View view = LayoutInflater.from(context).inflate(
                R.layout.popup_illness_select, null);
        final Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.Animation_Bottom_Rising);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        LinearLayout linTime = (LinearLayout) view.findViewById(R.id.lin_time);
        linTime.setVisibility(View.VISIBLE);
        wheelView = (WheelView2) view.findViewById(R.id.wheelview_single);
        wheelView2 = (WheelView2) view.findViewById(R.id.wheelview_single2);
        wheelView2.setVisibility(View.VISIBLE);
        // Each wheel gets half the screen width, so the pair spans the full-width dialog.
        wheelView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView2.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogTitlebarCancel = (TextView) view.findViewById(R.id.dialog_titlebar_cancel);
        dialogTitlebarOk = (TextView) view.findViewById(R.id.dialog_titlebar_ok);
        // An index outside the list falls back to the first entry. For example, a builder position
        // of 30 becomes 29, which is above 23, so the wheel starts at "01".
        if (currentPosition < 0 || currentPosition > mDataLeft.size() - 1)
            currentPosition = 0;
        text = mDataLeft.get(currentPosition);
        if (currentPositionRight < 0 || currentPositionRight > mDataRight.size() - 1)
            currentPositionRight = 0;
        textRight = mDataRight.get(currentPositionRight);
        initWheelView(context, wheelView);
        initWheelView(context, wheelView2);
        wheelView.setItems(mDataLeft, currentPosition);
        wheelView2.setItems(mDataRight, currentPositionRight);

        // Storing both the index and its label keeps the text sent by OK in step with what the
        // wheel shows.
        wheelView.setOnItemSelectListener(new WheelView2.OnItemSelectListener() {

            @Override
            public void onSelected(int index) {
                currentPosition = index;
                text = mDataLeft.get(index).toString();
            }
        });
        wheelView2.setOnItemSelectListener(new WheelView2.OnItemSelectListener() {

            @Override
            public void onSelected(int index) {
                currentPositionRight = index;
                textRight = mDataRight.get(index).toString();
            }
        });
        dialogTitlebarCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogTitlebarOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs. If a wheel was never moved, its
                // starting label is sent.
                dismiss();
                if (listener != null) {
                    listener.onSelectItemListener(text,textRight);
                }
            }
        });

    }

    public static PopTimeSelect getInstance() {
        return departmentDialog;
    }

    public static class Builder {
        public Context context;
        public OnSelectItemListener listener;
        public int currentPosition;
        public int currentPositionRight;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnSelectItemListener(
                OnSelectItemListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A nonzero argument is shifted down by one and 0 is kept. For example, (9, 30) gives left
         * index 8, which is "09", and right index 29, which is "29"; (0, 0) gives "01" and "00".
         * The constructor later clamps the shifted values.
         */
        public Builder setCurrentPosition(int position,int currentPositionRight) {
            if (currentPositionRight!=0){
                currentPositionRight =currentPositionRight-1;
            }
            if (position!=0){
                position =position-1;
            }
            this.currentPosition =position;
            this.currentPositionRight =currentPositionRight;
            return this;
        }
        /**
         * build both creates the dialog and shows it, and returns nothing; later access goes
         * through getInstance.
         */
        public void build() {
            departmentDialog = new PopTimeSelect(this,context);
            departmentDialog.show();
        }
    }

    private void initWheelView(Context context, WheelView2 wheelView) {
        // Both wheels stop at their ends instead of wrapping, and show five rows. Unselected rows
        // are grey at size 15 and the selected row is dark at size 18, with orange dividers.
        wheelView.setCycleDisable(true);
        wheelView.setVisibleItemCount(5);

        wheelView.setTextColor(
                context.getResources().getColor(R.color.color_aeaeae),
                context.getResources().getColor(R.color.color_333333));
        wheelView.setTextSize(15, 18);
        WheelView2.DividerConfig config = new WheelView2.DividerConfig();
        config.setColor(Color.parseColor("#ffae00"));
        wheelView.setDividerConfig(config);
    }

}
