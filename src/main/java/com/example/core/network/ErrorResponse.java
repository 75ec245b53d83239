/*
 * Error-flavoured Response whose constructor sets error to true and pre-creates a Data holding an
 * error number and message.
 */
package com.example.core.network;

public class ErrorResponse extends Response<ErrorResponse.Data>
{

	public ErrorResponse()
	{
		error = true;
		results = new Data();
	}

	public class Data
	{
		public String err_no;
		public String err_msg;

		@Override
		public String toString()
		{
			return "Data{" +
					"err_no='" + err_no + '\'' +
					", err_msg='" + err_msg + '\'' +
					'}';
		}
	}
}
