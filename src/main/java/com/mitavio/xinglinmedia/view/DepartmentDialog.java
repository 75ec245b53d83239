/*
 * Shows a full-width wheel picker over a list of departments, anchored to the bottom of the screen
 * and set up through the nested builder. The builder collects the department beans, derives their
 * names for the wheel, and keeps a start position and a listener. build then constructs the
 * dialog, stores it in a static field and shows it. The listener is called once during
 * construction with the starting item and again on OK with the item the wheel last reported;
 * Cancel, an outside touch or back only dismiss.
 */
package com.mitavio.xinglinmedia.view;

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

import java.util.ArrayList;
import java.util.List;

public class DepartmentDialog extends Dialog {

    /**
     * Latest dialog made by build; it stays referenced after dismissal until the next build
     * replaces it.
     */
    private static DepartmentDialog departmentDialog;
    private List<DepartmentListBean> datas;
    private List<String> stringdatas;
    private WheelView2 wheelView;
    private TextView dialogTitlebarCancel;
    private TextView dialogTitlebarOk;
    private Context context;
    private int currentPosition = 0;
    private String text;    //返回值
    private String id;    //返回值
    private OnSelectItemListener listener;

    /**
     * setList must be called first and with a non-empty list: a missing list fails at
     * datas.size(), and an empty one fails at stringdatas.get(0) after clamping. Inflation and
     * resources use the context parameter, while the field takes the builder's; build passes the
     * same object for both.
     */
    private DepartmentDialog(Buidler buidler, Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.context = buidler.context;
        datas = buidler.list;
        listener = buidler.listener;
        currentPosition = buidler.position;
        stringdatas = buidler.stringdatas;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_department_data, null);
        Window win = this.getWindow();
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
        dialogTitlebarCancel = (TextView) view.findViewById(R.id.dialog_titlebar_cancel);
        dialogTitlebarOk = (TextView) view.findViewById(R.id.dialog_titlebar_ok);
        // An out-of-range start position falls back to the first item, so position 5 with three
        // departments selects index 0.
        if (currentPosition > datas.size() - 1 || currentPosition < 0) {
            currentPosition = 0;
        }
        text = stringdatas.get(currentPosition);
        id = datas.get(currentPosition).getM_DepartmentID();
        wheelView.setCycleDisable(true);
        wheelView.setItems(stringdatas, currentPosition);
        wheelView.setVisibleItemCount(7);//设置可见item数量
        wheelView.setTextColor(context.getResources().getColor(R.color.color_aeaeae), context.getResources().getColor(R.color.color_333333));
        wheelView.setTextSize(15.0f, 18.0f);
        WheelView2.DividerConfig config = new WheelView2.DividerConfig();
        config.setColor(Color.parseColor("#ffae00"));
        wheelView.setDividerConfig(config);
        // Fires before the user chooses anything, so the caller always receives the starting
        // department, even if the dialog is then cancelled.
        if (listener != null) {
            listener.onSelectItemListener(currentPosition, text, id);
        }
        wheelView.setOnItemSelectListener(new WheelView2.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                currentPosition = index;
                // Takes the name from the bean rather than from stringdatas; the two agree because
                // setList builds the names in list order.
                text = datas.get(index).getM_DepartmentName();
                id = datas.get(currentPosition).getM_DepartmentID();
            }
        });
        dialogTitlebarCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DepartmentDialog.this.dismiss();
            }
        });
        dialogTitlebarOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the values last stored by onSelected, or the starting ones if the wheel
                // never moved.
                DepartmentDialog.this.dismiss();
                if (listener != null) {
                    listener.onSelectItemListener(currentPosition, text, id);
                }
            }
        });
    }

    /**
     * Returns null until build has run once.
     */
    public static DepartmentDialog getInstance() {
        return departmentDialog;
    }

    public interface OnSelectItemListener {
        void onSelectItemListener(int position, String text, String id);

    }

    public static class Buidler {
        public Context context;
        public List<DepartmentListBean> list;
        public List<String> stringdatas;
        public OnSelectItemListener listener;
        public int position = 0;

        public Buidler(Context context) {
            this.context = context;
        }

        /**
         * Rebuilds the name list on each call, one entry per bean in the same order, so wheel
         * indexes match list indexes; a null list throws here.
         */
        public Buidler setList(List<DepartmentListBean> list) {
            this.list = list;
            stringdatas = new ArrayList<>();
            for (DepartmentListBean bean : list) {
                stringdatas.add(bean.getM_DepartmentName());
            }
            return this;
        }

        public Buidler setCurrentPosition(int currentPosition) {
            this.position = currentPosition;
            return this;
        }

        public Buidler setOnSelectItemListener(OnSelectItemListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates and shows a new dialog; an earlier one is not dismissed here.
         */
        public void build() {
            departmentDialog = new DepartmentDialog(this, context);
            departmentDialog.show();
        }
    }

}
