/*
 * Plain holder with no checks: every field starts null and each setter stores whatever it gets.
 */
package com.mitavio.xinglinmedia.bean;

/**
 * What a payment is for: goods name, price and order id.
 */
public class PaymentInfo {
    private String name;
    /**
     * Kept as text with no format check; new BigDecimal(price) throws on null or non-numeric text,
     * so any sum must parse it first.
     */
    private String price;
    private String orderId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
