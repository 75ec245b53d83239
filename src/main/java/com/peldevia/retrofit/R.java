package com.peldevia.retrofit;

public final class R {
    public static final class drawable {
        public static final int image_replace = 0x7f0200e1;
    }

    public static final class string {
        public static final int app_name = 0x7f09001a;
    }
}
