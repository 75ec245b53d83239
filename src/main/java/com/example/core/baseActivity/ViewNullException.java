/*
 * Unchecked exception that BasePresenter.getView throws when no view is attached.
 */
package com.example.core.baseActivity;

public class ViewNullException extends RuntimeException {
    public ViewNullException(String message) {
        super(message);
    }
}
