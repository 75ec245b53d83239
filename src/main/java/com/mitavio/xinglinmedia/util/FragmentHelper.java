package com.mitavio.xinglinmedia.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Tab pages in one container: the first page is added at once, the others on their first switch;
 * switching hides the previous page and shows the new one.
 */
public class FragmentHelper {

    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private final Fragment[] mFragments;

    private FragmentHelper(FragmentManager fragmentManager, int containerId, Fragment[] fragments) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        mFragments = fragments;
    }

    public static FragmentHelper createFragmentNavigator(FragmentManager fragmentManager, int containerId, Fragment[] fragments) {
        // Only the first page is added here, so it is the page shown before any switch.
        fragmentManager.beginTransaction().add(containerId, fragments[0]).commit();
        return new FragmentHelper(fragmentManager, containerId, fragments);
    }

    public void switchFragment(int index, int preIndex) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // preIndex must be the page shown now; the hide and the show go out in one commit.
        transaction.hide(mFragments[preIndex]);
        Fragment fragment = mFragments[index];
        // A page is added once and only shown afterwards, so its view and state survive switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(mContainerId, fragment);
        }
        transaction.commit();
    }
}
