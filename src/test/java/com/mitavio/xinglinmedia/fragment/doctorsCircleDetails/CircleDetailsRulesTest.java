/*
 * Checks the paging of CircleDetailsPresenter.getBlogList. The test posts 11 blogs in one
 * department, then requests pages and reads the list the presenter passes to initAdapter. Page 1
 * gives the 10 newest, page 2 appends the eleventh, and page 3 adds nothing and shows the
 * last-page toast. Asking for page 1 again starts the list over. The view helper, which other
 * tests reuse, builds any contract view as a dynamic proxy.
 */
package com.mitavio.xinglinmedia.fragment.doctorsCircleDetails;

import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.uid;

import com.example.core.baseActivity.BasePresenter;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest;
import com.mitavio.xinglinmedia.bean.BlogBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import testsupport.Jobs;

/**
 * The department feed of the doctors' circle pages (DoctorsCircleFragment and DoctorsCircleActivity
 * hold it; nothing in the program opens them any more): its presenter's paging rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailsRulesTest {

    /** A view of the given contract that answers nothing and reports each call to onCall. */
    @SuppressWarnings("unchecked")
    public static <V> V view(Class<V> type, BiConsumer<String, Object[]> onCall) {
        // Contract methods are reported to onCall and return null, so a contract method with a
        // primitive return type would throw NullPointerException when it returns.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // Object's own methods are answered here and not reported: equals compares
                // identity, hashCode is 0, and toString gives "view".
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
            }
            onCall.accept(method.getName(), args);
            return null;
        });
    }

    /** The list the presenter hands to initAdapter after one page request. */
    private static List<BlogBean.ListBean> page(CircleDetailsPresenter presenter, Map<String, List<BlogBean.ListBean>> shown,
                                                String dep, String index) {
        // Clearing the map first makes the await below wait for this request's initAdapter call,
        // not an earlier one.
        shown.clear();
        Map<String, String> map = new HashMap<>();
        map.put("departmentid", dep);
        map.put("pageindex", index);
        map.put("size", "10");
        presenter.getBlogList(map);
        Jobs.await(() -> shown.containsKey("list"));
        // The copy freezes the list's contents as they are now, so later requests cannot change
        // what the caller asserts on.
        return new ArrayList<>(shown.get("list"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pagesAppendUntilEmptyAndPageOneStartsOver() {
        String phone = Jobs.loggedIn();
        String dep = CirclesJobTest.department();
        // Eleven posts is one more than the page size of "10", so the second page brings exactly
        // one new post.
        for (int i = 1; i <= 11; i++) {
            reply(api().sendBlog(Jobs.map("uid", uid(), "departmentid", dep, "title", "", "body", "帖子" + i, "blogimages", "", "top", "0")));
        }
        Map<String, List<BlogBean.ListBean>> shown = new HashMap<>();
        CircleDetailsPresenter presenter = new CircleDetailsPresenter();
        ((BasePresenter) presenter).attach(view(CircleDetailsContract.View.class, (name, args) -> {
            if (name.equals("initAdapter")) {
                shown.put("list", (List<BlogBean.ListBean>) args[0]);
            }
        }), null);
        List<BlogBean.ListBean> first = page(presenter, shown, dep, "1");
        assertEquals(10, first.size());
        // Newest first: the last post sent, 帖子11, heads page one and is credited to the logged-in
        // phone.
        assertEquals("帖子11", first.get(0).getM_Body());
        assertEquals(phone, first.get(0).getUserBean().getM_UserName());
        // Page 2 appends its single post to the 10 already shown: 10 + 1 = 11.
        assertEquals(11, page(presenter, shown, dep, "2").size());
        // Page 3 is empty, so the list stays at 11 and the presenter toasts that this is the last
        // page.
        assertEquals(11, page(presenter, shown, dep, "3").size());
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
        // Page 1 replaces the list instead of appending, bringing it back to 10.
        assertEquals(10, page(presenter, shown, dep, "1").size());
    }
}
