/*
 * Groups appointment items by the calendar day of their start time and answers lookups per day.
 * onChain must run first. It fills two maps keyed by the millisecond value of that day's midnight:
 * one holds the items, the other holds every start and end instant, which it then sorts. The
 * lookup methods turn a "yyyy-MM-dd HH:mm:ss" string into the same day key, so they only see data
 * from the latest onChain call. Static helpers parse and format dates, and sort item lists by
 * start day.
 */
package com.mitavio.xinglinmedia.fragment.mine.appointmentExpert;

import android.util.Log;

import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

//用来数据分组按时间排序
public class ClassifyDateOpt {

    public static String YYYY_MM_DD = "yyyy-MM-dd";

    public static String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static String HH_mm = "HH:mm";

    /**
     * Maps a day key to the items starting that day, in input order. The key is formatDate(start,
     * yyyy-MM-dd).getTime(), so every start on one day shares a key in the default time zone.
     */
    Map<Long, List<AppointmentExpertBean.ListBean>> dataMap = new HashMap<>();

    /**
     * Maps the same day key to two instants per item, its start and its end. After onChain each
     * list is sorted ascending, so the first entry is the earliest instant and the last entry is
     * the latest.
     */
    Map<Long, List<Date>> dateTimeMap = new HashMap<>();

    //把每组的数据进行分组
    public void onChain(List<AppointmentExpertBean.ListBean> list) {

        // Both maps are cleared so a repeated call replaces the previous grouping instead of
        // merging with it.
        dataMap.clear();
        dateTimeMap.clear();

        for (AppointmentExpertBean.ListBean listBean : list) {
            List<AppointmentExpertBean.ListBean> currentDataList;  //声明一个每组数据容器
            List<Date> currentDateTimeList;
            Date startFullDate = string2Date(listBean.getM_StartDateTime(), YYYY_MM_DD_HH_MM_SS); //获得每组数据开始时间
            Date startSimpDate = formatDate(startFullDate, YYYY_MM_DD);  //yyyy_mm_dd格式时间
            // Items starting at 09:00 and at 14:30 on the same day both reduce to that day's
            // midnight and share this key. string2Date gives null for a start that does not match
            // the pattern, and formatDate then cannot format it, so every start must use this
            // pattern.
            long startSimpDateTime = startSimpDate.getTime();   //转化为毫秒
            Date endFullDate = string2Date(listBean.getM_EndDateTime(), YYYY_MM_DD_HH_MM_SS);  //获取每组数据结束时间
            if (!dataMap.containsKey(startSimpDateTime)) {  //如果dataMap中不包含这个键
                currentDataList = new ArrayList<>();  //每组数据容器
                dataMap.put(startSimpDateTime, currentDataList);    //将该键值存入Map中
            } else {
                currentDataList = dataMap.get(startSimpDateTime);  //取出该键已有的数据容器
            }
            currentDataList.add(listBean);  //将每组数据存入该Map中

            if (!dateTimeMap.containsKey(startSimpDateTime)) {
                currentDateTimeList = new ArrayList<>();
                dateTimeMap.put(startSimpDateTime, currentDateTimeList);
            } else {
                currentDateTimeList = dateTimeMap.get(startSimpDateTime);
            }
            currentDateTimeList.add(startFullDate);
            // Starts and ends share one list. After sorting, the last entry may be an end time,
            // and the first is the day's earliest instant of either kind.
            currentDateTimeList.add(endFullDate);
        }
        //对分组后的时间按顺序进行排序
        for (Long key : dateTimeMap.keySet()) {
            List<Date> dateList = dateTimeMap.get(key);

            Collections.sort(dateList, new Comparator<Date>() {
                @Override
                public int compare(Date o1, Date o2) {
                    return (int) (o1.getTime() - o2.getTime());
                }
            });
        }
    }


    /**
     * Parses with the given pattern in the default locale; a ParseException is printed and null is
     * returned instead of thrown.
     */
    public static Date string2Date(String date, String patten) {
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        Date date1 = null;
        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * Formats with the pattern and parses the text back to drop finer fields: with yyyy-MM-dd the
     * result is midnight of that day, which is how the day keys are built.
     */
    public static Date formatDate(Date date, String patten) {
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        String str = sdf.format(date);
        Date rtn = string2Date(str, patten);
        return rtn;
    }


    //通过关键字查询到该组数据
    public List<AppointmentExpertBean.ListBean> getAppointmentByDate(String date) {
        // Expects a full date-time string, of which only the day part picks the group. Returns
        // null when that day has no items.
        Date fullDate = string2Date(date, YYYY_MM_DD_HH_MM_SS)  ;
        Date simpDate = formatDate(fullDate, YYYY_MM_DD);
        long simpDateTime = simpDate.getTime();
        return dataMap.get(simpDateTime);
    }


    /**
     * Returns the first item of each day group in HashMap key order, which is unspecified, so
     * callers sort the result. The returned items are the same objects held in dataMap.
     */
    public List<AppointmentExpertBean.ListBean> getAppointment() {
        List<AppointmentExpertBean.ListBean> list = new ArrayList<>();
        for (Long aLong : dataMap.keySet()) {
            list.add(dataMap.get(aLong).get(0));
        }

        return list;
    }



    /**
     * Resolves a full date-time string to its day key and returns that day's sorted instants, or
     * null if the day has no group.
     */
    private List<Date> getDate(String date) {
        Date fullDate = string2Date(date, YYYY_MM_DD_HH_MM_SS);
        Date simpDate = formatDate(fullDate, YYYY_MM_DD);
        long simpDateTime = simpDate.getTime();
        return dateTimeMap.get(simpDateTime);
    }

    //找到该组数最大日期
    public Date maxDate(String date) {
        // The last entry of the sorted list is the latest instant; returns null when the day has
        // no group.
        List<Date> list = getDate(date);

        if (null == list || list.isEmpty()) {
            return null;
        } else {
            return list.get(list.size() - 1);
        }
    }
    //找到该组数最小日期
    public Date minDate(String date) {
        List<Date> list = getDate(date);

        if (null == list || list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * Formats the date with the UK-locale pattern and parses it back, then formats the result as
     * hours and minutes, so an instant at 14:30 gives "14:30". Any exception, such as one from a
     * null argument, is logged and the empty string is returned.
     */
    public static String getValidDateStr(Date data){    //获取日期 -> 时-分
        String sDate = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
        try {
            Date date = sdf1.parse(sdf1.format(data));
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            sDate = sdf.format(date);
        } catch (Exception e) {
            Log.e("日期装换方法是把：",data+"******"+e);
        }
        return sDate;
    }


    //排序
    public static void ListSort(List<AppointmentExpertBean.ListBean> list){
        // Only the day part of each start is compared, because parsing with yyyy-MM-dd reads just
        // the leading date. A later day returns -1, so later days come first. Items on the same
        // day, or items that fail to parse, compare equal.
        Collections.sort(list, new Comparator<AppointmentExpertBean.ListBean>() {
            @Override
            public int compare(AppointmentExpertBean.ListBean o1, AppointmentExpertBean.ListBean o2) {

                int i = 0;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date dt1 = format.parse(o1.getM_StartDateTime());
                    Date dt2 = format.parse(o2.getM_StartDateTime());
                    if (dt1.getTime() < dt2.getTime()) {    //比较时间，如果dt1早于dt2则为1，晚于则为-1
                        i = 1;
                    } else if (dt1.getTime() > dt2.getTime()) {
                        i = -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return i;
            }
        });
    }


    /**
     * The mirror of ListSort: a later day returns 1, so earlier days come first. Equal days and
     * parse failures still give 0.
     */
    public static void ListSortDesc(List<AppointmentExpertBean.ListBean> list){
        Collections.sort(list, new Comparator<AppointmentExpertBean.ListBean>() {
            @Override
            public int compare(AppointmentExpertBean.ListBean o1, AppointmentExpertBean.ListBean o2) {

                int i = 0;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date dt1 = format.parse(o1.getM_StartDateTime());
                    Date dt2 = format.parse(o2.getM_StartDateTime());
                    if (dt1.getTime() > dt2.getTime()) {
                        i = 1;
                    } else if (dt1.getTime() < dt2.getTime()) {
                        i = -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return i;
            }
        });
    }


}
