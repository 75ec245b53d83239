/*
 * Opens CompanyInfoActivity with a product bean from MailJobTest.product, passed under the
 * "ServiceAndProductBean_DataBean" extra. It checks the maker's name, intro and email texts and
 * that the contact-person view is hidden, and that clearing the intro swaps in the no-intro view.
 */
package com.mitavio.xinglinmedia.activity.mail.companyInfo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.MailJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyInfoJobTest {

    static Activity open(ServiceAndProductBean.DataBean bean) {
        return Robolectric.buildActivity(CompanyInfoActivity.class,
                new Intent().putExtra("ServiceAndProductBean_DataBean", bean)).setup().get();
    }

    @Test
    public void companyPageShowsTheMakersProfile() {
        Activity info = open(MailJobTest.product("医用护腰带"));
        assertEquals("康宁医疗器械有限公司", ((TextView) info.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("专业从事家用医疗器械研发与销售。", ((TextView) info.findViewById(R.id.tv_company_info)).getText().toString());
        assertEquals("联系邮箱：service@kangning.example", ((TextView) info.findViewById(R.id.tv_email)).getText().toString());
        // no contact person is on record
        assertEquals(View.GONE, info.findViewById(R.id.tv_name).getVisibility());
    }

    @Test
    public void withoutAnIntroTheNoIntroTextShows() {
        ServiceAndProductBean.DataBean bean = MailJobTest.product("医用护腰带");
        // The intro is emptied before the bean goes into the intent, so the activity reads the
        // empty value on creation.
        bean.getM_EnterpriseInfo().setM_Intro("");
        Activity info = open(bean);
        // An empty intro hides tv_company_info and shows tv_company_nor in its place.
        assertEquals(View.GONE, info.findViewById(R.id.tv_company_info).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_company_nor).getVisibility());
    }
}
