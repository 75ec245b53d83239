/*
 * Bottom-sheet dialog with three linked wheels for province, city and district. loadRegions parses
 * the string array into nested lists indexed by province, then city, then district, and each wheel
 * shows one slice. Choosing a province reloads the city and district wheels at index 0; choosing a
 * city reloads the districts. pIndex, cIndex and qIndex hold the current path, which the OK button
 * uses to look up names. The dialog is built only through Builder, which carries the context and
 * listener.
 */
package com.mitavio.xinglinmedia.view.wheelDialog;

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
import com.mitavio.xinglinmedia.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三级滚轮选择框，地区取自 R.array.region_data（每项“省|市|区,区,…”）。
 * 点“确定”时把三个序号和名称交给 OnTitlebarClickListener。
 */
public class RegionPickerDialog extends Dialog {

    /**
     * Parallel nested lists: cities.get(p) belongs to provinces.get(p), and
     * districts.get(p).get(c) belongs to cities.get(p).get(c).
     */
    private List<String> provinces = new ArrayList<>();
    private List<List<String>> cities = new ArrayList<>();
    private List<List<List<String>>> districts = new ArrayList<>();
    private WheelView wheelProvince;
    private WheelView wheelCity;
    private WheelView wheelDistrict;
    /**
     * Updated only by the wheel listeners, which fire after scrolling settles. All three start at
     * 0, matching the initial setItems calls.
     */
    private int pIndex;
    private int cIndex;
    private int qIndex;
    private OnTitlebarClickListener listener;

    private RegionPickerDialog(Builder builder) {
        super(builder.context, R.style.Theme_Light_NoTitle_Dialog);
        listener = builder.listener;
        // Must run before the wheels are filled; cities.get(0) below needs at least one line in
        // region_data.
        loadRegions(builder.context);
        View view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_region_picker, null);
        Window win = getWindow();
        // Removing the decor padding lets the content span the full screen width.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        // Anchors the dialog to the bottom edge with a rising animation.
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.Animation_Bottom_Rising);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        wheelProvince = (WheelView) view.findViewById(R.id.wheel_province);
        wheelCity = (WheelView) view.findViewById(R.id.wheel_city);
        wheelDistrict = (WheelView) view.findViewById(R.id.wheel_district);
        initWheel(wheelProvince);
        initWheel(wheelCity);
        initWheel(wheelDistrict);
        // Initially shows the first province, its first city and that city's districts.
        wheelProvince.setItems(provinces, 0);
        wheelCity.setItems(cities.get(0), 0);
        wheelDistrict.setItems(districts.get(0).get(0), 0);

        wheelProvince.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                pIndex = index;
                // setItems does not notify listeners, so the lower indices are reset here to match
                // the reloaded wheels.
                cIndex = 0;
                qIndex = 0;
                wheelCity.setItems(cities.get(pIndex), 0);
                wheelDistrict.setItems(districts.get(pIndex).get(0), 0);
            }
        });
        wheelCity.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                cIndex = index;
                qIndex = 0;
                wheelDistrict.setItems(districts.get(pIndex).get(cIndex), 0);
            }
        });
        wheelDistrict.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                qIndex = index;
            }
        });
        view.findViewById(R.id.dialog_titlebar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.dialog_titlebar_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, then reads the names for the current indices.
                dismiss();
                if (listener != null) {
                    listener.onTitlebarOkClickListener(pIndex, cIndex, qIndex, provinces.get(pIndex),
                            cities.get(pIndex).get(cIndex), districts.get(pIndex).get(cIndex).get(qIndex));
                }
            }
        });
    }

    private void loadRegions(Context context) {
        for (String line : context.getResources().getStringArray(R.array.region_data)) {
            // The pipe is escaped because split takes a regex; "A|B|C1,C2" gives ["A", "B",
            // "C1,C2"].
            String[] parts = line.split("\\|");
            // Lines with an existing province add another city under it; provinces keep the order
            // in which they first appear.
            int p = provinces.indexOf(parts[0]);
            if (p < 0) {
                provinces.add(parts[0]);
                cities.add(new ArrayList<String>());
                districts.add(new ArrayList<List<String>>());
                p = provinces.size() - 1;
            }
            cities.get(p).add(parts[1]);
            List<String> list = new ArrayList<>();
            // Districts are comma-separated and keep their order.
            for (String district : parts[2].split(",")) {
                list.add(district);
            }
            districts.get(p).add(list);
        }
    }

    private void initWheel(WheelView wheelView) {
        // Each wheel shows 7 rows, with 13 sp normal text and 15 sp centred text.
        wheelView.setCycleDisable(true);
        wheelView.setVisibleItemCount(7);
        wheelView.setTextColor(getContext().getResources().getColor(R.color.color_aeaeae),
                getContext().getResources().getColor(R.color.color_333333));
        wheelView.setTextSize(13, 15);
        // A fresh config per wheel; only the colour differs from the defaults.
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(Color.parseColor("#ffae00"));
        wheelView.setDividerConfig(config);
    }

    public interface OnTitlebarClickListener {
        void onTitlebarOkClickListener(int pIndex, int cIndex, int qIndex, String provice, String city, String district);
    }

    public static class Builder {
        private Context context;
        private OnTitlebarClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnRegionSelectedListener(OnTitlebarClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The only way to construct the dialog, since its constructor is private.
         */
        public RegionPickerDialog create() {
            return new RegionPickerDialog(this);
        }
    }
}
