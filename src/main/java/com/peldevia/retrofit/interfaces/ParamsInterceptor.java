package com.peldevia.retrofit.interfaces;

import java.util.Map;

/**
 * Sees, and may change, the parameters of every request before it is sent.
 */
public interface ParamsInterceptor {
    /**
     * Raw Map, so keys and values are untyped and implementations must cast what they read.
     */
    Map checkParams(Map params);
}
