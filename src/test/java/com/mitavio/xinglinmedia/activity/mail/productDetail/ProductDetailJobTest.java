/*
 * Opens ProductDetailActivity with a product bean from MailJobTest.product. It checks the name,
 * maker, prefixed phone and email, and that tapping the maker starts CompanyInfoActivity with the
 * same product. It also checks how empty contacts and images hide views. The second test edits one
 * bean and opens a new activity after each edit, so every open sees all changes made before it.
 */
package com.mitavio.xinglinmedia.activity.mail.productDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.companyInfo.CompanyInfoActivity;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.MailJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobTest {

    static Activity open(ServiceAndProductBean.DataBean bean) {
        return Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("ServiceAndProductBean_DataBean", bean)).setup().get();
    }

    @Test
    public void productShowsItsMakerAndTheMakerOpensTheCompany() {
        ServiceAndProductBean.DataBean bean = MailJobTest.product("家用电子血压计");
        Activity detail = open(bean);
        View page = detail.getWindow().getDecorView();
        assertEquals("家用电子血压计", text(page, R.id.tv_name));
        assertEquals("康宁医疗器械有限公司", text(page, R.id.tv_company));
        assertEquals("联系电话：0571-88880000", text(page, R.id.tv_phone));
        assertEquals("联系邮箱：service@kangning.example", text(page, R.id.tv_email));

        Jobs.tap(detail.findViewById(R.id.tv_company));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), next.getComponent().getClassName());
        // Matching the product id shows the same product is handed on to the company page.
        assertEquals(bean.getM_ID(), ((ServiceAndProductBean.DataBean) next.getSerializableExtra("ServiceAndProductBean_DataBean")).getM_ID());
    }

    @Test
    public void emptyContactsAndImagesHideTheirViews() {
        ServiceAndProductBean.DataBean bean = MailJobTest.product("家用电子血压计");
        Activity detail = open(bean);
        // the maker has no web site and no WeChat/Weibo codes
        assertEquals(View.GONE, detail.findViewById(R.id.tv_web_site).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.lin_wx).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.lin_wb).getVisibility());
        // lin_connect stays visible while phone and email are present, even with both code blocks
        // hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_connect).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.web_view).getVisibility());

        // The phone is emptied as "" and the email as null, covering both empty forms; with images
        // null as well, the contact block and web_view both hide.
        bean.getM_EnterpriseInfo().setM_Tel("");
        bean.getM_EnterpriseInfo().setM_Email(null);
        bean.setM_Images(null);
        detail = open(bean);
        assertEquals(View.GONE, detail.findViewById(R.id.lin_connect).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.web_view).getVisibility());

        // A single contact, here a WeChat code, is enough to bring lin_connect back along with
        // lin_wx.
        bean.getM_EnterpriseInfo().setM_WeChat("wx_code");
        detail = open(bean);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_connect).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_wx).getVisibility());
    }
}
