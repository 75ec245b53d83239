/*
 * Exercises the form a company uses to add or edit a service or product. Each test opens the form
 * as the company's services page would. It fills in the name and supplies images by writing small
 * PNG files and passing them to takeSuccess, as the photo picker does. After saving, it finds the
 * item on the server by its title through stored. The tests also cover renaming in edit mode, the
 * order of the validation checks, and decoding a picked cover under native graphics.
 */
package com.mitavio.xinglinmedia.activity.mine.product.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.product.company.ServiceProductCanEditJobTest;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AddProductJobTest {

    /**
     * Reassigned when the edit test reopens the form, so the helpers always act on the latest
     * screen.
     */
    private AddProductActivity screen;

    /** The add screen as the company's services page opens it (page 0: services). */
    private void open() {
        screen = Robolectric.buildActivity(AddProductActivity.class, ServiceProductCanEditJobTest.addFromPage(0)).setup().get();
    }

    /** Picks an image for the view the user tapped, as the gallery would hand it back. */
    private void pick(String name) throws IOException {
        File file = new File(Jobs.app().getCacheDir(), name + ".png");
        // An 8 by 8 RGB image is enough for a valid PNG. The native-graphics test reads this width
        // of 8 back from the shown bitmap.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        // The result goes to whichever view was tapped last, so a tap on a cover slot or on the
        // detail image must come before pick.
        screen.takeSuccess(TResult.of(TImage.of(file.getPath())));
        Jobs.settle();
    }

    private void addCover(int slot) throws IOException {
        RecyclerView covers = screen.findViewById(R.id.recycler_banner);
        // Measuring and laying out over a wide area makes the requested slot row exist as a child,
        // so that getChildAt(slot) returns it.
        covers.measure(0, 0);
        covers.layout(0, 0, 4000, 400);
        covers.getChildAt(slot).findViewById(R.id.upload_image).performClick();
        pick("cover" + slot);
    }

    private void save() {
        Jobs.tap(screen.findViewById(R.id.tv_right));
    }

    private static JSONObject stored(String title) throws Exception {
        String enterprise = SharePreferenceUtil.get(Jobs.app(), "m_EnterpriseID", "").toString();
        JSONArray data = Jobs.api3("c", "serviceandproduct", "f", "Run", "enterpriseid", enterprise).getJSONArray("data");
        // Scans every item the company has and returns the first whose title matches, or null if
        // none does. In that case the caller's next getString call throws.
        for (int i = 0; i < data.length(); i++) {
            if (title.equals(data.getJSONObject(i).getString("m_Title"))) {
                return data.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void aCompanyAddsAServiceWithCoverAndDetail() throws Exception {
        open();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("上门康复指导");
        addCover(0);
        Jobs.tap(screen.findViewById(R.id.img_detail));
        pick("detail");
        // After this tap the saved item is expected to carry m_Enabled 0, and it keeps that value
        // after the rename below.
        Jobs.tap(screen.findViewById(R.id.img_down));
        save();
        Jobs.await(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject item = stored("上门康复指导");
        assertEquals("1", item.getString("m_Type"));
        assertEquals(1, item.getJSONArray("m_Cover").length());
        assertEquals(1, item.getJSONArray("m_Images").length());
        assertEquals("0", item.getString("m_Enabled"));

        // renamed in the editor as the services page opens it, the service stays down
        Intent edit = new Intent(Jobs.app(), AddProductActivity.class).putExtra("current_position", 1)
                .putExtra("ServiceAndProductBean_DataBean", JSON.parseObject(item.toString(), ServiceAndProductBean.DataBean.class));
        // The editor is opened with the stored JSON parsed into a DataBean and with
        // current_position 1. Renaming must leave m_Enabled at 0.
        screen = Robolectric.buildActivity(AddProductActivity.class, edit).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("居家康复指导");
        save();
        Jobs.await(screen::isFinishing);
        assertEquals("0", stored("居家康复指导").getString("m_Enabled"));
    }

    @Test
    public void aNameACoverAndADetailAreAskedForInTurnAndFourCoversAllGo() throws Exception {
        open();
        save();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_name)).setText("上门康复指导");
        save();
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());
        // The covers are added one slot at a time, and all four must reach the server, as the
        // final assertion checks.
        for (int i = 0; i < 4; i++) {
            addCover(i);
        }
        save();
        assertEquals("请上传详情", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        Jobs.tap(screen.findViewById(R.id.img_detail));
        pick("detail");
        save();
        Jobs.await(screen::isFinishing);
        assertEquals(4, stored("上门康复指导").getJSONArray("m_Cover").length());
    }

    /** Under native graphics the picked cover is decoded from its file and shown. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedCoverShowsAsItsPhoto() throws Exception {
        open();
        addCover(0);
        RecyclerView covers = screen.findViewById(R.id.recycler_banner);
        // The covers are laid out again so that the row read below is the one present after the
        // pick.
        covers.layout(0, 0, 4000, 400);
        ImageView cover = covers.getChildAt(0).findViewById(R.id.upload_image);
        assertEquals(8, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
    }
}
