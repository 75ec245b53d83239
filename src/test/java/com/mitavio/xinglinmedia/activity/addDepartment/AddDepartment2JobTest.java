/*
 * Checks AddDepartmentActivity2, which takes the chosen departments as "list" and the others as
 * "list2" and hands both back in its result under the same keys. The first test moves a department
 * from the other grid to the chosen grid and leaves by the title's left button. The second test
 * checks that chosen departments move out only in edit mode, that the last one cannot be removed,
 * and that back also returns the result.
 */
package com.mitavio.xinglinmedia.activity.addDepartment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tap;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddDepartment2JobTest {

    /**
     * Only the name is set on each bean; the names keep the order given, and that order is what
     * the handed-back strings are compared against.
     */
    private static ArrayList<DepartmentListBean> departments(String... names) {
        ArrayList<DepartmentListBean> list = new ArrayList<>();
        for (String name : names) {
            list.add(new DepartmentListBean());
            list.get(list.size() - 1).setM_DepartmentName(name);
        }
        return list;
    }

    /** The screen as the doctors' circle opens it: the chosen departments, then the others. */
    private static AddDepartmentActivity2 open() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", departments("心血管内科", "消化内科"));
        bundle.putSerializable("list2", departments("骨科", "儿科"));
        return Robolectric.buildActivity(AddDepartmentActivity2.class, new Intent().putExtras(bundle)).setup().get();
    }

    /**
     * Uses the position as the item id and a null view, which runs the grid's click listener
     * without needing a laid-out child.
     */
    private static void pick(AddDepartmentActivity2 screen, int grid, int position) {
        ((GridView) screen.findViewById(grid)).performItemClick(null, position, position);
    }

    /**
     * Reads the result intent's list for the key and joins the names with single spaces; for
     * example three beans give "心血管内科 消化内科 儿科". The cast is unchecked because the extra comes back
     * as Serializable.
     */
    @SuppressWarnings("unchecked")
    private static String handedBack(AddDepartmentActivity2 screen, String key) {
        String names = "";
        for (DepartmentListBean bean : (List<DepartmentListBean>) shadowOf(screen).getResultIntent().getSerializableExtra(key)) {
            names += bean.getM_DepartmentName() + " ";
        }
        return names.trim();
    }

    @Test
    public void anAddedDepartmentIsHandedBackWithTheChosenOnes() {
        AddDepartmentActivity2 screen = open();
        // Position 1 of the other grid is 儿科, which is added after the two chosen departments,
        // giving 3.
        pick(screen, R.id.otherGridView, 1);
        assertEquals(3, ((GridView) screen.findViewById(R.id.userGridView)).getAdapter().getCount());
        tap(screen.findViewById(R.id.ib_left));
        assertEquals(AddDepartmentActivity2.CHANNELRESULT, shadowOf(screen).getResultCode());
        assertEquals("心血管内科 消化内科 儿科", handedBack(screen, "list"));
        assertEquals("骨科", handedBack(screen, "list2"));
    }

    @Test
    public void chosenDepartmentsLeaveOnlyInEditModeAndTheLastOneStays() {
        AddDepartmentActivity2 screen = open();
        // This tap comes before edit mode and removes nothing, as the final lists show.
        pick(screen, R.id.userGridView, 0);
        tap(screen.findViewById(R.id.tv_edit));
        // In edit mode the first tap moves 心血管内科 to the end of the other list, which leaves 消化内科
        // alone at position 0.
        pick(screen, R.id.userGridView, 0);
        // This tap on the only remaining department is refused, so one chosen department stays.
        pick(screen, R.id.userGridView, 0);
        screen.onBackPressed();
        assertEquals("消化内科", handedBack(screen, "list"));
        // The removed department is appended after the other departments, not put back in its
        // first place.
        assertEquals("骨科 儿科 心血管内科", handedBack(screen, "list2"));
    }
}
