/*
 * Builds and shows a full-screen reservation dialog that lists note strings and offers a confirm
 * button and a cancel button. Callers fill a Builder with the host Activity, the anchor view, the
 * notes and an optional listener, then call build(). The constructor shows the popup itself, so
 * there is no separate show step. Confirm dismisses and then notifies the listener, while cancel
 * only dismisses. Both clear the static reference when it still points to this instance.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.core.view.BasePopupWindow;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.PopReservationAdapter;

import java.util.List;

public class PopReservationWindow {
    private BasePopupWindow popupWindow;
    /**
     * Holds the most recent instance only, until that instance is dismissed.
     */
    private static PopReservationWindow mPopNormalWindow;
    private Activity context;
    private View contentView;
    private List<String> noteList;

    private RecyclerView recyclerView;
    private PopReservationAdapter adapter;

    private TextView tvCarryOut;
    private TextView tvCancel;

    private OnButtonClickListener listener;

    private PopReservationWindow(Builder builder) {
        this.context = builder.mActivity;
        this.contentView = builder.contentView;
        this.noteList = builder.notesList;
        this.listener = builder.listener;
        // The popup is shown before any child view is looked up; all lookups below go through
        // getConentView() of the shown window.
        popupWindow = new BasePopupWindow(context, R.layout.pop_reservation_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showPopupWindow(contentView, Gravity.CENTER);
        View view = popupWindow.getConentView();
        recyclerView = (RecyclerView) view.findViewById(R.id.rec_notes);
        tvCarryOut = (TextView) view.findViewById(R.id.tv_carry_out);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // With a null or empty list no adapter is attached, so the list area stays blank.
        if (noteList != null && noteList.size() > 0) {
            adapter = new PopReservationAdapter(context, R.layout.item_notes_pop, noteList);
            recyclerView.setAdapter(adapter);
        }
        tvCarryOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs before the callback, so whatever the listener opens appears after
                // this window is gone.
                dissmissPopWindow();
                if (listener != null) {
                    listener.onButtonClickListener();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow();
            }
        });
    }

    /**
     * Nulling popupWindow turns a second call into a no-op. The identity check leaves the static
     * field alone once a newer window has replaced this one: if A is built and then B, dismissing
     * A keeps B stored.
     */
    private void dissmissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (mPopNormalWindow == this) {
            mPopNormalWindow = null;
        }
    }


    public interface OnButtonClickListener {
        void onButtonClickListener();
    }

    public static class Builder {
        public Activity mActivity;
        public List<String> notesList;
        public OnButtonClickListener listener;
        public View contentView;

        public Builder(Activity mActivity, View contentView) {
            this.mActivity = mActivity;
            this.contentView = contentView;
        }

        public PopReservationWindow.Builder setNotesList(List<String> str) {
            this.notesList = str;
            return this;
        }

        public PopReservationWindow.Builder setListener(
                PopReservationWindow.OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns nothing; the window is already on screen and is kept only through the static
         * field.
         */
        public void build() {
            mPopNormalWindow = new PopReservationWindow(this);
        }
    }
}
