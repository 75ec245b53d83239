/*
 * Shows a bottom-anchored dialog with a single wheel of strings, lets the user pick one, and
 * reports the choice through OnSelectItemListener. Builder collects the context, listener, items
 * and starting position, and build() constructs the dialog, stores it in a static field and shows
 * it at once. While the dialog is open, the wheel's selection callback keeps currentPosition and
 * text in step. The OK, Cancel and dismiss handlers read those two fields when they call the
 * listener.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.WheelView2;

import java.util.ArrayList;
import java.util.List;

public class PopWeekSelect extends Dialog {

    private OnSelectItemListener listener;
    /**
     * Static, so it holds the dialog most recently built by any Builder; each build() replaces it.
     */
    private static PopWeekSelect departmentDialog;

    private WheelView2 wheelView;
    private TextView dialogTitlebarCancel;
    private TextView dialogTitlebarOk;
    private List<String> mData = new ArrayList<>();
    private int currentPosition = 0;
    /**
     * Stays null until the start position or a wheel selection resolves to an item, so with an
     * empty list the dismiss callback receives null.
     */
    private String text;

    public interface OnSelectItemListener {
        void onSelectItemListener(int pos, String data);

        void onPopDismissListener(int pos, String data);
    }

    private PopWeekSelect(final Builder buidler, Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.listener = buidler.listener;
        this.currentPosition = buidler.currentPosition;
        // The Builder's list is taken by reference, not copied, so the wheel and the callbacks
        // read the same list the Builder filled.
        this.mData = buidler.mData;

        View view = LayoutInflater.from(context).inflate(
                R.layout.popup_illness_select, null);

        final Window win = getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the panel span the full screen
        // width at the bottom.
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

        wheelView = (WheelView2) view.findViewById(R.id.wheelview_single);
        dialogTitlebarCancel = (TextView) view.findViewById(R.id.dialog_titlebar_cancel);
        dialogTitlebarOk = (TextView) view.findViewById(R.id.dialog_titlebar_ok);

        // For a 5-item list, a start position of 7 or -2 fails this test and becomes 0; with an
        // empty list, size() - 1 is -1, so any non-negative position also resets to 0.
        if ((currentPosition < 0) || (currentPosition > mData.size() - 1)) {
            // Clamping to 0 covers positions outside the list; an empty list leaves text unset
            // because index 0 does not exist.
            currentPosition = 0;
        }
        if (!mData.isEmpty()) {
            text = mData.get(currentPosition);
        }
        wheelView.setCycleDisable(true);
        wheelView.setItems(mData, currentPosition);
        wheelView.setVisibleItemCount(7);//设置显示行数
        wheelView.setTextColor(context.getResources().getColor(R.color.color_aeaeae), context.getResources().
                getColor(R.color.color_333333));
        wheelView.setTextSize(15, 18);
        WheelView2.DividerConfig dividerConfig = new WheelView2.DividerConfig();
        dividerConfig.setColor(Color.parseColor("#ffae00"));
        wheelView.setDividerConfig(dividerConfig);
        wheelView.setOnItemSelectListener(new WheelView2.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Ignores an index past the end of the list; otherwise both fields change
                // together, so the buttons report a matching position and string.
                if (mData.size() > index) {
                    currentPosition = index;
                    text = mData.get(index).toString();
                }
            }
        });
        dialogTitlebarCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel reports onPopDismissListener itself, so the dismiss listener is dropped
                // first and a single close reports it once.
                setOnDismissListener(null);
                dismiss();
                Log.e("lxx", "86--->");
                if (listener != null) {
                    listener.onPopDismissListener(currentPosition, text);
                }
            }
        });
        dialogTitlebarOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                // On an empty list OK reports no selection, leaving only the callback raised by
                // the dismiss listener.
                if (listener != null && !mData.isEmpty()) {
                    listener.onSelectItemListener(currentPosition, text);
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    // Dismissal from the OK button, outside touches and back presses arrive here;
                    // Cancel reports on its own.
                    listener.onPopDismissListener(currentPosition, text);
                }
            }
        });
    }

    public static class Builder {

        public Context context;
        public OnSelectItemListener listener;
        public List<String> mData = new ArrayList<>();
        public int currentPosition = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public PopWeekSelect.Builder setOnSelectItemListener(OnSelectItemListener listener) {
            this.listener = listener;
            return this;
        }

        public PopWeekSelect.Builder setData(List<String> data) {
            // addAll appends, so calling setData twice concatenates both lists rather than
            // replacing the first.
            this.mData.addAll(data);
            return this;
        }

        public PopWeekSelect.Builder setCurrentPos(int pos) {
            currentPosition = pos;
            return this;
        }

        public void build() {
            // Nothing is returned; callers reach the shown dialog through getInstance.
            departmentDialog = new PopWeekSelect(this, context);
            departmentDialog.show();
        }


    }

    public static PopWeekSelect getInstance() {
        return departmentDialog;
    }

}
