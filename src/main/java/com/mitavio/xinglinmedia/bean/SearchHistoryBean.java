/*
 * One remembered search: text holds the query as typed and is null until set.
 */
package com.mitavio.xinglinmedia.bean;

public class SearchHistoryBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
