package com.example.core.network;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

/**
 * The wire format with the server: requests go as plain form fields, replies come back as the
 * Base64 of a UTF-8 JSON object.
 */
public class PostMessageUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The fields of a request, sent as they are; a field whose value is null is left out.
     */
    public static Map<String, String> postMap(Map<String, String> map) {
        // Changes the given map in place, so the map must be mutable.
        map.values().removeAll(Collections.singleton(null));
        return map;
    }

    /**
     * Decodes a reply; text that is not Base64 comes back unchanged.
     */
    public static String getFromBASE64(String s) {
        try {
            // DEFAULT accepts line breaks in the input. The decoded bytes are read as UTF-8.
            return new String(Base64.decode(s, Base64.DEFAULT), UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
