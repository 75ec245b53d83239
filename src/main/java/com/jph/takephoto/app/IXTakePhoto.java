/*
 * Combines the photo-handling and option-setting contracts into one type.
 */
package com.jph.takephoto.app;

public interface IXTakePhoto extends ITakePhotoHandle,ITakePhotoOptions{
}
