/*
 * Empty class with no members and no interface.
 */
package com.mitavio.xinglinmedia.activity.mine.evaluate;

public class EvaluateModel  {
}
