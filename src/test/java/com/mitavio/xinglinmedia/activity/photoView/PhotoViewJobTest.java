/*
 * Tests the photo viewer's two modes. A list of image URLs under "images" with a start index under
 * "position" fills a pager and hides the single photoView, while one URL under "photo_view_url"
 * shows the PhotoView alone and leaves the pager without an adapter.
 */
package com.mitavio.xinglinmedia.activity.photoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mitavio.xinglinmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import uk.co.senab.photoview.PhotoView;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewJobTest {

    private static PhotoViewActivity open(Intent intent) {
        // setClass points whatever intent a test builds at the viewer, so the tests only have to
        // supply extras.
        return Robolectric.buildActivity(PhotoViewActivity.class, intent.setClass(Jobs.app(), PhotoViewActivity.class)).setup().get();
    }

    @Test
    public void aGalleryOpensOnTheTappedPicture() {
        PhotoViewActivity screen = open(new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(
                "http://images.example/image/?img=71", "http://images.example/image/?img=72", "http://images.example/image/?img=73")))
                .putExtra("position", 1));
        PhotoViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Position 1 opens the second of the three pictures.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, screen.findViewById(R.id.photoView).getVisibility());
    }

    @Test
    public void aSinglePictureShowsAloneWithoutAGallery() {
        PhotoViewActivity screen = open(new Intent().putExtra("photo_view_url", "http://images.example/image/?img=71"));
        PhotoView photo = screen.findViewById(R.id.photoView);
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertNull(((PhotoViewPager) screen.findViewById(R.id.view_pager)).getAdapter());
        // zoom and pan are handled by the view's own attacher, which follows the loaded image
        assertSame(photo.getIPhotoViewImplementation(), shadowOf(photo).getOnTouchListener());
    }
}
