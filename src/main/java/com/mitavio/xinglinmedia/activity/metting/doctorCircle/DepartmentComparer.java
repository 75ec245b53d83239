/*
 * Sorts department beans by where each bean's id appears in a supplied list of integer ids, so
 * sorting with it reproduces that list's order.
 */
package com.mitavio.xinglinmedia.activity.metting.doctorCircle;

import com.mitavio.xinglinmedia.bean.DepartmentListBean;

import java.util.Comparator;
import java.util.List;

/**
 * Orders departments by the position of their id in the given id list.
 */

public class DepartmentComparer implements Comparator<DepartmentListBean>{

    private List<Integer> list;

    public DepartmentComparer(List<Integer> list) {
        this.list = list;
    }

    @Override
    public int compare(DepartmentListBean o1, DepartmentListBean o2) {
        int flag = 0;
        if (o1!=null && o2!=null){
            // indexOf gives -1 for an id not in the list, so such beans sort ahead of listed ones;
            // if either bean is null the pair compares as equal.
            int o1Position = list.indexOf(Integer.valueOf(o1.getM_DepartmentID()));
            int o2Position = list.indexOf(Integer.valueOf(o2.getM_DepartmentID()));
            if (o1Position > o2Position){
                flag = 1;
            }else if (o1Position < o2Position) {
                flag = -1;
            }
        }
        return flag;
    }
}
