/*
 * Declares no members, so all of its state and behavior come from BaseBean2.
 */
package com.mitavio.xinglinmedia.bean;

public class MineReleaseBean extends BaseBean2 {
}
