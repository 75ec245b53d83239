/*
 * Checks how DoctorsCirclePresenter splits and orders the departments for a logged-in user. It
 * saves the order "4,2,1" through upDataUserList, then asks for the department list and records
 * both lists the presenter hands to the view's initDepartmentList. The first list must follow the
 * saved order, and the second holds the one department left over.
 */
package com.mitavio.xinglinmedia.fragment.doctorsCircle;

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
 * The department tabs of DoctorsCircleFragment (only the old main screens hold it, and nothing opens
 * those): its own presenter and comparer split and order the departments as the user saved them.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorsCircleFragmentRulesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theUsersDepartmentsComeInTheSavedOrder() {
        Jobs.loggedIn();
        List<List<DepartmentListBean>> lists = new ArrayList<>();
        DoctorsCirclePresenter presenter = new DoctorsCirclePresenter();
        presenter.attach(CircleDetailsRulesTest.view(DoctorsCircleContract.View.class, (name, args) -> {
            if (name.equals("initDepartmentList")) {
                lists.add((List<DepartmentListBean>) args[0]);
                lists.add((List<DepartmentListBean>) args[1]);
            }
        }), null);
        // The save is settled before the list is requested, so the request reads the order just
        // stored.
        presenter.upDataUserList(Jobs.map("uid", uid(), "departmentids", "4,2,1"));
        Jobs.settle();
        presenter.getDepartmentlist(Jobs.map("uid", uid()), Jobs.map("uid", uid()));
        // Each initDepartmentList call adds two lists, so a size of 2 means exactly one call has
        // arrived.
        Jobs.await(() -> lists.size() == 2);
        StringBuilder mine = new StringBuilder();
        for (DepartmentListBean b : lists.get(0)) {
            mine.append(b.getM_DepartmentID());
        }
        assertEquals("421", mine.toString());
        // Department "3" is absent from the saved "4,2,1", and it is the only entry in the second
        // list.
        assertEquals("3", lists.get(1).get(0).getM_DepartmentID());
        assertEquals(1, lists.get(1).size());
    }
}
