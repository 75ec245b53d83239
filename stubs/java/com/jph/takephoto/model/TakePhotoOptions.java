/* Stand-in for the TakePhoto library's TakePhotoOptions (the library is not served here): the app only passes it on. */
package com.jph.takephoto.model;

public class TakePhotoOptions {
}
