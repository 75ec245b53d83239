/*
 * Opens the company's services-and-products screen from the mine tab as a logged-in company, then
 * checks its add button and the edit toggle on each page. addFromPage is shared with the add-form
 * tests. It selects a pager page, taps add and returns the intent that was started, so those tests
 * open the form exactly as this screen does.
 */
package com.mitavio.xinglinmedia.activity.mine.product.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tap;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.MineJobs;
import com.mitavio.xinglinmedia.activity.mine.product.add.AddProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceProductCanEditJobTest {

    private static ServiceProductCanEditActivity open() {
        // open logs in as a company itself, so addFromPage can be called from another test class
        // without any setup of its own.
        MineJobs.loggedIn("企业");
        return Robolectric.buildActivity(ServiceProductCanEditActivity.class,
                MineJobs.fromMine("4000", R.id.lin_business_setting)).setup().get();
    }

    /** A new company's services/products screen on page, and what its add button opens. */
    public static Intent addFromPage(int page) {
        ServiceProductCanEditActivity screen = open();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(page);
        tap(screen.findViewById(R.id.img_add));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theAddButtonOpensTheFormForTheShownPageAndEachPageHasItsEditToggle() {
        ServiceProductCanEditActivity screen = open();
        TextView left = screen.findViewById(R.id.tv_edit_left);
        TextView right = screen.findViewById(R.id.tv_edit_right);
        tap(left);
        assertEquals("完成", left.getText().toString());

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // On the second page the left toggle is hidden and the right one is shown, so each page
        // has its own toggle.
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        tap(screen.findViewById(R.id.img_add));
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddProductActivity.class.getName(), add.getComponent().getClassName());
        // From page 1 the add intent carries current_position 2, one more than the page index.
        assertEquals(2, add.getIntExtra("current_position", 0));
    }
}
