/*
 * Pairs an id and a text with a boolean removal mark; all three are given to its one constructor
 * and can be changed later through setters.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

public class departmentItem implements Serializable {
    private String id;
    private String text;
    private boolean isRemove;

    /**
     * There is no no-argument constructor, so code that builds instances reflectively without
     * arguments cannot create one.
     */
    public departmentItem(String id, String text, boolean isRemove) {
        this.id = id;
        this.text = text;
        this.isRemove = isRemove;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
