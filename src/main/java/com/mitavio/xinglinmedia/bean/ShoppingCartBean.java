/*
 * One cart line with num and price both kept as text; parse them (for example into
 * CalculateUtils.mul) before working out a total.
 */
package com.mitavio.xinglinmedia.bean;

public class ShoppingCartBean {
    private String num;
    private String price;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
