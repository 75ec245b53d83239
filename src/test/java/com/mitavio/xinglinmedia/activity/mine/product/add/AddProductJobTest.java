package com.mitavio.xinglinmedia.activity.mine.product.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.MineJobs;
import com.mitavio.xinglinmedia.activity.mine.product.company.ServiceProductCanEditJobTest;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AddProductJobTest {

    private AddProductActivity screen;

    /** The add screen as the company's services page opens it (page 0: services). */
    private void open() {
        screen = Robolectric.buildActivity(AddProductActivity.class, ServiceProductCanEditJobTest.addFromPage(0)).setup().get();
    }

    /** Picks an image for the view the user tapped, as the gallery would hand it back. */
    private void pick(String name) throws IOException {
        File file = new File(Jobs.app().getCacheDir(), name + ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        screen.takeSuccess(TResult.of(TImage.of(file.getPath())));
        Jobs.settle();
    }

    private void addCover(int slot) throws IOException {
        RecyclerView covers = screen.findViewById(R.id.recycler_banner);
        covers.measure(0, 0);
        covers.layout(0, 0, 4000, 400);
        covers.getChildAt(slot).findViewById(R.id.upload_image).performClick();
        pick("cover" + slot);
    }

    private void save() {
        screen.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject stored(String title) {
        String enterprise = SharePreferenceUtil.get(Jobs.app(), "m_EnterpriseID", "").toString();
        for (Object o : JSON.parseObject(MineJobs.v3("c", "serviceandproduct", "f", "Run", "enterpriseid", enterprise))
                .getJSONArray("data")) {
            if (title.equals(((JSONObject) o).getString("m_Title"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void aCompanyAddsAServiceWithCoverAndDetail() throws IOException {
        open();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("上门康复指导");
        addCover(0);
        screen.findViewById(R.id.img_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick("detail");
        save();
        Jobs.await(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject item = stored("上门康复指导");
        assertEquals("1", item.getString("m_Type"));
        assertEquals(1, item.getJSONArray("m_Cover").size());
        assertEquals(1, item.getJSONArray("m_Images").size());
    }

    @Test
    public void aNameACoverAndADetailAreAskedForInTurnAndFourCoversAllGo() throws IOException {
        open();
        save();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_name)).setText("上门康复指导");
        save();
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 4; i++) {
            addCover(i);
        }
        save();
        assertEquals("请上传详情", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.img_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick("detail");
        save();
        Jobs.await(screen::isFinishing);
        assertEquals(4, stored("上门康复指导").getJSONArray("m_Cover").size());
    }
}
