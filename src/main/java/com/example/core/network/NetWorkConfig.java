/*
 * Holds one process-wide network setup built through a fluent Builder: callers chain setBaseUrl,
 * setTimeOut and setNetWorkAnalysis, then build() stores the new config in a static field that
 * getInstence() returns. Getters expose the base URL, the timeout and the Retrofit converter
 * factory.
 */
package com.example.core.network;

import android.support.annotation.NonNull;

import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetWorkConfig
{

	//默认超时时间
	private static final int DEFALUT_TIMEOUT = 20 * 1000;

	private static NetWorkConfig mNetWorkConfig;
	//baseurl
	private String baseUrl;

	//超时设置
	private int timeOut;

	//解析器
	private Converter.Factory converterFactory;

	/**
	 * 解析类别
	 */
	private JSONConvertFactory mJsonConvertFactory;

	public String getBaseUrl()
	{
		return baseUrl;
	}

	public int getTimeOut()
	{
		return timeOut;
	}

	public Converter.Factory getConverterFactory()
	{
		return converterFactory;
	}

	/**
	 * Returns null until Builder.build() has run; each later build() replaces the stored instance.
	 */
	public static NetWorkConfig getInstence()
	{
		return mNetWorkConfig;
	}

	public NetWorkConfig(Builder builder)
	{
		baseUrl = builder.baseUrl;
		// A timeout of 0, including one never set, becomes DEFALUT_TIMEOUT (20000); any other
		// value, such as 5000, is kept as given.
		if (builder.timeOut == 0)
		{
			this.timeOut = DEFALUT_TIMEOUT;
		} else
		{
			timeOut = builder.timeOut;
		}
		// Stays null if setNetWorkAnalysis was never called before build().
		converterFactory = builder.converter_factory;
	}

	/**
	 * 解析类别
	 */
	public enum JSONConvertFactory
	{
		STRING, GSON
	}


	public static class Builder
	{
		private String baseUrl;
		private int timeOut;
		private Converter.Factory converter_factory;


		public Builder setBaseUrl(@NonNull String baseUrl)
		{
			this.baseUrl = baseUrl;
			return this;
		}

		public Builder setTimeOut(int timeOut)
		{
			this.timeOut = timeOut;
			return this;
		}

		// 所有类别目前都使用字符串解析器
		public Builder setNetWorkAnalysis(JSONConvertFactory type)
		{
			switch (type)
			{
				case STRING:
					converter_factory = ScalarsConverterFactory.create();
					break;
				case GSON:
					converter_factory = ScalarsConverterFactory.create();
					break;
				default:
					converter_factory = ScalarsConverterFactory.create();
					break;
			}
			return this;
		}

		public void build()
		{
			mNetWorkConfig = new NetWorkConfig(this);
		}
	}

}
