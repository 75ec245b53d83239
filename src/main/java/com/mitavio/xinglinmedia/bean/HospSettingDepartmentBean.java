/*
 * Holds one department's name, details and ID as top-level strings, read and written only through
 * plain accessors.
 */
package com.mitavio.xinglinmedia.bean;

public class HospSettingDepartmentBean extends BaseBean2{

    /**
     * department : 眼科
     * departiment_id : 5
     */

    private String department;
    private String department_details;
    /**
     * Spelled departiment_id to match the sample key, and the accessors keep that spelling; the
     * sample ID 5 is kept as text.
     */
    private String departiment_id;

    public String getDepartiment_id() {
        return departiment_id;
    }

    public void setDepartiment_id(String departiment_id) {
        this.departiment_id = departiment_id;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartment_details() {
        return department_details;
    }

    public void setDepartment_details(String department_details) {
        this.department_details = department_details;
    }
}
