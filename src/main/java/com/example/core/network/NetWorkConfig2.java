/*
 * Keeps a shared network setup in its own static instance, separate from NetWorkConfig's: a
 * Builder collects base URL, timeout and parser type, and build() turns them into a config that
 * getInstence() hands out. Readers get the base URL, timeout and Retrofit converter factory
 * through getters.
 */
package com.example.core.network;

import android.support.annotation.NonNull;

import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetWorkConfig2
{

	//默认超时时间
	private static final int DEFALUT_TIMEOUT = 20 * 1000;

	private static NetWorkConfig2 mNetWorkConfig;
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
	 * Null before any build(); a later build() overwrites the instance held here.
	 */
	public static NetWorkConfig2 getInstence()
	{
		return mNetWorkConfig;
	}

	public NetWorkConfig2(Builder builder)
	{
		baseUrl = builder.baseUrl;
		// Zero means unset and maps to DEFALUT_TIMEOUT, 20000; a value like 3000 passes through
		// unchanged, negative ones included.
		if (builder.timeOut == 0)
		{
			this.timeOut = DEFALUT_TIMEOUT;
		} else
		{
			timeOut = builder.timeOut;
		}
		// Null unless setNetWorkAnalysis ran before build().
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
			// A null type makes this switch throw NullPointerException.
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
			mNetWorkConfig = new NetWorkConfig2(this);
		}
	}

}
