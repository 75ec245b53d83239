/*
 * Requires implementers to return a name string from getName and to be Serializable.
 */
package com.mitavio.xinglinmedia.view;

import java.io.Serializable;

public interface WheelItem extends Serializable {
    String getName();
}
