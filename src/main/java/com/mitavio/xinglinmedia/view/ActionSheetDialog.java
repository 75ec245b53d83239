/*
 * Builds a choice sheet that slides up from the bottom of the screen, on top of a Dialog.
 * builder() must run first: it inflates the layout, wires the cancel row and creates the dialog,
 * so setCancelable, setCanceledOnTouchOutside and show all depend on it. addSheetItem only queues
 * a name, color and listener in sheetItemList; show() then turns each queued item into a row
 * inside linContent and opens the dialog.
 */
package com.mitavio.xinglinmedia.view;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项菜单：new ActionSheetDialog(context).builder().addSheetItem(...).show()，
 * 点一项即关闭并回调该项的监听。
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout linContent;
    /**
     * Items stay in insertion order; show() reads them by position, so index 0 becomes which 1.
     */
    private List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // Inflated with a null parent, so the root's layout params are not applied; the window
        // attributes set below decide the sheet's size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        linContent = (LinearLayout) view.findViewById(R.id.lin_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the dialog field, which is assigned a few lines below; the click can only
                // fire once that dialog exists and is showing.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.Theme_Light_NoTitle_Dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Clearing the decor view's padding together with the MATCH_PARENT width lets the sheet
        // reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        // Throws a NullPointerException if builder() has not created the dialog yet.
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(name, color, listener));
        return this;
    }

    /**
     * 按添加顺序排出各项，回调的 which 从 1 开始。
     */
    public void show() {
        // Row height is 50 dp converted to pixels, e.g. 150 px at density 3.0.
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sheetItemList.size(); i++) {
            final int which = i + 1;
            final SheetItem item = sheetItemList.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            // The color's hex string, such as "#037BFF" for Blue, is parsed into an ARGB int.
            textView.setTextColor(Color.parseColor(item.color.getName()));
            textView.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
            // A 1 px gap above every row but the first lets the container's background show
            // through as a divider line.
            params.topMargin = i == 0 ? 0 : 1;
            textView.setLayoutParams(params);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the row then only closes the sheet.
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                    // Dismiss runs after the listener returns, so the callback runs while the
                    // sheet is still open.
                    dialog.dismiss();
                }
            });
            linContent.addView(textView);
        }
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    public enum SheetItemColor {
        Blue("#037BFF"), Orange("#FF6000");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
