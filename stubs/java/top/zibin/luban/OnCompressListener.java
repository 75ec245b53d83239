/* Stand-in for the Luban image compression library (not served here): only what this app calls. It really compresses: the image is scaled down and written out as a JPEG in the cache folder. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
