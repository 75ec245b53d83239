/* Stand-in for the TakePhoto library's CompressConfig (the library is not served here): the app only passes it on. */
package com.jph.takephoto.compress;

public class CompressConfig {
}
