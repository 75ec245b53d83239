/*
 * Generic reply envelope with an error flag, a message and a typed results payload.
 */
package com.example.core.network;

public class Response<T>
{
	public boolean error;
	public String message;
	public T results;

	@Override
	public String toString()
	{
		return "Response{" +
				"code=" + error +
				", message='" + message + '\'' +
				", data=" + results +
				'}';
	}
}
