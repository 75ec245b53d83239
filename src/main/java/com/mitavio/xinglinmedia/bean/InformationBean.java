package com.mitavio.xinglinmedia.bean;

/**
 * One information row; type picks the row layout (1 one image, 2 three images, 3 video).
 */
public class InformationBean {
    private String title;
    private int see;
    /**
     * Defaults to 0, which matches none of the three layouts, so set it before the row is bound.
     */
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSee() {
        return see;
    }

    public void setSee(int see) {
        this.see = see;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
