/*
 * Orders departments by where their numeric id appears in a given list of Integers. It is used to
 * sort department beans into a chosen order.
 */
package com.mitavio.xinglinmedia.fragment.doctorsCircle;

import com.mitavio.xinglinmedia.bean.DepartmentListBean;

import java.util.Comparator;
import java.util.List;

public class DepartmentComparer implements Comparator<DepartmentListBean> {


    private List<Integer> list;


    public DepartmentComparer(List<Integer> list) {

        this.list = list;
    }

    @Override
    public int compare(DepartmentListBean t2, DepartmentListBean t1) {


        int result=0;
        if(t2==null||t1==null)
        {
            return result;
        }

        // indexOf returns -1 for ids missing from the list, so unknown departments sort ahead of
        // all known ones. For example, with list [5, 3], ids "3" and "9" give indexes 0 and -1, so
        // 9 comes first. A non-numeric id makes Integer.valueOf throw.
        int index1=list.indexOf(Integer.valueOf(t2.getM_DepartmentID()));
        int index2=list.indexOf(Integer.valueOf(t1.getM_DepartmentID()));

        if(index1>index2)
        {
            result=1;
        }
        else if(index1<index2) {
            result=-1;
        }

        return result;


    }


}
