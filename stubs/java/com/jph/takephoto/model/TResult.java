/* Stand-in for the TakePhoto library's TResult (the library is not served here): only what this app calls. */
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "TResult{image=" + image.getOriginalPath() + "}";
    }
}
