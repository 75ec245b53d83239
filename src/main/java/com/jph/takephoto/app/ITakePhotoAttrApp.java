/*
 * Lifecycle calls the host forwards: creation with saved state, activity results, and saving
 * instance state.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.os.Bundle;

public interface ITakePhotoAttrApp {

    void onCreate(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);
}
