/* Stand-in for the Tencent live player SDK (not served here): only what this app calls. */
package com.tencent.rtmp;

/**
 * Player settings; the defaults are used.
 */
public class TXLivePlayConfig {
}
