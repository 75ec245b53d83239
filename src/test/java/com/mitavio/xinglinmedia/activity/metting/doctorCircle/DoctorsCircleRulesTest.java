/*
 * Drives DoctorsCirclePresenter against the server. The user's department ids are first saved as 3
 * then 1, and the department list is then requested. The view's initDepartmentList call is
 * captured to check how the departments were split.
 */
package com.mitavio.xinglinmedia.activity.metting.doctorCircle;

import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.uid;

import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.fragment.doctorsCircleDetails.CircleDetailsRulesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Jobs;

/**
 * The department tabs of DoctorsCircleActivity (nothing in the program opens it): the presenter
 * splits the departments into the user's, in the order the user saved, and the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorsCircleRulesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theUsersDepartmentsComeInTheSavedOrder() {
        Jobs.loggedIn();
        List<List<DepartmentListBean>> lists = new ArrayList<>();
        DoctorsCirclePresenter presenter = new DoctorsCirclePresenter();
        // The view stub passes each called method's name and arguments to this callback. Only
        // initDepartmentList is recorded: its first argument as the user's list, its second as the
        // rest.
        presenter.attach(CircleDetailsRulesTest.view(DoctorsCircleContract.View.class, (name, args) -> {
            if (name.equals("initDepartmentList")) {
                lists.add((List<DepartmentListBean>) args[0]);
                lists.add((List<DepartmentListBean>) args[1]);
            }
        }), null);
        presenter.upDataUserList(Jobs.map("uid", uid(), "departmentids", "3,1"));
        // settle lets the save finish before the fetch that reads it.
        Jobs.settle();
        presenter.getDepartmentlist(Jobs.map("uid", uid()), Jobs.map("uid", uid()));
        Jobs.await(() -> lists.size() == 2);
        assertEquals("骨科,心血管内科", names(lists.get(0)));
        assertEquals("消化内科,儿科", names(lists.get(1)));
    }

    /**
     * Joins the department names with commas, adding one only before the second and later names.
     * Two beans give "A,B", and one bean gives its name with no comma.
     */
    static String names(List<DepartmentListBean> list) {
        StringBuilder sb = new StringBuilder();
        for (DepartmentListBean b : list) {
            sb.append(sb.length() > 0 ? "," : "").append(b.getM_DepartmentName());
        }
        return sb.toString();
    }
}
