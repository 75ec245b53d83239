/*
 * Empty model for the fans screen, with no state or calls.
 */
package com.mitavio.xinglinmedia.activity.mine.fans;

public class FansModel implements FansContract.Model {
     public FansModel(){}
}
