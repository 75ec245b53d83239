package com.example.core.network;

import android.accounts.NetworkErrorException;

/**
 * Checked exception that onNext passes to onError when a string response contains "<pre>".
 */
public class ResponseException extends NetworkErrorException
{
	/**
	 * Create a new ResponseException with the specified message.
	 *
	 * @param message the error message
	 */
	public ResponseException(String message)
	{
		super(message);
	}

}
