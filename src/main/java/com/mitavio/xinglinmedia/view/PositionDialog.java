/*
 * Shows a wheel picker for a list of positions at the bottom of the screen and reports the chosen
 * index, name and id through OnSelectItemListener. Buidler gathers the list, the start index and
 * the listener; setList must run before build, which creates the dialog, keeps it in a static
 * field and shows it. The listener is called once with the starting item as soon as the dialog is
 * built, and again on OK with the item the wheel last reported. Cancel and touches outside the
 * dialog close it without a call.
 */
package com.mitavio.xinglinmedia.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.core.utils.Convertutils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.PositionListBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 选择职务弹窗
 *
 */
public class PositionDialog extends Dialog {

    /**
     * Holds the most recently built dialog; getInstance returns null until build has run once.
     */
    private static PositionDialog pdialog;
    private Context context;
    private WheelView wheelView;
    private List<PositionListBean> datas;
    private List<String> stringdatas;
    private int currentPosition = 0;
    private TextView dialogTitlebarCancel;
    private TextView dialogTitlebarOk;
    private OnSelectItemListener listener;
    private String text;
    private String id;

    private PositionDialog(Buidler buidler, Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.context = buidler.context;
        datas = buidler.lists;
        listener = buidler.listener;
        currentPosition = buidler.position;
        stringdatas = buidler.stringdatas;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_department_data, null);
        //获取Dialog的Window
        Window window = PositionDialog.this.getWindow();
        //去掉Dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog的宽高
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, content height and the bottom gravity below place the dialog as a sheet
        // along the bottom edge.
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //设置dialog距离底
        window.setGravity(Gravity.BOTTOM);
        //设置dialog动画
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);

        //设置dialog填充布局
        this.setContentView(view);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        wheelView = (WheelView) view.findViewById(R.id.wheelview_single);
        dialogTitlebarCancel = (TextView)view.findViewById(R.id.dialog_titlebar_cancel);
        dialogTitlebarOk = (TextView) view.findViewById(R.id.dialog_titlebar_ok);

        // A start index out of range falls back to 0; for example, 7 with five items becomes 0.
        // With an empty list the upper bound is -1, the index becomes 0 and the get calls below
        // throw IndexOutOfBoundsException.
        if (currentPosition < 0 || currentPosition > datas.size() - 1) {
            currentPosition = 0;
        }

        // stringdatas holds the names from datas in the same order, so one index gives both the
        // shown text and the matching id.
        text = stringdatas.get(currentPosition);
        id = datas.get(currentPosition).getM_PositionID();

        wheelView.setCycleDisable(true);
        wheelView.setItems(stringdatas, currentPosition);
        wheelView.setVisibleItemCount(5);
        wheelView.setTextColor(context.getResources().getColor(R.color.color_aeaeae),context.getResources().getColor(R.color.color_333333));
        wheelView.setTextSize(15, 18);

        WheelView.DividerConfig dividerConfig= new WheelView.DividerConfig();
        dividerConfig.setRatio(1);
        dividerConfig.setColor(context.getResources().getColor(R.color.color_eaeaea));
        dividerConfig.setAlpha(255);
        dividerConfig.setThick(Convertutils.toPx(context, 0.5f));
        wheelView.setDividerConfig(dividerConfig);

        // Reports the starting selection at once, before the user touches the wheel.
        if (listener != null) {
            listener.onSelectItemListener(currentPosition,text,id);
        }

        wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {

                // Only updates the pending choice; the listener hears nothing until OK is pressed.
                currentPosition = selectedIndex;
                text = datas.get(selectedIndex).getM_PositionName();
                id = datas.get(currentPosition).getM_PositionID();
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
                // The dialog closes first, then the listener gets the last index the wheel
                // reported.
                dismiss();
                if (listener != null) {
                    listener.onSelectItemListener(currentPosition, text,id);
                }
            }
        });

    }

    public static PositionDialog getInstance() {

        return pdialog;
    }

    public static class Buidler {

        public Context context;
        public List<PositionListBean> lists;
        public List<String> stringdatas;
        public int position = 0;
        public OnSelectItemListener listener;

        public Buidler(Context context) {
            this.context = context;
        }

        /**
         * A second call empties the lists from the first call, including the list the caller
         * passed in then, and rebuilds stringdatas from the new list's names.
         */
        public Buidler setList(List<PositionListBean> list) {

            if (lists != null) {
                lists.clear();
            }
            if (stringdatas != null) {
                stringdatas.clear();
            }
            this.lists = list;
            stringdatas = new ArrayList<>();
            for (PositionListBean positionListBean : list) {
                stringdatas.add(positionListBean.getM_PositionName());
            }
            return this;
        }

        public Buidler setCurrentPosition(int position) {

            this.position = position;
            return this;
        }

        public Buidler setOnSelectItemListener(OnSelectItemListener listener) {

            this.listener = listener;
            return this;
        }

        /**
         * Each call creates and shows a new dialog and replaces the static instance; it returns
         * nothing, so callers reach the dialog through getInstance.
         */
        public void build() {
            pdialog = new PositionDialog(this, context);
            pdialog.show();
        }
    }

    public interface OnSelectItemListener {
        void onSelectItemListener(int position, String data,String id);
    }
}
