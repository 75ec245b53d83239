/* Stand-in for the Umeng share / sign-in SDK (not served here): only what this app calls. No platform app is reachable, so nothing is shared and no sign-in completes. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only five of the SDK's platforms.
     */
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE;

    /**
     * The platform whose toString() is name; null for none.
     */
    public static SHARE_MEDIA convertToEmun(String name) {
        for (SHARE_MEDIA media : values()) {
            if (media.toString().equals(name)) {
                return media;
            }
        }
        return null;
    }
}
