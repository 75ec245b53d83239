package com.example.core.network;

import com.example.core.baseActivity.ViewNullException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the ErrorResponse whose err_msg the observers prompt.
 */
public class NetWorkError {

    public static ErrorResponse handleError(Throwable e) {
        ErrorResponse response = new ErrorResponse();
        // message keeps the raw exception text; err_msg holds the text shown to the user.
        response.message = e.getMessage();
        if (e instanceof ViewNullException) {
            // the screen is gone: nothing to prompt
            return response;
        }
        if (e instanceof HttpException) {
            // The HTTP status, for example "500", goes in err_no. The other branches leave err_no
            // as ErrorResponse sets it.
            response.results.err_no = String.valueOf(((HttpException) e).code());
            response.results.err_msg = "服务器开小差了，请稍后再试";
        } else if (e instanceof IOException) {
            response.results.err_msg = "网络不给力";
        } else if (e instanceof ResponseException) {
            response.results.err_msg = "数据异常";
        } else {
            response.results.err_msg = "请求失败";
        }
        return response;
    }
}
