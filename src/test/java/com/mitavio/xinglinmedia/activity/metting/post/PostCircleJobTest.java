/*
 * Drives the circle post editor end to end against the server. Each test opens the editor for a
 * department from CirclesJobTest.department(), fills the text, taps the send button and, once the
 * screen finishes, reads the department's first blog entry back through the API to check what was
 * stored. Photos enter through addPhoto, which taps the last grid tile and hands the activity's
 * takeSuccess callback a freshly written 64x64 JPEG, so the upload starts from the same entry
 * point a real pick uses. The tests cover plain text, two photos with overlapping uploads, the
 * title rule for pinned posts and the nine-tile limit.
 */
package com.mitavio.xinglinmedia.activity.metting.post;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesActivity;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class PostCircleJobTest {

    /** The editor as the circle screen opens it for department dep. */
    private static PostCircleActivity open(String dep) {
        Jobs.loggedIn();
        return Robolectric.buildActivity(PostCircleActivity.class, new Intent().putExtra("department_id", dep)).setup().get();
    }

    private static void type(PostCircleActivity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        edit.requestFocus();
        edit.setText(text);
    }

    /**
     * Asks for page 1, size 10, of the department's blog list and returns entry 0, which the tests
     * read as the post just sent; getJSONObject(0) throws a JSONException when the list is empty.
     */
    private static JSONObject newest(String dep) throws Exception {
        return Jobs.reply(Jobs.api().getBlog(Jobs.map("departmentid", dep, "pageindex", "1", "size", "10")))
                .getJSONArray("list").getJSONObject(0);
    }

    @Test
    public void postingATextReachesTheCircle() throws Exception {
        String dep = CirclesJobTest.department();
        PostCircleActivity activity = open(dep);
        type(activity, R.id.edit_info, "今天讨论高血压用药");
        activity.findViewById(R.id.tv_right).performClick();
        Jobs.await(activity::isFinishing);
        // The editor reports RESULT_RELEASE to its caller; m_Top of "0" is an unpinned post,
        // unlike the "1" that aPinnedPostNeedsATitle gets after tapping img_control.
        assertEquals(CirclesActivity.RESULT_RELEASE, shadowOf(activity).getResultCode());
        JSONObject post = newest(dep);
        assertEquals("今天讨论高血压用药", post.getString("m_Body"));
        assertEquals("0", post.getString("m_Top"));
    }

    /** Taps the add tile (the last one) and answers the picker with a real photo, whose upload starts. */
    private static File addPhoto(PostCircleActivity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // The last index is the add tile: with an empty grid of one item that is index 0, after
        // one photo it is index 1.
        CirclesJobTest.item(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.upload_image).performClick();
        // The nanoTime in the name keeps the nine files of the limit test distinct.
        File photo = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker callback is called directly and starts the upload; addPhoto returns without
        // waiting for it, which is what lets the next pick overlap.
        activity.takeSuccess(TResult.of(TImage.of(photo.getPath())));
        return photo;
    }

    @Test
    public void postingWithAPhotoUploadsIt() throws Exception {
        String dep = CirclesJobTest.department();
        PostCircleActivity activity = open(dep);
        File photo = addPhoto(activity);
        // the second photo is picked while the first one's upload is still on its way
        addPhoto(activity);
        Jobs.settle();
        // Two photos plus the add tile make three items.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        type(activity, R.id.edit_info, "附一张心电图");
        activity.findViewById(R.id.tv_right).performClick();
        Jobs.await(activity::isFinishing);
        // Both photos of the overlapping uploads reach the post, not just the one that finished
        // last.
        assertEquals(2, newest(dep).getJSONArray("m_Images").length());
        // the photo, small enough to go up as it is, is served back from the post's image address
        Request image = new Request.Builder().url(newest(dep).getJSONArray("m_Images").getJSONObject(0).getString("m_URL")).build();
        // The bytes fetched over HTTP from the first image's m_URL must equal the file written, so
        // the server kept the small JPEG unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), new OkHttpClient().newCall(image).execute().body().bytes());
    }

    @Test
    public void aPinnedPostNeedsATitle() throws Exception {
        String dep = CirclesJobTest.department();
        PostCircleActivity activity = open(dep);
        // Pinning makes a title required: the send is refused with the title toast and the screen
        // stays open until edit_title is filled.
        Jobs.tap(activity.findViewById(R.id.img_control));
        type(activity, R.id.edit_info, "通知内容");
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入问题题目", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        type(activity, R.id.edit_title, "科室通知");
        activity.findViewById(R.id.tv_right).performClick();
        Jobs.await(activity::isFinishing);
        JSONObject post = newest(dep);
        assertEquals("科室通知", post.getString("m_Title"));
        assertEquals("1", post.getString("m_Top"));
    }

    /** At most nine photos; a deleted one leaves the post and frees a tile. */
    @Test
    public void photoTilesStopAtNineAndADeletedPhotoIsNotSent() throws Exception {
        String dep = CirclesJobTest.department();
        PostCircleActivity activity = open(dep);
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Each pick is settled before the next, so the nine uploads run one at a time.
        for (int i = 0; i < 9; i++) {
            addPhoto(activity);
            Jobs.settle();
        }
        // With nine photos the add tile is gone, so the count is 9 rather than 10, and index 8 is
        // a photo showing its delete button.
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, CirclesJobTest.item(grid, 8).findViewById(R.id.delete_upload_image).getVisibility());
        // Deleting tile 0 shifts the eight remaining photos up; index 8 becomes the add tile again
        // with its delete button hidden, so the count stays 9.
        CirclesJobTest.item(grid, 0).findViewById(R.id.delete_upload_image).performClick();
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, CirclesJobTest.item(grid, 8).findViewById(R.id.delete_upload_image).getVisibility());
        type(activity, R.id.edit_info, "八张检查单");
        activity.findViewById(R.id.tv_right).performClick();
        Jobs.await(activity::isFinishing);
        // Only the eight remaining photos are sent.
        assertEquals(8, newest(dep).getJSONArray("m_Images").length());
    }
}
