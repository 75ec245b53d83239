/*
 * Shows a bottom-sheet dialog with a wheel of department names and reports the chosen name, index
 * and department ID. Builder.setList derives the name list from the beans, so the wheel's strings
 * and the bean list stay index-aligned. build() constructs the dialog, stores it for getInstance()
 * and shows it. The constructor sizes the window, seeds the selection from the starting position
 * and keeps text, id and currentPosition updated as the wheel moves. The OK button therefore only
 * has to read the latest values.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.view.WheelView2;

import java.util.ArrayList;
import java.util.List;

public class PopIllnessSelect extends Dialog {
    private List<DepartmentListBean> datas;
    private List<String> stringdatas;
    private WheelView2 wheelView;
    private Context context;
    private TextView dialogTitlebarCancel;
    private TextView dialogTitlebarOk;
    private OnSelectItemListener listener;
    /**
     * Holds the dialog from the latest build(), and is null before any build.
     */
    private static PopIllnessSelect departmentDialog;
    private int currentPosition = 0;
    private String text;
    private String id;

    /**
     * setList must have been called on the builder before build(), because datas.size() and
     * stringdatas are read here. The context argument drives the theme and inflation, while the
     * stored field comes from the builder; build() passes the same object for both.
     */
    private PopIllnessSelect(Builder buidler, Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.context = buidler.context;
        this.datas = buidler.list;
        this.listener = buidler.listener;
        this.currentPosition = buidler.position;
        this.stringdatas = buidler.stringdatas;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_illness_select, null);
        Window win = getWindow();
        // Zero decor padding plus MATCH_PARENT width lets the sheet span the screen edge to edge.
        // Bottom gravity with the rising animation anchors it to the bottom.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.Animation_Bottom_Rising);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        wheelView = (WheelView2) view.findViewById(R.id.wheelview_single);
        dialogTitlebarCancel = view.findViewById(R.id.dialog_titlebar_cancel);
        dialogTitlebarOk = view.findViewById(R.id.dialog_titlebar_ok);

        // An out-of-range start position falls back to 0; an empty list leaves text and id unset
        // because index 0 does not exist.
        if (currentPosition < 0 || currentPosition > datas.size() - 1)
            currentPosition = 0;
        if (!datas.isEmpty()) {
        // The initial text comes from stringdatas, while later updates read the bean name. Both
        // give the same value because setList builds one list from the other, in order.
        text = stringdatas.get(currentPosition);
        id = datas.get(currentPosition).getM_DepartmentID();
        }
        wheelView.setCycleDisable(true);
        wheelView.setItems(stringdatas, currentPosition);
        wheelView.setVisibleItemCount(7);
        wheelView.setTextColor(context.getResources().getColor(R.color.color_aeaeae),context.getResources().getColor(R.color.color_333333));
        wheelView.setTextSize(15,18);
        WheelView2.DividerConfig config = new WheelView2.DividerConfig();
        config.setColor(Color.parseColor("#ffae00"));
        wheelView.setDividerConfig(config);
        // selectedIndex indexes the bean list directly. This holds because the wheel was given
        // stringdatas of the same length and order.
        wheelView.setOnItemSelectListener(new WheelView2.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                currentPosition = selectedIndex;
                text = datas.get(selectedIndex).getM_DepartmentName();
                id = datas.get(currentPosition).getM_DepartmentID();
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
                // The dialog is dismissed before the callback. Nothing is reported for an empty
                // list, since text and id were never set.
                dismiss();
                if (listener != null && !datas.isEmpty()) {
                    listener.onSelectItemListener(text, currentPosition,id);
                }
            }
        });
    }

    public static PopIllnessSelect getInstance() {
        return departmentDialog;
    }

    public interface OnSelectItemListener {
        public void onSelectItemListener(String text, int position, String id);
    }


    public static class Builder {

        public Context context;
        public List<DepartmentListBean> list;
        public int position = 0;
        public List<String> stringdatas;
        public OnSelectItemListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Example: beans named A, B, C give stringdatas [A, B, C], so wheel index 1 maps back to
         * bean B.
         */
        public Builder setList(List<DepartmentListBean> list) {
            this.list = list;
            stringdatas = new ArrayList<>();
            for (DepartmentListBean bean : list) {
                stringdatas.add(bean.getM_DepartmentName());
            }
            return this;
        }

        /**
         * The value is stored unchecked, and the constructor resets it when out of range; for
         * example, position 5 with three items becomes 0.
         */
        public Builder setCurrentPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setOnSelectItemListener(OnSelectItemListener listener) {
            this.listener = listener;
            return this;
        }

        public void build(){
            departmentDialog = new PopIllnessSelect(this,context);
            departmentDialog.show();
        }

    }


}
