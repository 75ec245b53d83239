package com.mitavio.xinglinmedia.http;

/**
 * Answer to an OkHttpUtill request, on the main thread. what is the request code the caller
 * passed; response is the reply body ("" when none arrived).
 */
public interface ServiceResponseCallback {

    /**
     * Called for 2xx replies; msg is the HTTP reason phrase.
     */
    void done(String msg, int what, String response);

    void error(String msg, int what, String response);
}
