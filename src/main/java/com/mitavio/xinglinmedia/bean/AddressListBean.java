/*
 * One address record of five strings with getters and setters. Being Serializable, it can be put
 * whole into an Intent extra or a Bundle.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

/**
 * One delivery address; isDefault is "1" for the default one.
 */
public class AddressListBean implements Serializable {
    private String name;
    private String phone;
    private String area;
    private String address;
    /**
     * A string, not a boolean. Test it with "1".equals(getIsDefault()), which also gives false for
     * null.
     */
    private String isDefault;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
