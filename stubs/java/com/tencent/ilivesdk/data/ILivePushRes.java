/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.ilivesdk.data;

/**
 * Result of starting a push stream.
 */
public class ILivePushRes {
}
