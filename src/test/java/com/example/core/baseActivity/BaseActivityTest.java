/*
 * Robolectric test that runs a minimal BaseActivity subclass through its lifecycle. It checks the
 * title, the presenter start, page-state visibility, the back button and presenter detachment.
 * SampleActivity supplies the page_empty layout and a Presenter that records onStart. It also sets
 * the title and registers the view whose visibility the page states switch.
 */
package com.example.core.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.example.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Records onStart so the test can see that BaseActivity started the presenter during setup.
     */
    public static class Presenter extends BasePresenter<BaseView> {
        boolean started;

        @Override
        protected void onStart() {
            started = true;
        }
    }

    public static class SampleActivity extends BaseActivity<Presenter> {
        @Override
        protected int getLayoutResId() {
            return R.layout.page_empty;
        }

        @Override
        protected Presenter initPresenter() {
            return new Presenter();
        }

        @Override
        protected void initView() {
            setTitleName("标题");
            // Registers page_empty_desc as the content view that the progress and prompt states
            // hide and show.
            setPageStateView(findViewById(R.id.page_empty_desc));
        }
    }

    @Test
    public void showsTitleContentAndPageStates() {
        // setup() drives the activity through creation, start and resume before any checks.
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class).setup();
        SampleActivity activity = controller.get();
        assertEquals("标题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(activity.mPresenter.started);
        View content = activity.findViewById(R.id.page_empty_desc);
        assertEquals(View.VISIBLE, content.getVisibility());

        // Progress hides the content, a prompt shows the retry view, and dismissing progress shows
        // the content again.
        activity.showProgress();
        assertEquals(View.GONE, content.getVisibility());
        activity.showPrompt("x");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_net_retry).getVisibility());
        activity.dismissProgress();
        assertEquals(View.VISIBLE, content.getVisibility());

        // Clicking the left title button must finish the activity.
        activity.findViewById(R.id.ib_left).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // After destruction, the presenter no longer holds a view.
        assertEquals(null, activity.mPresenter.getViewOrEmpty());
    }
}
