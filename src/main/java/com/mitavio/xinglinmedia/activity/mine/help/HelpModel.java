package com.mitavio.xinglinmedia.activity.mine.help;

/**
 * No data of its own; it does not implement HelpContract.Model.
 */
public class HelpModel {
    public HelpModel() {
    }
}
