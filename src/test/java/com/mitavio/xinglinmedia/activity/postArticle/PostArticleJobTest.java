/*
 * Drives the article-posting screen end to end under Robolectric. It fills the picture grid
 * through the real gallery pick flow, types a title and body, taps the post button, and then reads
 * the account's own blog list back from the API to check what was stored. The helpers picture and
 * pick are public so other tests can reuse them, and pick relies on tile so the grid is shown
 * before a child is read. Uploads and posting finish asynchronously, so the tests wait with
 * Jobs.settle or Jobs.await before they assert.
 */
package com.mitavio.xinglinmedia.activity.postArticle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class PostArticleJobTest {

    /** A small picture file, as the gallery would hand one over. */
    public static File picture() throws IOException {
        // The System.nanoTime part of the name gives each call its own file, so a second pick in
        // the same test does not overwrite the first.
        File file = new File(Jobs.app().getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB bitmap compressed as PNG gives a small but decodable image; for a
            // lossless format like PNG the quality argument of 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps tile slot of grid, chooses the gallery in the sheet and returns file as the gallery's pick. */
    public static void pick(FragmentActivity screen, RecyclerView grid, int slot, File file) {
        // Tapping upload_image opens a dialog sheet, and the child at index 1 of its lin_content
        // row is the entry that starts the gallery pick.
        tile(grid, slot).findViewById(R.id.upload_image).performClick();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.lin_content)).getChildAt(1).performClick();
        // getNextStartedActivityForResult takes the recorded request off Robolectric's queue, so
        // each pick must deliver its own result before the next pick starts.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Sends RESULT_OK back on the same request intent, with a file Uri of the picture as the
        // data, so the activity's result handling receives a picked file.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * getChildAt indexes the views that are currently attached, so slot counts tiles from the
     * first attached one; KePuJobTest.shown is called on the grid before that lookup.
     */
    private static View tile(RecyclerView grid, int slot) {
        KePuJobTest.shown(grid);
        return grid.getChildAt(slot);
    }

    private static Activity open(String departmentId) {
        // The departmentId extra sets the department the post is filed under; the first test reads
        // it back as m_DepartmentID.
        Intent intent = new Intent(Jobs.app(), PostArticleActivity.class).putExtra("departmentId", departmentId);
        // setup() drives the activity through create, start and resume so its views exist before
        // the test looks them up.
        return Robolectric.buildActivity(PostArticleActivity.class, intent).setup().get();
    }

    @Test
    public void postingAnArticleWithAPictureStoresItInTheDepartmentsCircle() throws Exception {
        Jobs.loggedIn();
        PostArticleActivity screen = (PostArticleActivity) open("1");
        RecyclerView grid = screen.findViewById(R.id.upload_article_rec);
        // the second picture is picked while the first one's upload is still on its way
        pick(screen, grid, 0, picture());
        pick(screen, grid, 1, picture());
        // Lets both picture uploads finish before posting, since the second pick started while the
        // first upload was still running.
        Jobs.settle();
        // The nanoTime suffix makes the title unique, so the check against the newest blog entry
        // cannot match a post left by an earlier run.
        String title = "术后康复经验" + System.nanoTime();
        ((EditText) screen.findViewById(R.id.edit_title)).setText(title);
        ((EditText) screen.findViewById(R.id.edit_content)).setText("早期下床活动很重要");
        screen.findViewById(R.id.tv_rights).performClick();
        // On a successful post the screen finishes itself, so waiting for isFinishing covers the
        // whole network round trip.
        Jobs.await(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The screen sets this result code on success, and its caller can read it.
        assertEquals(20, shadowOf(screen).getResultCode());

        String uid = Jobs.uid();
        // Setting uid and publishuid to the same logged-in account lists that account's own posts,
        // and entry 0 is taken as the post just made.
        JSONObject blog = Jobs.reply(Jobs.api().getBlog(Jobs.map("uid", uid, "publishuid", uid))).getJSONArray("list").getJSONObject(0);
        assertEquals(title, blog.getString("m_Title"));
        assertEquals("1", blog.getString("m_DepartmentID"));
        // Both pictures must be stored, including the one picked while the first upload was still
        // in flight.
        assertEquals(2, blog.getJSONArray("m_Images").length());
    }

    @Test
    public void postingNeedsALoginAndBothFieldsAndTheGridHoldsThreePictures() throws Exception {
        // This screen is opened before any login, so the post tap must stop at the login check
        // even though both fields are filled.
        PostArticleActivity guest = (PostArticleActivity) open("1");
        ((EditText) guest.findViewById(R.id.edit_title)).setText("标题");
        ((EditText) guest.findViewById(R.id.edit_content)).setText("内容");
        Jobs.tap(guest.findViewById(R.id.tv_rights));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());

        Jobs.loggedIn();
        PostArticleActivity screen = (PostArticleActivity) open("2");
        ((EditText) screen.findViewById(R.id.edit_title)).setText("只有标题");
        // Only the title is set, so the empty body alone triggers the toast asking for a title or
        // content.
        Jobs.tap(screen.findViewById(R.id.tv_rights));
        assertEquals("请输入标题或内容", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = screen.findViewById(R.id.upload_article_rec);
        // Each pick settles before the next one and fills slots 0, 1 and 2 in turn; after the
        // third, the adapter holds exactly three tiles and the last tile shows its delete button.
        for (int slot = 0; slot < 3; slot++) {
            pick(screen, grid, slot, picture());
            Jobs.settle();
        }
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tile(grid, 2).findViewById(R.id.delete_upload_image).getVisibility());
        // Deleting slot 0 leaves two pictures, which frees slot 2 for another pick.
        tile(grid, 0).findViewById(R.id.delete_upload_image).performClick();
        pick(screen, grid, 2, picture());
        Jobs.settle();
        // After this deletion there are two pictures and the count still reads 3, so the extra
        // item is the tile used to add a picture.
        tile(grid, 1).findViewById(R.id.delete_upload_image).performClick();
        assertEquals(3, grid.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.edit_content)).setText("正文");
        screen.findViewById(R.id.tv_rights).performClick();
        Jobs.await(screen::isFinishing);
        String uid = Jobs.uid();
        // Three pictures picked, one deleted, one picked again and another deleted leaves 3 - 1 +
        // 1 - 1 = 2 images on the stored post.
        assertEquals(2, Jobs.reply(Jobs.api().getBlog(Jobs.map("uid", uid, "publishuid", uid))).getJSONArray("list").getJSONObject(0)
                .getJSONArray("m_Images").length());
    }
}
