package com.mitavio.xinglinmedia.bean;

import java.util.List;

/**
 * Departments of one hospital.
 */
public class DepartmentsBean extends BaseBean2 {
    /**
     * Stays null unless set, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A department: the same fields as a hospital's department entry.
     */
    public static class DataBean extends HospitalInfoBean.DepartmentsBean {
    }
}
