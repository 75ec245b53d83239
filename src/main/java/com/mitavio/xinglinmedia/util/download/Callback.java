/*
 * Single-method callback that hands an integer progress value, named process, to whoever
 * registered it.
 */
package com.mitavio.xinglinmedia.util.download;

public interface Callback {

    void callback(int process);
}
