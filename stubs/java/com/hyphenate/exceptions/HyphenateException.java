/* Stand-in for the Hyphenate (Easemob) chat SDK (not served here): only what this app calls. Accounts live in memory; login answers through the callback at once. */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
